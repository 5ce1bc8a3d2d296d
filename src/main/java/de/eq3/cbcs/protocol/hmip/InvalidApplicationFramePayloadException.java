package de.eq3.cbcs.protocol.hmip;

/**
 * The payload of a frame does not fit its frame type.
 */
public class InvalidApplicationFramePayloadException extends Exception
{
  /**
   * This is checked, so callers of parseFrameData must handle or declare it.
   */
  public InvalidApplicationFramePayloadException( String message )
  {
    super( message );
  }
}
