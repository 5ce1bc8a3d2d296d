package de.eq3.cbcs.vertx.eventbus.dto.command;

import io.vertx.core.json.JsonObject;

/**
 * A backend command as it is sent to "backend.command.hmip".
 */
public interface ICommandDTO {

	/**
	 * The implementations shown build a new JsonObject on each call, so callers may add keys to
	 * the result.
	 */
	JsonObject toJson();

}
