/*
 * Pairs an int EMC command code with its data bytes for HM_EMC_COMMAND. The data array is kept by
 * reference, not copied.
 */
package de.eq3.cbcs.hmipcommand;

public class EmcCommand implements ICommand
{
  private final int command;

  private final byte[] commandData;

  public EmcCommand( int command, byte[] commandData )
  {
    this.command = command;
    this.commandData = commandData;
  }

  @Override
  public CommandTypes getCommunicationAdapterCommandType()
  {
    return CommandTypes.HM_EMC_COMMAND;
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
