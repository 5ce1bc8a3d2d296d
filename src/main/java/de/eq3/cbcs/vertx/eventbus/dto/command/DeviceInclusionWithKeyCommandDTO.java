package de.eq3.cbcs.vertx.eventbus.dto.command;

import io.vertx.core.json.JsonObject;

/**
 * Includes the device with the given SGTIN, which is not known yet, using the given key.
 */
public class DeviceInclusionWithKeyCommandDTO extends AccessPointCommandDTO {

	/**
	 * The device is addressed by SGTIN, not device ID. Because this class extends the base
	 * directly, no "command.deviceID" is written.
	 */
	private final String sgtin;
	private final byte[] key;

	public DeviceInclusionWithKeyCommandDTO(final String accessPointID, final String sgtin, final String origin, final int requestID,
			final BackendCommandType commandType, final byte[] key) {
		super(accessPointID, origin, requestID, commandType);
		this.sgtin = sgtin;
		// The key array is kept by reference, so changing it before toJson changes what is sent.
		this.key = key;
	}

	@Override
	public JsonObject toJson() {
		return super.toJson().put("command.sgtin", sgtin).put("command.key", key);
	}

}
