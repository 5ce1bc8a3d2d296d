/*
 * Converts a SendFrameCommand to and from a Vert.x JsonObject. init rebuilds the frame as a
 * RawHmipFrame from its type name, header bytes and payload bytes, then reads the send options and
 * creates the command. toJson writes the same keys on top of the base class output. Unlike the
 * inclusion DTOs, a serialization error here discards the whole result and returns null.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.ICommand;
import de.eq3.cbcs.hmipcommand.SendFrameCommand;
import de.eq3.cbcs.hmipcommand.internal.TargetInterfaceType;
import de.eq3.cbcs.protocol.hmip.HomeMaticIPFrameType;
import de.eq3.cbcs.protocol.hmip.IHomeMaticIPFrame;
import de.eq3.cbcs.protocol.hmip.networkmanagement.ListenerMode;
import de.eq3.cbcs.util.EQ3LoggerFactory;
import de.eq3.cbcs.util.IEQ3Logger;
import de.eq3.cbcs.util.core.ByteArrayUtils;
import de.eq3.cbcs.util.core.InvalidParameterLengthException;

import io.vertx.core.json.JsonObject;

public class SendFrameCommandDTO extends HmipCommandDTO
{
  private static IEQ3Logger logger = EQ3LoggerFactory.getLogger( SendFrameCommandDTO.class );

  private SendFrameCommand command;

  @Override
  public ICommand getCommand()
  {
    return this.command;
  }

  @Override
  public void setCommand( ICommand command )
  {
    this.command = (SendFrameCommand)command;
  }

  @Override
  public void init( JsonObject json )
  {
    // Initialize frame
    String frameTypeString = json.getString( "command.frame.type" );
    // The frame type, send mode and target interface are stored as enum constant names, and an
    // unknown name throws IllegalArgumentException from valueOf.
    HomeMaticIPFrameType frameType = HomeMaticIPFrameType.valueOf( frameTypeString );
    byte[] header = json.getBinary( "command.frame.header" );
    byte[] payload = json.getBinary( "command.frame.payload" );
    IHomeMaticIPFrame frame = new RawHmipFrame( frameType, header, payload );

    ListenerMode sendMode = ListenerMode.valueOf( json.getString( "command.sendMode" ) );
    boolean answerFrameExpected = json.getBoolean( "command.answerFrameExpected" );
    TargetInterfaceType targetInterfaceType = TargetInterfaceType.valueOf( json.getString( "command.targetInterfaceType" ) );
    boolean nextHop = json.getBoolean( "command.nextHop" );
    int adapterAttempts = json.getInteger( "command.adapterAttempts" );

    // The constructor takes only the frame and three options, so nextHop and adapterAttempts are
    // applied through setters right after it. Without those calls the command keeps whatever the
    // constructor set.
    this.command = new SendFrameCommand( frame, sendMode, answerFrameExpected, targetInterfaceType );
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
      jsonObject.put( "command.frame.type", this.command.getFrame().getFrameType() );
      // The header is taken from the frame's raw header data through ByteArrayUtils.getUsedData,
      // whose InvalidParameterLengthException the catch below handles. init passes these bytes
      // straight into RawHmipFrame.
      jsonObject.put( "command.frame.header", ByteArrayUtils.getUsedData( this.command.getFrame().getHeader().getRawHeaderData() ) );
      jsonObject.put( "command.frame.payload", this.command.getFrame().getPayload() );
      jsonObject.put( "command.sendMode", this.command.getSentMode() );
      jsonObject.put( "command.answerFrameExpected", this.command.isAnwerFrameExpected() );
      jsonObject.put( "command.targetInterfaceType", this.command.getTargetInterfaceType() );
      jsonObject.put( "command.nextHop", this.command.isNextHop() );
      jsonObject.put( "command.adapterAttempts", this.command.getAdapterAttempts() );
    }
    catch ( InvalidParameterLengthException e )
    {
      logger.error( "Error while serializing SendFrameCommandDTO", e );
      // Callers receive null rather than a partial object, so they must check the result before
      // using it.
      jsonObject = null;
    }

    return jsonObject;
  }
}
