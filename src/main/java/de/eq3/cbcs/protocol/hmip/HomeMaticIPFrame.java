/*
 * Keeps a frame's type, header and payload separately and serialises them back into the
 * [total][header][payload] layout that HomeMaticIPFrameFactory reads. The header bytes are wrapped
 * without copying, and frameType is never written out: the raw frame holds the type only through
 * the header's code byte, so the two must agree for a reparse to give the same type.
 */
package de.eq3.cbcs.protocol.hmip;

/**
 * A frame kept as its type, header and payload; the raw frame is assembled from them.
 */
public class HomeMaticIPFrame implements IHomeMaticIPFrame
{
  private final HomeMaticIPFrameType frameType;

  private final HomeMaticIPFrameHeader header;

  private final byte[] payload;

  public HomeMaticIPFrame( HomeMaticIPFrameType frameType, byte[] header, byte[] payload )
  {
    this.frameType = frameType;
    this.header = new HomeMaticIPFrameHeader( header );
    this.payload = payload;
  }

  @Override
  public HomeMaticIPFrameType getFrameType()
  {
    return this.frameType;
  }

  @Override
  public HomeMaticIPFrameHeader getHeader()
  {
    return this.header;
  }

  @Override
  public byte[] getPayload()
  {
    return this.payload;
  }

  @Override
  public byte[] getRawFrameData()
  {
    byte[] headerData = this.header.getRawHeaderData();
    // For example, a 3-byte header and a 4-byte payload give an 8-byte array.
    byte[] frameData = new byte[ 1 + headerData.length + this.payload.length ];
    // The leading count excludes itself, so 7 in that example. The byte cast keeps the low 8 bits,
    // so the count is exact only up to 255 following bytes.
    frameData[ 0 ] = (byte)( frameData.length - 1 );
    System.arraycopy( headerData, 0, frameData, 1, headerData.length );
    System.arraycopy( this.payload, 0, frameData, 1 + headerData.length, this.payload.length );
    return frameData;
  }
}
