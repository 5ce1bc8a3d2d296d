/*
 * Holds the request being accepted, the device address to assign, the local key and a sequence
 * number for HM_SEND_INCLUSION_ACCEPT_WITH_LOCAL_KEY. Unlike GetInclusionDataCommand it has
 * neither a backbone address nor a key-mode field.
 */
package de.eq3.cbcs.hmipcommand;

import de.eq3.cbcs.protocol.hmip.networkmanagement.AbstractInclusionRequestFrame;

/**
 * Accepts a device's inclusion request, handing it its new address and the local key.
 */
public class SendInclusionAcceptWithLocalKey implements ICommand
{
  private final AbstractInclusionRequestFrame inclusionRequest;

  private final byte[] newDeviceAddress;

  private final byte[] localKey;

  private final int sequenceNumber;

  public SendInclusionAcceptWithLocalKey( AbstractInclusionRequestFrame inclusionRequest, byte[] newDeviceAddress, byte[] localKey, int sequenceNumber )
  {
    this.inclusionRequest = inclusionRequest;
    this.newDeviceAddress = newDeviceAddress;
    // Kept by reference like the address array, so changing either array after construction
    // changes what the command carries.
    this.localKey = localKey;
    this.sequenceNumber = sequenceNumber;
  }

  @Override
  public CommandTypes getCommunicationAdapterCommandType()
  {
    return CommandTypes.HM_SEND_INCLUSION_ACCEPT_WITH_LOCAL_KEY;
  }

  public AbstractInclusionRequestFrame getInclusionRequest()
  {
    return this.inclusionRequest;
  }

  public byte[] getNewDeviceAddress()
  {
    return this.newDeviceAddress;
  }

  public byte[] getLocalKey()
  {
    return this.localKey;
  }

  public int getSequenceNumber()
  {
    return this.sequenceNumber;
  }
}
