/*
 * Converts an EmcCommand, which is an integer command code plus a byte array of data, to and from
 * a Vert.x JsonObject, and init and toJson use the same two keys.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.EmcCommand;
import de.eq3.cbcs.hmipcommand.ICommand;

import io.vertx.core.json.JsonObject;

public class EmcCommandDTO extends HmipCommandDTO
{
  private EmcCommand command;

  @Override
  public EmcCommand getCommand()
  {
    return this.command;
  }

  @Override
  public void setCommand( ICommand command )
  {
    this.command = (EmcCommand)command;
  }

  @Override
  public void init( JsonObject json )
  {
    // getInteger returns an Integer, so an absent key makes the unboxing throw
    // NullPointerException before any command is built.
    int emcCommand = json.getInteger( "command.command" );
    byte[] commandData = json.getBinary( "command.commandData" );

    this.command = new EmcCommand( emcCommand, commandData );
  }

  @Override
  public JsonObject toJson()
  {
    JsonObject jsonObject = super.toJson();
    jsonObject.put( "command.command", this.command.getCommand() );
    jsonObject.put( "command.commandData", this.command.getCommandData() );

    return jsonObject;
  }
}
