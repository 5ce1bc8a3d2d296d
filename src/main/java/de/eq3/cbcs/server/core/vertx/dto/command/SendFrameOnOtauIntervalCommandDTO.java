/*
 * Converts a SendFrameOnOtauIntervalCommand to and from a Vert.x JsonObject. It carries the same
 * frame and send options as SendFrameCommandDTO, without the target interface type but with the
 * startNewOtauInterval flag. init rebuilds the frame as a RawHmipFrame and creates the command
 * before applying nextHop and adapterAttempts. toJson returns null if the frame header cannot be
 * serialized.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.ICommand;
import de.eq3.cbcs.hmipcommand.SendFrameOnOtauIntervalCommand;
import de.eq3.cbcs.protocol.hmip.HomeMaticIPFrameType;
import de.eq3.cbcs.protocol.hmip.IHomeMaticIPFrame;
import de.eq3.cbcs.protocol.hmip.networkmanagement.ListenerMode;
import de.eq3.cbcs.util.EQ3LoggerFactory;
import de.eq3.cbcs.util.IEQ3Logger;
import de.eq3.cbcs.util.core.ByteArrayUtils;
import de.eq3.cbcs.util.core.InvalidParameterLengthException;

import io.vertx.core.json.JsonObject;

public class SendFrameOnOtauIntervalCommandDTO extends HmipCommandDTO
{
  private static IEQ3Logger logger = EQ3LoggerFactory.getLogger( SendFrameOnOtauIntervalCommandDTO.class );

  private SendFrameOnOtauIntervalCommand command;

  @Override
  public ICommand getCommand()
  {
    return this.command;
  }

  @Override
  public void setCommand( ICommand command )
  {
    this.command = (SendFrameOnOtauIntervalCommand)command;
  }

  @Override
  public void init( JsonObject json )
  {
    // getBoolean returns a Boolean, so this flag and the other boolean keys must be present, or
    // the unboxing throws NullPointerException.
    boolean startNewOtauInterval = json.getBoolean( "command.startNewOtauInterval" );
    // Initialize frame
    String frameTypeString = json.getString( "command.frame.type" );
    HomeMaticIPFrameType frameType = HomeMaticIPFrameType.valueOf( frameTypeString );
    byte[] header = json.getBinary( "command.frame.header" );
    byte[] payload = json.getBinary( "command.frame.payload" );
    // The frame is built from the stored header and payload bytes as they are, without parsing
    // them through HomeMaticIPFrameFactory as the inclusion DTOs do.
    IHomeMaticIPFrame frame = new RawHmipFrame( frameType, header, payload );

    ListenerMode sendMode = ListenerMode.valueOf( json.getString( "command.sendMode" ) );
    boolean answerFrameExpected = json.getBoolean( "command.answerFrameExpected" );
    boolean nextHop = json.getBoolean( "command.nextHop" );
    int adapterAttempts = json.getInteger( "command.adapterAttempts" );

    // nextHop and adapterAttempts are not constructor parameters, so they are set right after the
    // command exists. The setters must follow this line because this.command is null before it.
    this.command = new SendFrameOnOtauIntervalCommand( startNewOtauInterval, frame, sendMode, answerFrameExpected );
    this.command.setNextHop( nextHop );
    this.command.setAdapterAttempts( adapterAttempts );
  }

  @Override
  public JsonObject toJson()
  {
    JsonObject jsonObject;
    try
    {
      jsonObject = super.toJson();
      jsonObject.put( "command.startNewOtauInterval", this.command.isStartNewOtauInterval() );
      jsonObject.put( "command.frame.type", this.command.getFrame().getFrameType() );
      jsonObject.put( "command.frame.header", ByteArrayUtils.getUsedData( this.command.getFrame().getHeader().getRawHeaderData() ) );
      jsonObject.put( "command.frame.payload", this.command.getFrame().getPayload() );
      jsonObject.put( "command.sendMode", this.command.getSentMode() );
      jsonObject.put( "command.answerFrameExpected", this.command.isAnwerFrameExpected() );
      jsonObject.put( "command.nextHop", this.command.isNextHop() );
      jsonObject.put( "command.adapterAttempts", this.command.getAdapterAttempts() );

    }
    catch ( InvalidParameterLengthException e )
    {
      logger.error( "Error while serializing SendFrameCommandDTO", e );
      // A failure discards the whole object, so callers get null instead of JSON that is missing
      // the frame fields.
      jsonObject = null;
    }

    return jsonObject;
  }
}
