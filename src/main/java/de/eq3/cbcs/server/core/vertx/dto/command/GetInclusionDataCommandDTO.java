/*
 * Converts a GetInclusionDataCommand to and from a Vert.x JsonObject. init parses the stored raw
 * frame bytes back into an inclusion request frame through HomeMaticIPFrameFactory, then reads the
 * addresses, sequence number, key mode and local key that sit beside it. toJson does the reverse
 * on top of the base class output. Frame parse errors in init are raised as
 * IllegalArgumentException, while a frame serialization error in toJson is only logged.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.GetInclusionDataCommand;
import de.eq3.cbcs.hmipcommand.ICommand;
import de.eq3.cbcs.protocol.hmip.HomeMaticIPFrameFactory;
import de.eq3.cbcs.protocol.hmip.InvalidApplicationFramePayloadException;
import de.eq3.cbcs.protocol.hmip.InvalidEnumValueException;
import de.eq3.cbcs.protocol.hmip.networkmanagement.AbstractInclusionRequestFrame;
import de.eq3.cbcs.protocol.hmip.networkmanagement.InclusionKeyMode;
import de.eq3.cbcs.util.EQ3LoggerFactory;
import de.eq3.cbcs.util.IEQ3Logger;
import de.eq3.cbcs.util.core.ByteArrayUtils;
import de.eq3.cbcs.util.core.InvalidParameterLengthException;

import io.vertx.core.json.JsonObject;

public class GetInclusionDataCommandDTO extends HmipCommandDTO
{
  private static IEQ3Logger logger = EQ3LoggerFactory.getLogger( GetInclusionDataCommandDTO.class );

  private GetInclusionDataCommand command;

  @Override
  public GetInclusionDataCommand getCommand()
  {
    return this.command;
  }

  @Override
  public void setCommand( ICommand command )
  {
    this.command = (GetInclusionDataCommand)command;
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
      // The parser error is kept as the cause, so the original reason stays in the stack trace.
      throw new IllegalArgumentException( "Error while deserializing inclusion frame data", e );
    }

    byte[] newDeviceAddress = json.getBinary( "command.newDeviceAddress" );
    byte[] newBackboneAddress = json.getBinary( "command.newBackboneAddress" );
    int sequenceNumber = json.getInteger( "command.sequenceNumber" );
    // The key mode is stored by constant name. An unknown name makes valueOf throw
    // IllegalArgumentException, and an absent key throws NullPointerException.
    InclusionKeyMode inclusionKeyMode = InclusionKeyMode.valueOf( json.getString( "command.inclusionKeyMode" ) );
    byte[] localKey = json.getBinary( "command.localKey" );

    this.command = new GetInclusionDataCommand( inclusionRequest, newDeviceAddress, newBackboneAddress, sequenceNumber, inclusionKeyMode, localKey );
  }

  @Override
  public JsonObject toJson()
  {
    JsonObject jsonObject = super.toJson();

    // Serialize inclusion request frame
    try
    {
      // The raw frame data goes through ByteArrayUtils.getUsedData before it is stored, and init
      // later hands the stored bytes to HomeMaticIPFrameFactory.parseFrameData.
      jsonObject.put( "command.inclusionRequest", ByteArrayUtils.getUsedData( this.command.getInclusionRequest().getRawFrameData() ) );
    }
    catch ( InvalidParameterLengthException e )
    {
      // On failure the inclusionRequest key is left out and the remaining fields are still
      // written, so the output lacks the frame key that init reads.
      logger.error( "Error while serializing inclusion frame: ", e );
    }

    jsonObject.put( "command.newDeviceAddress", this.command.getNewDeviceAddress() );
    jsonObject.put( "command.newBackboneAddress", this.command.getNewBackboneDeviceAddress() );
    jsonObject.put( "command.sequenceNumber", this.command.getSequenceNumber() );
    jsonObject.put( "command.inclusionKeyMode", this.command.getInclusionKeyMode() );
    jsonObject.put( "command.localKey", this.command.getLocalKey() );

    return jsonObject;
  }
}
