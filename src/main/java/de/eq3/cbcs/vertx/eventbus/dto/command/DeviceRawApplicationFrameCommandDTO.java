/*
 * Adds a byte array to the device command JSON as "command.data", and passes the command type
 * through unchanged. The array is stored as given and not copied, so a caller that changes it
 * after construction changes what toJson writes.
 */
package de.eq3.cbcs.vertx.eventbus.dto.command;

import io.vertx.core.json.JsonObject;

/**
 * A device command that carries a raw application frame in "command.data".
 */
public class DeviceRawApplicationFrameCommandDTO extends DeviceCommandDTO {

	private final byte[] data;

	public DeviceRawApplicationFrameCommandDTO(final String accessPointID, final String deviceID, final String origin, final int requestID,
			final BackendCommandType commandType, final byte[] data) {
		super(accessPointID, deviceID, origin, requestID, commandType);
		this.data = data;
	}

	@Override
	public JsonObject toJson() {
		return super.toJson().put("command.data", data);
	}

}
