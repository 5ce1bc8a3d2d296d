/*
 * Fixes the frame, the listener mode it is sent for and whether an answer frame is expected at
 * construction. Only nextHop and adapterAttempts can change afterwards, through their setters.
 */
package de.eq3.cbcs.hmipcommand;

import de.eq3.cbcs.protocol.hmip.IHomeMaticIPFrame;
import de.eq3.cbcs.protocol.hmip.networkmanagement.ListenerMode;

/**
 * What the commands that send a protocol frame have in common.
 */
public abstract class AbstractSendFrameCommand implements ICommand
{
  private final IHomeMaticIPFrame frame;

  private final ListenerMode sentMode;

  private final boolean anwerFrameExpected;

  /**
   * This is false until setNextHop is called. It is neither volatile nor synchronized, so it needs
   * one thread at a time.
   */
  private boolean nextHop;

  /**
   * This starts at 0, and setAdapterAttempts stores any int without a range check.
   */
  private int adapterAttempts;

  protected AbstractSendFrameCommand( IHomeMaticIPFrame frame, ListenerMode sentMode, boolean anwerFrameExpected )
  {
    this.frame = frame;
    this.sentMode = sentMode;
    this.anwerFrameExpected = anwerFrameExpected;
  }

  public IHomeMaticIPFrame getFrame()
  {
    return this.frame;
  }

  public ListenerMode getSentMode()
  {
    return this.sentMode;
  }

  public boolean isAnwerFrameExpected()
  {
    return this.anwerFrameExpected;
  }

  public boolean isNextHop()
  {
    return this.nextHop;
  }

  public void setNextHop( boolean nextHop )
  {
    this.nextHop = nextHop;
  }

  public int getAdapterAttempts()
  {
    return this.adapterAttempts;
  }

  public void setAdapterAttempts( int adapterAttempts )
  {
    this.adapterAttempts = adapterAttempts;
  }
}
