package de.eq3.cbcs.util.core;

import java.util.Arrays;
import java.util.HexFormat;

/**
 * Hex conversion and the length-prefixed buffers of the HmIP protocol, where byte 0 counts the
 * bytes that follow.
 */
public final class ByteArrayUtils
{
  /**
   * HexFormat is immutable and thread-safe, so this one shared instance serves all callers.
   */
  private static final HexFormat HEX = HexFormat.of().withUpperCase();

  private ByteArrayUtils()
  {
  }

  /**
   * Parses a hex string without separators, such as "1F05", in either case.
   */
  public static byte[] getBytes( String hexString )
  {
    // An odd length or a non-hex character throws IllegalArgumentException, not
    // InvalidParameterLengthException.
    return HEX.parseHex( hexString );
  }

  /**
   * Upper case hex without separators, so { 0x1F } gives "1F".
   */
  public static String getHexString( byte[] data )
  {
    return HEX.formatHex( data );
  }

  /**
   * Returns the length byte and the bytes it counts, dropping whatever follows in the buffer.
   */
  public static byte[] getUsedData( byte[] rawData ) throws InvalidParameterLengthException
  {
    if ( rawData.length == 0 )
    {
      throw new InvalidParameterLengthException( "Empty buffer has no length byte" );
    }
    // The mask reads the length byte as 0 to 255, so 0xFF means 256 bytes rather than a negative
    // count. For example, { 2, A, B, C } gives { 2, A, B }.
    int usedLength = 1 + ( rawData[ 0 ] & 0xFF );
    if ( rawData.length < usedLength )
    {
      throw new InvalidParameterLengthException( "Buffer holds " + rawData.length + " bytes, its length byte needs " + usedLength );
    }
    return Arrays.copyOf( rawData, usedLength );
  }
}
