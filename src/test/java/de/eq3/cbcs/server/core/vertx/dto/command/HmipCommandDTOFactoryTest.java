/*
 * Checks that HmipCommandDTOFactory turns commands into JSON and back without loss, and that it
 * rejects malformed input. commands() builds one instance each of sixteen command classes, several
 * with non-default settings. It feeds the parameterized round trip and also supplies a valid
 * inclusion-data command, which one test then corrupts. The remaining tests run the length check
 * of ByteArrayUtils.getUsedData and frame parsing directly on short byte arrays.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.eq3.cbcs.hmipcommand.AccessPointCoprocessorFactoryResetCommand;
import de.eq3.cbcs.hmipcommand.AccessPointCoprocessorGetCarrierSenseCommand;
import de.eq3.cbcs.hmipcommand.AccessPointCoprocessorGetDefaultIpCommand;
import de.eq3.cbcs.hmipcommand.AccessPointCoprocessorGetDutyCycleCommand;
import de.eq3.cbcs.hmipcommand.AccessPointDisconnectCommand;
import de.eq3.cbcs.hmipcommand.AddLinkPartnerCommand;
import de.eq3.cbcs.hmipcommand.CancelOtauIntervalCommand;
import de.eq3.cbcs.hmipcommand.EmcCommand;
import de.eq3.cbcs.hmipcommand.GetConnectionDataCommand;
import de.eq3.cbcs.hmipcommand.GetInclusionDataCommand;
import de.eq3.cbcs.hmipcommand.ICommand;
import de.eq3.cbcs.hmipcommand.ProductionToolCommand;
import de.eq3.cbcs.hmipcommand.RemoveLinkPartnerCommand;
import de.eq3.cbcs.hmipcommand.SendFrameCommand;
import de.eq3.cbcs.hmipcommand.SendFrameOnOtauIntervalCommand;
import de.eq3.cbcs.hmipcommand.SendInclusionAcceptWithLocalKey;
import de.eq3.cbcs.hmipcommand.SetIPAddressCommand;
import de.eq3.cbcs.hmipcommand.internal.TargetInterfaceType;
import de.eq3.cbcs.protocol.hmip.HomeMaticIPFrameFactory;
import de.eq3.cbcs.protocol.hmip.HomeMaticIPFrameType;
import de.eq3.cbcs.protocol.hmip.InvalidEnumValueException;
import de.eq3.cbcs.protocol.hmip.networkmanagement.AbstractInclusionRequestFrame;
import de.eq3.cbcs.protocol.hmip.networkmanagement.InclusionKeyMode;
import de.eq3.cbcs.protocol.hmip.networkmanagement.ListenerMode;
import de.eq3.cbcs.util.core.ByteArrayUtils;
import de.eq3.cbcs.util.core.InvalidParameterLengthException;

import io.vertx.core.json.JsonObject;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class HmipCommandDTOFactoryTest
{
  // [total 5][header: n=2, INCLUSION_REQUEST code, one more byte][payload AA BB]
  private static final byte[] INCLUSION_REQUEST = { 5, 2, 2, 0x10, (byte)0xAA, (byte)0xBB };

  static Stream<ICommand> commands() throws Exception
  {
    // The cast holds only if frame code 2 parses to an inclusion request. The same parsed request
    // is shared by GetInclusionDataCommand and SendInclusionAcceptWithLocalKey.
    AbstractInclusionRequestFrame request = (AbstractInclusionRequestFrame)HomeMaticIPFrameFactory.parseFrameData( INCLUSION_REQUEST );
    SendFrameCommand sendFrame = new SendFrameCommand( new RawHmipFrame( HomeMaticIPFrameType.APPLICATION_FRAME, new byte[] { 1, 1 },
      new byte[] { 0x10, 0x20 } ), ListenerMode.BURST_LISTENING, true, TargetInterfaceType.WIRED );
    // Both setters move values away from their defaults, so the round trip must carry them as
    // well.
    sendFrame.setNextHop( true );
    sendFrame.setAdapterAttempts( 3 );
    // The listener mode and the boolean differ from sendFrame's, so each of these fields is tested
    // with two values.
    SendFrameOnOtauIntervalCommand sendOnOtau = new SendFrameOnOtauIntervalCommand( true, new RawHmipFrame( HomeMaticIPFrameType.INCLUSION_ACCEPT,
      new byte[] { 2, 3, 9 }, new byte[] { 0x30 } ), ListenerMode.CYCLIC_LISTENING, false );
    sendOnOtau.setAdapterAttempts( 2 );

    return Stream.of( new AccessPointDisconnectCommand(), new AccessPointCoprocessorFactoryResetCommand(),
      new AccessPointCoprocessorGetCarrierSenseCommand(), new AccessPointCoprocessorGetDutyCycleCommand(), new CancelOtauIntervalCommand(),
      new AccessPointCoprocessorGetDefaultIpCommand(), new AddLinkPartnerCommand( new byte[] { 10, 0, 0, 1 }, (byte)2, new byte[] { 10, 0, 0, 100 } ),
      new EmcCommand( 7, new byte[] { 1, 2 } ), new GetConnectionDataCommand( new byte[] { 10, 0, 0, 2 } ),
      new GetInclusionDataCommand( request, new byte[] { 1, 2, 3 }, new byte[] { 4, 5, 6 }, 42, InclusionKeyMode.MASTER_KEY, new byte[] { 9, 9 } ),
      new ProductionToolCommand( 1, new byte[] { 3 } ), new RemoveLinkPartnerCommand( new byte[] { 10, 0, 0, 3 } ),
      new SendInclusionAcceptWithLocalKey( request, new byte[] { 7, 8, 9 }, new byte[] { 5, 5 }, 43 ), sendFrame, sendOnOtau,
      new SetIPAddressCommand( 0x0A000001 ) );
  }

  /**
   * The JSON goes through its encoded form, as it crosses the event bus between processes.
   */
  @ParameterizedTest
  @MethodSource( "commands" )
  void roundTripGivesBackAnEqualCommand( ICommand command )
  {
    // Encoding to text and parsing it again stores the byte arrays as Base64 strings, the form
    // that JSON text carries. parseDTO must therefore read them back from that form.
    JsonObject json = HmipCommandDTOFactory.createDTO( command ).toJson();
    HmipCommandDTO parsed = HmipCommandDTOFactory.parseDTO( new JsonObject( json.encode() ) );

    // assertSame requires exactly the same class; a parent class or a subclass would fail.
    assertSame( command.getClass(), parsed.getCommand().getClass() );
    // Comparing the encoded strings covers every field that toJson writes. If parseDTO failed to
    // restore one of them, for example sendFrame's three adapter attempts, the second encoding
    // would differ from the first.
    assertEquals( json.encode(), parsed.toJson().encode() );
  }

  @Test
  void unknownCommandTypeIsRejected()
  {
    // The object holds nothing but an unknown type name, and the test requires the rejection to be
    // an IllegalArgumentException.
    assertThrows( IllegalArgumentException.class, () -> HmipCommandDTOFactory.parseDTO( new JsonObject().put( "command.type", "HM_UNKNOWN" ) ) );
  }

  @Test
  void unparsableInclusionRequestIsRejected() throws Exception
  {
    // The valid JSON of the GetInclusionDataCommand from commands() is reused, so that only the
    // field replaced next is wrong.
    JsonObject json = HmipCommandDTOFactory.createDTO( commands().filter( GetInclusionDataCommand.class::isInstance ).findFirst().get() ).toJson();
    // Length byte 5 announces five bytes, but only two follow. The test requires parseDTO to
    // report this as an IllegalArgumentException.
    json.put( "command.inclusionRequest", new byte[] { 5, 2, 2 } );

    assertThrows( IllegalArgumentException.class, () -> HmipCommandDTOFactory.parseDTO( json ) );
  }

  @Test
  void bufferShorterThanItsLengthByteIsRejected()
  {
    // Length byte 3 needs 1 + 3 = 4 bytes, but the buffer holds 3. The empty buffer fails earlier
    // because it has no length byte at all. Masking with 0xFF makes a length byte of 0xFF count as
    // 255.
    assertThrows( InvalidParameterLengthException.class, () -> ByteArrayUtils.getUsedData( new byte[] { 3, 1, 2 } ) );
    assertThrows( InvalidParameterLengthException.class, () -> ByteArrayUtils.getUsedData( new byte[0] ) );
  }

  @Test
  void unknownFrameTypeCodeIsRejected()
  {
    // The length byte 3 matches the three bytes that follow, so the length is consistent. The
    // failure has to come from type code 0x7F, which is expected to match no frame type.
    assertThrows( InvalidEnumValueException.class, () -> HomeMaticIPFrameFactory.parseFrameData( new byte[] { 3, 2, 0x7F, 0 } ) );
  }
}
