/*
 * Converts an AddLinkPartnerCommand to and from a Vert.x JsonObject. init reads three flat keys,
 * whose names contain dots but are not nested objects, and builds the command. toJson appends the
 * same keys to the base class output, so init can rebuild a command from what toJson wrote.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.AddLinkPartnerCommand;
import de.eq3.cbcs.hmipcommand.ICommand;

import io.vertx.core.json.JsonObject;

public class AddLinkPartnerCommandDTO extends HmipCommandDTO
{
  private AddLinkPartnerCommand command;

  @Override
  public AddLinkPartnerCommand getCommand()
  {
    return this.command;
  }

  @Override
  public void setCommand( ICommand command )
  {
    this.command = (AddLinkPartnerCommand)command;
  }

  @Override
  public void init( JsonObject json )
  {
    byte[] ipAddress = json.getBinary( "command.ipAddress" );
    // The integer is narrowed to its low 8 bits, so 200 becomes the byte -56 and 300 becomes 44. A
    // missing key throws NullPointerException when the Integer is unboxed.
    byte operationMode = json.getInteger( "command.operationMode" ).byteValue();
    byte[] routerAddress = json.getBinary( "command.routerAddress" );

    this.setCommand( new AddLinkPartnerCommand( ipAddress, operationMode, routerAddress ) );
  }

  @Override
  public JsonObject toJson()
  {
    AddLinkPartnerCommand specificCommand = this.getCommand();

    JsonObject jsonObject = super.toJson();
    jsonObject.put( "command.ipAddress", specificCommand.getIpAddress() );
    jsonObject.put( "command.operationMode", specificCommand.getOperationMode() );
    jsonObject.put( "command.routerAddress", specificCommand.getRouterAddress() );

    return jsonObject;
  }
}
