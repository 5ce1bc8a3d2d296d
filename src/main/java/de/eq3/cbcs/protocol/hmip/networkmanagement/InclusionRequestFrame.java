package de.eq3.cbcs.protocol.hmip.networkmanagement;

/**
 * The inclusion request that HomeMaticIPFrameFactory parses from an INCLUSION_REQUEST frame.
 */
public class InclusionRequestFrame extends AbstractInclusionRequestFrame
{
  public InclusionRequestFrame( byte[] header, byte[] payload )
  {
    // The header and payload are kept unparsed, as HomeMaticIPFrame keeps them.
    super( header, payload );
  }
}
