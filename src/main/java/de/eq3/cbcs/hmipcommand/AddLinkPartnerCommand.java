/*
 * Holds a link partner's IP address, an operation-mode byte and a router address for
 * HM_ADD_LINK_PARTNER. Both arrays are stored as passed, not copied, so changing them after
 * construction changes the command.
 */
package de.eq3.cbcs.hmipcommand;

public class AddLinkPartnerCommand implements ICommand
{
  private final byte[] ipAddress;

  private final byte operationMode;

  private final byte[] routerAddress;

  public AddLinkPartnerCommand( byte[] ipAddress, byte operationMode, byte[] routerAddress )
  {
    this.ipAddress = ipAddress;
    this.operationMode = operationMode;
    this.routerAddress = routerAddress;
  }

  @Override
  public CommandTypes getCommunicationAdapterCommandType()
  {
    return CommandTypes.HM_ADD_LINK_PARTNER;
  }

  public byte[] getIpAddress()
  {
    return this.ipAddress;
  }

  public byte getOperationMode()
  {
    return this.operationMode;
  }

  public byte[] getRouterAddress()
  {
    return this.routerAddress;
  }
}
