package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.protocol.hmip.HomeMaticIPFrame;
import de.eq3.cbcs.protocol.hmip.HomeMaticIPFrameType;

/**
 * A frame rebuilt from the type, header and payload that a DTO carries, without parsing them.
 */
public class RawHmipFrame extends HomeMaticIPFrame
{
  public RawHmipFrame( HomeMaticIPFrameType frameType, byte[] header, byte[] payload )
  {
    // Unlike parseFrameData, this never chooses the INCLUSION_REQUEST subclass.
    super( frameType, header, payload );
  }
}
