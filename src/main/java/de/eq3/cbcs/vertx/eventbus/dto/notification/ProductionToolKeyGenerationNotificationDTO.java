package de.eq3.cbcs.vertx.eventbus.dto.notification;

import io.vertx.core.json.JsonObject;

/**
 * The key that the access point generated for a production-tool request.
 */
public class ProductionToolKeyGenerationNotificationDTO {

	private byte[] generatedKey;

	public void init(final JsonObject json) {
		// The key is read from "inclusion.otk", not from a "notification." key; a missing key
		// gives null.
		generatedKey = json.getBinary("inclusion.otk");
	}

	public byte[] getGeneratedKey() {
		return generatedKey;
	}

}
