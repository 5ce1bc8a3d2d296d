/*
 * Converts a SendInclusionAcceptWithLocalKey command to and from a Vert.x JsonObject. init parses
 * the stored frame bytes back into an inclusion request frame and reads the new device address,
 * local key and sequence number that sit beside it. toJson writes the same keys on top of the base
 * class output. Parse errors in init become IllegalArgumentException, while a frame serialization
 * error in toJson is logged and that key is left out.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.ICommand;
import de.eq3.cbcs.hmipcommand.SendInclusionAcceptWithLocalKey;
import de.eq3.cbcs.protocol.hmip.HomeMaticIPFrameFactory;
import de.eq3.cbcs.protocol.hmip.InvalidApplicationFramePayloadException;
import de.eq3.cbcs.protocol.hmip.InvalidEnumValueException;
import de.eq3.cbcs.protocol.hmip.networkmanagement.AbstractInclusionRequestFrame;
import de.eq3.cbcs.util.EQ3LoggerFactory;
import de.eq3.cbcs.util.IEQ3Logger;
import de.eq3.cbcs.util.core.ByteArrayUtils;
import de.eq3.cbcs.util.core.InvalidParameterLengthException;

import io.vertx.core.json.JsonObject;

public class SendInclusionAcceptWithLocalKeyDTO extends HmipCommandDTO
{
  private static IEQ3Logger logger = EQ3LoggerFactory.getLogger( SendInclusionAcceptWithLocalKeyDTO.class );

  private SendInclusionAcceptWithLocalKey command;

  @Override
  public SendInclusionAcceptWithLocalKey getCommand()
  {
    return this.command;
  }

  @Override
  public void setCommand( ICommand command )
  {
    this.command = (SendInclusionAcceptWithLocalKey)command;
  }

  @Override
  public void init( JsonObject json )
  {
    // Deserialize inclusion request frame
    byte[] frameData = json.getBinary( "command.inclusionRequest" );
    // A frame that fails to parse or is not an inclusion request is rejected: the command needs it.
    AbstractInclusionRequestFrame inclusionRequest;
    try
    {
      inclusionRequest = (AbstractInclusionRequestFrame)HomeMaticIPFrameFactory.parseFrameData( frameData );
    }
    catch ( InvalidEnumValueException | InvalidParameterLengthException | InvalidApplicationFramePayloadException | ClassCastException e )
    {
      // Wrapping the error in an unchecked IllegalArgumentException lets init, which declares no
      // checked exceptions, still stop parseDTO, and the parser error stays attached as the cause.
      throw new IllegalArgumentException( "Error while deserializing inclusion frame data", e );
    }

    byte[] newDeviceAddress = json.getBinary( "command.newDeviceAddress" );
    byte[] localKey = json.getBinary( "command.localKey" );
    // An absent sequence number throws NullPointerException on unboxing, while absent byte keys
    // come back from getBinary as null.
    int sequenceNumber = json.getInteger( "command.sequenceNumber" );

    this.command = new SendInclusionAcceptWithLocalKey( inclusionRequest, newDeviceAddress, localKey, sequenceNumber );
  }

  @Override
  public JsonObject toJson()
  {
    JsonObject jsonObject = super.toJson();

    // Serialize inclusion request frame
    try
    {
      jsonObject.put( "command.inclusionRequest", ByteArrayUtils.getUsedData( this.command.getInclusionRequest().getRawFrameData() ) );
    }
    catch ( InvalidParameterLengthException e )
    {
      // The remaining fields are still written, so the JSON is returned without the
      // inclusionRequest key.
      logger.error( "Error while serializing inclusion frame: ", e );
    }

    jsonObject.put( "command.newDeviceAddress", this.command.getNewDeviceAddress() );
    jsonObject.put( "command.localKey", this.command.getLocalKey() );
    jsonObject.put( "command.sequenceNumber", this.command.getSequenceNumber() );

    return jsonObject;
  }
}
