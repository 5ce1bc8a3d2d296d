package de.eq3.cbcs.util.core;

/**
 * A byte buffer is shorter than the length it declares or needs.
 */
public class InvalidParameterLengthException extends Exception
{
  /**
   * This exception is checked, so every caller of getUsedData must handle an empty or short
   * buffer.
   */
  public InvalidParameterLengthException( String message )
  {
    super( message );
  }
}
