/*
 * Converts a SetIPAddressCommand, which holds the address as a single int, to and from a Vert.x
 * JsonObject under one key.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.ICommand;
import de.eq3.cbcs.hmipcommand.SetIPAddressCommand;

import io.vertx.core.json.JsonObject;

public class SetIPAddressCommandDTO extends HmipCommandDTO
{
  private SetIPAddressCommand command;

  @Override
  public SetIPAddressCommand getCommand()
  {
    return this.command;
  }

  @Override
  public void setCommand( ICommand command )
  {
    this.command = (SetIPAddressCommand)command;
  }

  @Override
  public void init( JsonObject json )
  {
    // A missing key throws NullPointerException on unboxing, so a command is only built when the
    // address is present.
    int ipAddress = json.getInteger( "command.ipAddress" );

    this.command = new SetIPAddressCommand( ipAddress );
  }

  @Override
  public JsonObject toJson()
  {
    JsonObject jsonObject = super.toJson();
    jsonObject.put( "command.ipAddress", this.command.getIPAddress() );

    return jsonObject;
  }
}
