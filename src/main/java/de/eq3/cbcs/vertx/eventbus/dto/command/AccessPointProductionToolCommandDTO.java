/*
 * Adds a production-tool command number and its data to the common access-point command JSON. Both
 * are set through setters after construction, so a caller must set them before calling toJson.
 */
package de.eq3.cbcs.vertx.eventbus.dto.command;

import io.vertx.core.json.JsonObject;

/**
 * A production-tool request (key generation) executed by the access point itself.
 */
public class AccessPointProductionToolCommandDTO extends AccessPointCommandDTO {

	/**
	 * Stays 0 if setProductionToolCommandType is never called.
	 */
	private int productionToolCommandType;
	private byte[] productionToolCommandData;

	public AccessPointProductionToolCommandDTO(final String accessPointID, final String origin, final int requestID) {
		super(accessPointID, origin, requestID, BackendCommandType.ACCESS_POINT_PRODUCTION_TOOL_COMMAND);
	}

	public void setProductionToolCommandType(final int productionToolCommandType) {
		this.productionToolCommandType = productionToolCommandType;
	}

	public void setProductionToolCommandData(final byte[] productionToolCommandData) {
		this.productionToolCommandData = productionToolCommandData;
	}

	@Override
	public JsonObject toJson() {
		// Uses the same two keys as the EMC command, so only the "command.type" written by the
		// base class tells the two kinds of command apart on the receiving side.
		return super.toJson().put("command.commandType", productionToolCommandType).put("command.data", productionToolCommandData);
	}

}
