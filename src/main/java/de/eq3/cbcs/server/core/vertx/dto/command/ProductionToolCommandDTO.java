/*
 * Converts a ProductionToolCommand, which is an integer command code plus a byte array of data, to
 * and from a Vert.x JsonObject, using the same two keys in init and toJson.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.ICommand;
import de.eq3.cbcs.hmipcommand.ProductionToolCommand;

import io.vertx.core.json.JsonObject;

public class ProductionToolCommandDTO extends HmipCommandDTO
{
  private ProductionToolCommand command;

  @Override
  public ProductionToolCommand getCommand()
  {
    return this.command;
  }

  @Override
  public void setCommand( ICommand command )
  {
    this.command = (ProductionToolCommand)command;
  }

  @Override
  public void init( JsonObject json )
  {
    // A missing command.command key throws NullPointerException when the Integer is unboxed, while
    // a missing commandData key comes back from getBinary as null.
    int productionToolCommand = json.getInteger( "command.command" );
    byte[] commandData = json.getBinary( "command.commandData" );

    this.command = new ProductionToolCommand( productionToolCommand, commandData );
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
