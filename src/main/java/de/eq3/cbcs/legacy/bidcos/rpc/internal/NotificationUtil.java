/*
 * Static helpers that read backend notification JSON and turn failures into RpcRemoteException,
 * whose message RpcServer returns to the caller as the fault.
 */
package de.eq3.cbcs.legacy.bidcos.rpc.internal;

import de.eq3.cbcs.legacy.communication.rpc.RpcRemoteException;
import de.eq3.cbcs.vertx.eventbus.dto.notification.BackendNotificationType;

import io.vertx.core.json.JsonObject;

public final class NotificationUtil {

	private NotificationUtil() {
	}

	public static BackendNotificationType getNotificationType(final JsonObject notification) {
		// Enum.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException when notification.type is absent.
		return BackendNotificationType.valueOf(notification.getString("notification.type"));
	}

	public static boolean isResponseSuccessful(final JsonObject notification) {
		// A null notification, as from a wait that timed out, or a missing notification.success
		// key counts as failure.
		return notification != null && notification.getBoolean("notification.success", false);
	}

	public static RpcRemoteException getRpcRemoteException(final JsonObject notification) {
		if (notification == null) {
			// Null stands for no notification arriving in time, so the message cannot name a type.
			return new RpcRemoteException("No response from the backend");
		}
		return new RpcRemoteException("Request failed with notification " + notification.getString("notification.type"));
	}

	public static RpcRemoteException getRpcRemoteException(final Exception exception) {
		return new RpcRemoteException(exception.getMessage());
	}

}
