package de.eq3.cbcs.server.core.backend;

import de.eq3.cbcs.vertx.eventbus.dto.command.BackendCommandType;
import de.eq3.cbcs.vertx.eventbus.dto.notification.BackendNotificationType;

import io.vertx.core.AbstractVerticle;
import io.vertx.core.json.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN BACKEND, not the real one. The real backend commands access points and devices over
 * radio, which cannot run here. This verticle answers each command on "backend.command.hmip" at
 * once with a notification computed from the command: a test step is echoed, a test state is
 * remembered per device, a production-tool key is the first 16 bytes of SHA-256 over the command
 * number and data, and every other command succeeds.
 */
public class StandInBackend extends AbstractVerticle {

	private final Map<String, Byte> testStates = new HashMap<>();

	@Override
	public void start() {
		vertx.eventBus().<JsonObject>consumer("backend.command.hmip", message -> {
			final JsonObject command = message.body();
			final JsonObject notification = new JsonObject().put("notification.requestID", command.getInteger("command.requestID"))
					.put("notification.success", true).put("notification.type", BackendNotificationType.COMMAND_RESULT.name());
			final byte[] data = command.getBinary("command.data");
			final String deviceID = command.getString("command.deviceID");
			switch (BackendCommandType.valueOf(command.getString("command.type"))) {
			case DEVICE_EXECUTE_TEST_STEP:
				notification.put("notification.type", BackendNotificationType.REPORT_DEVICE_TEST_RESULT.name()).put("notification.payload", data);
				break;
			case DEVICE_SET_TEST_STATE:
				testStates.put(deviceID, data[0]);
				// the device reports the state it was set to, as for a query
			case DEVICE_GET_TEST_STATE:
				notification.put("notification.type", BackendNotificationType.REPORT_DEVICE_TEST_STATE.name()).put("notification.payload",
						new byte[] { testStates.getOrDefault(deviceID, (byte) 0) });
				break;
			case ACCESS_POINT_PRODUCTION_TOOL_COMMAND:
				notification.put("notification.type", BackendNotificationType.PRODUCTION_TOOL_KEY_GENERATED.name()).put("inclusion.otk",
						generateKey(command.getInteger("command.commandType"), data));
				break;
			default:
				break;
			}
			vertx.eventBus().send("backend.notification." + command.getString("command.origin"), notification);
		});
	}

	private static byte[] generateKey(final int commandType, final byte[] data) {
		try {
			final MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update((byte) commandType);
			return Arrays.copyOf(digest.digest(data), 16);
		} catch (final NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

}
