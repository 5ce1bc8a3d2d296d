package de.eq3.cbcs.vertx.eventbus.dto.command;

import io.vertx.core.json.JsonObject;

/**
 * Base of all backend commands: the access point that executes it, and the origin and request id
 * that the backend's notification is addressed and matched by.
 */
public abstract class AccessPointCommandDTO implements ICommandDTO {

	private final String accessPointID;
	private final String origin;
	private final int requestID;
	private final BackendCommandType commandType;

	/**
	 * commandType must not be null, because toJson calls its name(). The other values are written
	 * as given, with no checks.
	 */
	protected AccessPointCommandDTO(final String accessPointID, final String origin, final int requestID, final BackendCommandType commandType) {
		this.accessPointID = accessPointID;
		this.origin = origin;
		this.requestID = requestID;
		this.commandType = commandType;
	}

	@Override
	public JsonObject toJson() {
		// Keys are flat dotted names. Subclasses add theirs to this same object, so a subclass key
		// that reused one of these names would overwrite it.
		return new JsonObject().put("command.type", commandType.name()).put("command.origin", origin).put("command.requestID", requestID)
				.put("command.accessPointID", accessPointID);
	}

}
