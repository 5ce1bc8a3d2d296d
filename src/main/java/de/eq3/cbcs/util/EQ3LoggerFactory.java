/*
 * Adapts SLF4J loggers to the IEQ3Logger interface so that callers depend only on that interface.
 * getLogger wraps a new adapter around the SLF4J logger for the given class, and the adapter
 * passes each call on to that logger unchanged.
 */
package de.eq3.cbcs.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands out IEQ3Logger instances backed by SLF4J.
 */
public final class EQ3LoggerFactory
{
  private EQ3LoggerFactory()
  {
  }

  public static IEQ3Logger getLogger( Class<?> clazz )
  {
    // The SLF4J logger is named after the class, so any logging configuration for that class name
    // applies.
    return new Slf4jLogger( LoggerFactory.getLogger( clazz ) );
  }

  private static final class Slf4jLogger implements IEQ3Logger
  {
    private final Logger logger;

    private Slf4jLogger( Logger logger )
    {
      this.logger = logger;
    }

    @Override
    public boolean isTraceEnabled()
    {
      return this.logger.isTraceEnabled();
    }

    @Override
    public void trace( String message, Object... arguments )
    {
      this.logger.trace( message, arguments );
    }

    @Override
    public void error( String message, Throwable throwable )
    {
      this.logger.error( message, throwable );
    }
  }
}
