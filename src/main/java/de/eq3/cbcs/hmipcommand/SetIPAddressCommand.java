/*
 * Carries the default IP address as a single int for HM_SET_DEFAULT_IP, unlike the byte arrays the
 * link-partner commands use.
 */
package de.eq3.cbcs.hmipcommand;

public class SetIPAddressCommand implements ICommand
{
  private final int ipAddress;

  public SetIPAddressCommand( int ipAddress )
  {
    this.ipAddress = ipAddress;
  }

  @Override
  public CommandTypes getCommunicationAdapterCommandType()
  {
    return CommandTypes.HM_SET_DEFAULT_IP;
  }

  public int getIPAddress()
  {
    return this.ipAddress;
  }
}
