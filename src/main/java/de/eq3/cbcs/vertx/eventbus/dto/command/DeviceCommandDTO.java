/*
 * Adds the target device's ID to the access-point command JSON as "command.deviceID". The caller
 * passes the command type in, so this class can serve any device command that needs no further
 * field.
 */
package de.eq3.cbcs.vertx.eventbus.dto.command;

import io.vertx.core.json.JsonObject;

/**
 * A backend command for one device behind the access point.
 */
public class DeviceCommandDTO extends AccessPointCommandDTO {

	private final String deviceID;

	public DeviceCommandDTO(final String accessPointID, final String deviceID, final String origin, final int requestID,
			final BackendCommandType commandType) {
		super(accessPointID, origin, requestID, commandType);
		this.deviceID = deviceID;
	}

	@Override
	public JsonObject toJson() {
		return super.toJson().put("command.deviceID", deviceID);
	}

}
