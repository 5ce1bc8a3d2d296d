/*
 * Maps HmIP command types to their DTO classes and builds DTOs in two directions. parseDTO reads
 * the type name from a JSON object, gets an empty DTO for it and lets that DTO's init fill in the
 * command. createDTO takes an existing command, picks the DTO by the command's own type and
 * attaches the command with setCommand. Both paths go through the one switch in createEmptyDTO, so
 * a new command type needs a case there before either path accepts it.
 */
package de.eq3.cbcs.server.core.vertx.dto.command;

import de.eq3.cbcs.hmipcommand.AccessPointCoprocessorFactoryResetCommand;
import de.eq3.cbcs.hmipcommand.AccessPointCoprocessorGetCarrierSenseCommand;
import de.eq3.cbcs.hmipcommand.AccessPointCoprocessorGetDefaultIpCommand;
import de.eq3.cbcs.hmipcommand.AccessPointCoprocessorGetDutyCycleCommand;
import de.eq3.cbcs.hmipcommand.AccessPointDisconnectCommand;
import de.eq3.cbcs.hmipcommand.CancelOtauIntervalCommand;
import de.eq3.cbcs.hmipcommand.CommandTypes;
import de.eq3.cbcs.hmipcommand.ICommand;

import io.vertx.core.json.JsonObject;

public abstract class HmipCommandDTOFactory
{

  public static HmipCommandDTO parseDTO( JsonObject commandObject ) {

    String commandTypeString = commandObject.getString( "command.type" );
    // An absent type key makes valueOf throw NullPointerException, and a name with no matching
    // constant throws IllegalArgumentException.
    CommandTypes commandType = CommandTypes.valueOf( commandTypeString );

    HmipCommandDTO commandDTO = HmipCommandDTOFactory.createEmptyDTO( commandType );
    commandDTO.init( commandObject );

    return commandDTO;
  }

  public static HmipCommandDTO createDTO( ICommand command )
  {
    HmipCommandDTO hmipCommandDTO = HmipCommandDTOFactory.createEmptyDTO( command.getCommunicationAdapterCommandType() );
    // The specific DTOs' setCommand casts to their own command class, so the command's class must
    // match the one the switch pairs with its type, or a ClassCastException follows.
    hmipCommandDTO.setCommand( command );
    return hmipCommandDTO;
  }

  private static HmipCommandDTO createEmptyDTO( CommandTypes commandType )
  {

    switch ( commandType )
    {
      case HM_ACCESSPOINT_DISCONNECT:
        // These types are wrapped in SimpleCommandDTO around a newly created command instance. The
        // types with their own DTO class start with no command until init or setCommand assigns
        // one.
        return new SimpleCommandDTO( new AccessPointDisconnectCommand() );

      case HM_ACESSPOINT_COPROCESSOR_FACTORY_RESET:
        return new SimpleCommandDTO( new AccessPointCoprocessorFactoryResetCommand() );

      case HM_ACESSPOINT_COPROCESSOR_GET_CARRIER_SENSE:
        return new SimpleCommandDTO( new AccessPointCoprocessorGetCarrierSenseCommand() );

      case HM_ACESSPOINT_COPROCESSOR_GET_DUTY_CYCLE:
        return new SimpleCommandDTO( new AccessPointCoprocessorGetDutyCycleCommand() );

      case HM_ADD_LINK_PARTNER:
        return new AddLinkPartnerCommandDTO();

      case HM_CANCEL_OTAU_INTERVAL:
        return new SimpleCommandDTO( new CancelOtauIntervalCommand() );

      case HM_EMC_COMMAND:
        return new EmcCommandDTO();

      case HM_GET_CONNECTION_DATA:
        return new GetConnectionDataDTO();

      case HM_GET_DEFAULT_IP:
        return new SimpleCommandDTO( new AccessPointCoprocessorGetDefaultIpCommand() );

      case HM_GET_INCLUSION_DATA:
        return new GetInclusionDataCommandDTO();

      case HM_PRODUCTION_TOOL_COMMAND:
        return new ProductionToolCommandDTO();

      case HM_REMOVE_LINK_PARTNER:
        return new RemoveLinkPartnerCommandDTO();

      case HM_SEND_INCLUSION_ACCEPT_WITH_LOCAL_KEY:
        return new SendInclusionAcceptWithLocalKeyDTO();

      case HM_SEND_PROTOCOL_FRAME:
        return new SendFrameCommandDTO();

      case HM_SEND_PROTOCOL_FRAME_ON_OTAU_INTERVAL:
        return new SendFrameOnOtauIntervalCommandDTO();

      case HM_SET_DEFAULT_IP:
        return new SetIPAddressCommandDTO();

      default:
        // Any CommandTypes constant without a case ends up here, whether the call came from
        // parseDTO or from createDTO.
        throw new IllegalArgumentException( "No DTO defined for HmIP command type " + commandType.name() );
    }
  }

}
