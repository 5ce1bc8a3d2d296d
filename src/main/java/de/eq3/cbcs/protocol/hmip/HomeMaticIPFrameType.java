package de.eq3.cbcs.protocol.hmip;

/**
 * Frame types with the code they carry in byte 1 of the frame header.
 */
public enum HomeMaticIPFrameType
{
  APPLICATION_FRAME( 0x01 ),
  INCLUSION_REQUEST( 0x02 ),
  INCLUSION_ACCEPT( 0x03 );

  private final byte code;

  HomeMaticIPFrameType( int code )
  {
    this.code = (byte)code;
  }

  public static HomeMaticIPFrameType fromCode( byte code ) throws InvalidEnumValueException
  {
    for ( HomeMaticIPFrameType frameType : values() )
    {
      if ( frameType.code == code )
      {
        return frameType;
      }
    }
    // The code is printed unsigned, so byte -1 reads as 255.
    throw new InvalidEnumValueException( "Unknown frame type code " + ( code & 0xFF ) );
  }
}
