/*
 * Adds an EMC command number and its data to the common access-point command JSON. Both are set
 * through setters after construction, and toJson writes them under "command.commandType" and
 * "command.data".
 */
package de.eq3.cbcs.vertx.eventbus.dto.command;

import io.vertx.core.json.JsonObject;

/**
 * An EMC command executed by the access point itself.
 */
public class AccessPointEmcCommandDTO extends AccessPointCommandDTO {

	/**
	 * Stays 0 if setEmcCommandType is not called before toJson.
	 */
	private int emcCommandType;
	private byte[] emcCommandData;

	public AccessPointEmcCommandDTO(final String accessPointID, final String origin, final int requestID) {
		super(accessPointID, origin, requestID, BackendCommandType.ACCESS_POINT_EMC_COMMAND);
	}

	public void setEmcCommandType(final int emcCommandType) {
		this.emcCommandType = emcCommandType;
	}

	public void setEmcCommandData(final byte[] emcCommandData) {
		this.emcCommandData = emcCommandData;
	}

	@Override
	public JsonObject toJson() {
		return super.toJson().put("command.commandType", emcCommandType).put("command.data", emcCommandData);
	}

}
