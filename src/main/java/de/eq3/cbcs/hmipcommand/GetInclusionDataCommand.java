/*
 * Bundles what HM_GET_INCLUSION_DATA needs: the request frame, the normal and backbone addresses
 * to assign, a sequence number, the key mode and a local key. All fields are final and set once,
 * and the byte arrays are stored as passed, not copied.
 */
package de.eq3.cbcs.hmipcommand;

import de.eq3.cbcs.protocol.hmip.networkmanagement.AbstractInclusionRequestFrame;
import de.eq3.cbcs.protocol.hmip.networkmanagement.InclusionKeyMode;

/**
 * Asks the access point for the inclusion data of a requesting device.
 */
public class GetInclusionDataCommand implements ICommand
{
  /**
   * HomeMaticIPFrameFactory yields such frames, as InclusionRequestFrame, for the
   * INCLUSION_REQUEST type code.
   */
  private final AbstractInclusionRequestFrame inclusionRequest;

  private final byte[] newDeviceAddress;

  private final byte[] newBackboneDeviceAddress;

  private final int sequenceNumber;

  /**
   * Either LOCAL_KEY or MASTER_KEY; localKey is stored whichever mode is given, since the
   * constructor checks neither value.
   */
  private final InclusionKeyMode inclusionKeyMode;

  private final byte[] localKey;

  public GetInclusionDataCommand( AbstractInclusionRequestFrame inclusionRequest, byte[] newDeviceAddress, byte[] newBackboneDeviceAddress,
    int sequenceNumber, InclusionKeyMode inclusionKeyMode, byte[] localKey )
  {
    this.inclusionRequest = inclusionRequest;
    this.newDeviceAddress = newDeviceAddress;
    this.newBackboneDeviceAddress = newBackboneDeviceAddress;
    this.sequenceNumber = sequenceNumber;
    this.inclusionKeyMode = inclusionKeyMode;
    this.localKey = localKey;
  }

  @Override
  public CommandTypes getCommunicationAdapterCommandType()
  {
    return CommandTypes.HM_GET_INCLUSION_DATA;
  }

  public AbstractInclusionRequestFrame getInclusionRequest()
  {
    return this.inclusionRequest;
  }

  public byte[] getNewDeviceAddress()
  {
    return this.newDeviceAddress;
  }

  public byte[] getNewBackboneDeviceAddress()
  {
    return this.newBackboneDeviceAddress;
  }

  public int getSequenceNumber()
  {
    return this.sequenceNumber;
  }

  public InclusionKeyMode getInclusionKeyMode()
  {
    return this.inclusionKeyMode;
  }

  public byte[] getLocalKey()
  {
    return this.localKey;
  }
}
