package de.eq3.cbcs.protocol.hmip;

/**
 * A byte code that names no constant of its enum.
 */
public class InvalidEnumValueException extends Exception
{
  /**
   * Thrown by HomeMaticIPFrameType.fromCode, and parseFrameData passes it on.
   */
  public InvalidEnumValueException( String message )
  {
    super( message );
  }
}
