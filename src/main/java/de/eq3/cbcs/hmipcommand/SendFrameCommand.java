/*
 * Sends one protocol frame as HM_SEND_PROTOCOL_FRAME and adds the target interface, RADIO or
 * WIRED, it goes out through. The hop and adapter-attempt state is inherited from
 * AbstractSendFrameCommand.
 */
package de.eq3.cbcs.hmipcommand;

import de.eq3.cbcs.hmipcommand.internal.TargetInterfaceType;
import de.eq3.cbcs.protocol.hmip.IHomeMaticIPFrame;
import de.eq3.cbcs.protocol.hmip.networkmanagement.ListenerMode;

public class SendFrameCommand extends AbstractSendFrameCommand
{
  private final TargetInterfaceType targetInterfaceType;

  public SendFrameCommand( IHomeMaticIPFrame frame, ListenerMode sentMode, boolean anwerFrameExpected, TargetInterfaceType targetInterfaceType )
  {
    super( frame, sentMode, anwerFrameExpected );
    // This is stored unchecked, so null is accepted here.
    this.targetInterfaceType = targetInterfaceType;
  }

  @Override
  public CommandTypes getCommunicationAdapterCommandType()
  {
    return CommandTypes.HM_SEND_PROTOCOL_FRAME;
  }

  public TargetInterfaceType getTargetInterfaceType()
  {
    return this.targetInterfaceType;
  }
}
