/*
 * Static parser that strips the frame's length prefix, splits off the length-prefixed header,
 * reads the type code from header byte 1 and wraps the rest as payload.
 */
package de.eq3.cbcs.protocol.hmip;

import de.eq3.cbcs.protocol.hmip.networkmanagement.InclusionRequestFrame;
import de.eq3.cbcs.util.core.ByteArrayUtils;
import de.eq3.cbcs.util.core.InvalidParameterLengthException;

import java.util.Arrays;

/**
 * Parses raw frame data into the frame class of its type.
 */
public final class HomeMaticIPFrameFactory
{
  private HomeMaticIPFrameFactory()
  {
  }

  /**
   * Reads [total][header used data][payload]; bytes beyond total are ignored.
   */
  public static IHomeMaticIPFrame parseFrameData( byte[] frameData )
    throws InvalidEnumValueException, InvalidParameterLengthException, InvalidApplicationFramePayloadException
  {
    byte[] usedData = ByteArrayUtils.getUsedData( frameData );
    byte[] header = ByteArrayUtils.getUsedData( Arrays.copyOfRange( usedData, 1, usedData.length ) );
    // A header needs at least its length byte and its type code, otherwise header[1] would be out
    // of range.
    if ( header.length < 2 )
    {
      throw new InvalidParameterLengthException( "Frame header holds no frame type code" );
    }
    HomeMaticIPFrameType frameType = HomeMaticIPFrameType.fromCode( header[ 1 ] );
    // The payload starts after the count byte and the whole header. For [7][2][0x01][x][4 payload
    // bytes], the header is the 3 bytes [2][0x01][x] and the payload is the last 4 bytes.
    byte[] payload = Arrays.copyOfRange( usedData, 1 + header.length, usedData.length );

    // Inclusion requests get their own class so callers can pass them to the inclusion commands as
    // AbstractInclusionRequestFrame. Every other known type stays a plain HomeMaticIPFrame.
    if ( frameType == HomeMaticIPFrameType.INCLUSION_REQUEST )
    {
      return new InclusionRequestFrame( header, payload );
    }
    return new HomeMaticIPFrame( frameType, header, payload );
  }
}
