package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.ICommand;

import io.vertx.core.json.JsonObject;

/**
 * Event-bus form of an access-point command. HmipCommandDTOFactory picks the subclass by
 * "command.type"; subclasses add their own "command.*" keys to toJson and read them in init.
 */
public abstract class HmipCommandDTO
{
  public abstract ICommand getCommand();

  public abstract void setCommand( ICommand command );

  public abstract void init( JsonObject json );

  public JsonObject toJson()
  {
    JsonObject jsonObject = new JsonObject();
    // A command must be set first. The enum name, not its ordinal, is written, so renaming
    // constants changes the JSON.
    jsonObject.put( "command.type", this.getCommand().getCommunicationAdapterCommandType().name() );

    return jsonObject;
  }
}
