/*
 * Sends a frame as HM_SEND_PROTOCOL_FRAME_ON_OTAU_INTERVAL. Unlike SendFrameCommand it names no
 * target interface, and its constructor takes the interval flag first, ahead of the frame
 * arguments passed to the base class.
 */
package de.eq3.cbcs.hmipcommand;

import de.eq3.cbcs.protocol.hmip.IHomeMaticIPFrame;
import de.eq3.cbcs.protocol.hmip.networkmanagement.ListenerMode;

/**
 * Sends a frame in the over-the-air update interval, optionally starting a new one.
 */
public class SendFrameOnOtauIntervalCommand extends AbstractSendFrameCommand
{
  private final boolean startNewOtauInterval;

  public SendFrameOnOtauIntervalCommand( boolean startNewOtauInterval, IHomeMaticIPFrame frame, ListenerMode sentMode, boolean anwerFrameExpected )
  {
    super( frame, sentMode, anwerFrameExpected );
    this.startNewOtauInterval = startNewOtauInterval;
  }

  @Override
  public CommandTypes getCommunicationAdapterCommandType()
  {
    return CommandTypes.HM_SEND_PROTOCOL_FRAME_ON_OTAU_INTERVAL;
  }

  public boolean isStartNewOtauInterval()
  {
    return this.startNewOtauInterval;
  }
}
