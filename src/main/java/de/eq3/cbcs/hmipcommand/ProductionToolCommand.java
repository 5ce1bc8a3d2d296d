/*
 * Pairs an int production-tool command code with its data bytes for HM_PRODUCTION_TOOL_COMMAND;
 * the array is kept by reference.
 */
package de.eq3.cbcs.hmipcommand;

public class ProductionToolCommand implements ICommand
{
  private final int command;

  private final byte[] commandData;

  public ProductionToolCommand( int command, byte[] commandData )
  {
    this.command = command;
    this.commandData = commandData;
  }

  @Override
  public CommandTypes getCommunicationAdapterCommandType()
  {
    return CommandTypes.HM_PRODUCTION_TOOL_COMMAND;
  }

  public int getCommand()
  {
    return this.command;
  }

  public byte[] getCommandData()
  {
    return this.commandData;
  }
}
