package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.ICommand;

import io.vertx.core.json.JsonObject;

/**
 * DTO for commands without parameters: "command.type" alone identifies them.
 */
public class SimpleCommandDTO extends HmipCommandDTO
{
  private ICommand command;

  /**
   * The command must be given here, since init reads nothing and toJson writes only
   * "command.type".
   */
  public SimpleCommandDTO( ICommand command )
  {
    this.command = command;
  }

  @Override
  public ICommand getCommand()
  {
    return this.command;
  }

  @Override
  public void setCommand( ICommand command )
  {
    this.command = command;
  }

  @Override
  public void init( JsonObject json )
  {
    // Nothing to read: the command given to the constructor is kept.
  }
}
