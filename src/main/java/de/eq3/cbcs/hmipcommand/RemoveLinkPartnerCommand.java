/*
 * Carries the IP address of the link partner to drop; RemoveLinkPartnerCommandDTO moves it under
 * command.ipAddress.
 */
package de.eq3.cbcs.hmipcommand;

public class RemoveLinkPartnerCommand implements ICommand
{
  private final byte[] ipAddress;

  public RemoveLinkPartnerCommand( byte[] ipAddress )
  {
    this.ipAddress = ipAddress;
  }

  @Override
  public CommandTypes getCommunicationAdapterCommandType()
  {
    return CommandTypes.HM_REMOVE_LINK_PARTNER;
  }

  public byte[] getIpAddress()
  {
    return this.ipAddress;
  }
}
