package de.eq3.cbcs.protocol.hmip;

public interface IHomeMaticIPFrame
{
  HomeMaticIPFrameType getFrameType();

  HomeMaticIPFrameHeader getHeader();

  /**
   * Excludes the total byte and the header.
   */
  byte[] getPayload();

  /**
   * [total][header used data][payload], where total counts the bytes after it.
   */
  byte[] getRawFrameData();
}
