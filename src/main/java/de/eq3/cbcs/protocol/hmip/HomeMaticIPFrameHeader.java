package de.eq3.cbcs.protocol.hmip;

/**
 * Length-prefixed frame header: [n][frame type code][n-1 more header bytes].
 */
public class HomeMaticIPFrameHeader
{
  private final byte[] rawHeaderData;

  /**
   * Stored as given, including the length byte, and returned unchanged.
   */
  public HomeMaticIPFrameHeader( byte[] rawHeaderData )
  {
    this.rawHeaderData = rawHeaderData;
  }

  public byte[] getRawHeaderData()
  {
    return this.rawHeaderData;
  }
}
