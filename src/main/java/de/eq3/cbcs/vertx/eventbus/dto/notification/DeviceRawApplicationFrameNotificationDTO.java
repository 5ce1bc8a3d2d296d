package de.eq3.cbcs.vertx.eventbus.dto.notification;

import io.vertx.core.json.JsonObject;

/**
 * A notification that carries a device's raw application-frame payload.
 */
public class DeviceRawApplicationFrameNotificationDTO {

	private byte[] applicationFramePayloadRaw;

	public void init(final JsonObject json) {
		// A missing key leaves the payload null; callers must check for null before reading it.
		applicationFramePayloadRaw = json.getBinary("notification.payload");
	}

	public byte[] getApplicationFramePayloadRaw() {
		return applicationFramePayloadRaw;
	}

}
