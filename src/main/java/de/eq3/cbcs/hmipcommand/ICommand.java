package de.eq3.cbcs.hmipcommand;

/**
 * A command for the communication adapter of an access point.
 */
public interface ICommand
{
  /**
   * HmipCommandDTO sends this constant by name as "command.type", so renaming a constant changes
   * the event-bus form.
   */
  CommandTypes getCommunicationAdapterCommandType();
}
