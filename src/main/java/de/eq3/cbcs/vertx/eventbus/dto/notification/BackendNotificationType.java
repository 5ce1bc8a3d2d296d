/*
 * Kinds of notification the backend sends back, written by constant name into "notification.type".
 */
package de.eq3.cbcs.vertx.eventbus.dto.notification;

public enum BackendNotificationType {

	COMMAND_RESULT,
	REPORT_DEVICE_TEST_RESULT,
	REPORT_DEVICE_TEST_STATE,
	PRODUCTION_TOOL_KEY_GENERATED

}
