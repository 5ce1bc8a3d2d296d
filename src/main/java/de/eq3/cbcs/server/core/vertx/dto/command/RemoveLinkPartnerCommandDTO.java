/*
 * Converts a RemoveLinkPartnerCommand to and from event-bus JSON. toJson adds the address beside
 * the base class's command.type, and init reads only the address.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.RemoveLinkPartnerCommand;
import de.eq3.cbcs.hmipcommand.ICommand;

import io.vertx.core.json.JsonObject;

/**
 * Carries the link partner's IP address under "command.ipAddress", as AddLinkPartnerCommandDTO does.
 */
public class RemoveLinkPartnerCommandDTO extends HmipCommandDTO
{
  private RemoveLinkPartnerCommand command;

  @Override
  public RemoveLinkPartnerCommand getCommand()
  {
    return this.command;
  }

  @Override
  public void setCommand( ICommand command )
  {
    // Any other ICommand fails here with ClassCastException.
    this.command = (RemoveLinkPartnerCommand)command;
  }

  @Override
  public void init( JsonObject json )
  {
    // getBinary accepts the Base64 string a byte array becomes once encoded and returns null when
    // the key is absent.
    this.command = new RemoveLinkPartnerCommand( json.getBinary( "command.ipAddress" ) );
  }

  @Override
  public JsonObject toJson()
  {
    JsonObject jsonObject = super.toJson();
    // This needs a command set first through setCommand or init; the base toJson reads it too.
    jsonObject.put( "command.ipAddress", this.command.getIpAddress() );

    return jsonObject;
  }
}
