package de.eq3.cbcs.util;

/**
 * The logging calls the server's classes make; obtained from EQ3LoggerFactory.
 */
public interface IEQ3Logger
{
  /**
   * Lets callers skip building costly trace arguments when trace output is off.
   */
  boolean isTraceEnabled();

  /**
   * Message with SLF4J "{}" placeholders; a trailing Throwable argument is logged as the cause.
   */
  void trace( String message, Object... arguments );

  void error( String message, Throwable throwable );
}
