/*
 * Carries one link partner's IP address for HM_GET_CONNECTION_DATA; GetConnectionDataDTO moves it
 * over the event bus.
 */
package de.eq3.cbcs.hmipcommand;

public class GetConnectionDataCommand implements ICommand
{
  private final byte[] ipAddress;

  public GetConnectionDataCommand( byte[] ipAddress )
  {
    this.ipAddress = ipAddress;
  }

  @Override
  public CommandTypes getCommunicationAdapterCommandType()
  {
    return CommandTypes.HM_GET_CONNECTION_DATA;
  }

  public byte[] getIpAddress()
  {
    return this.ipAddress;
  }
}
