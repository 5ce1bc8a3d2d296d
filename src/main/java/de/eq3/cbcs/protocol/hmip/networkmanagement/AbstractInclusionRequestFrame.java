package de.eq3.cbcs.protocol.hmip.networkmanagement;

import de.eq3.cbcs.protocol.hmip.HomeMaticIPFrame;
import de.eq3.cbcs.protocol.hmip.HomeMaticIPFrameType;

/**
 * A device's request to be included into the network.
 */
public abstract class AbstractInclusionRequestFrame extends HomeMaticIPFrame
{
  protected AbstractInclusionRequestFrame( byte[] header, byte[] payload )
  {
    // The type is fixed here, and the code byte in the header is not checked again.
    super( HomeMaticIPFrameType.INCLUSION_REQUEST, header, payload );
  }
}
