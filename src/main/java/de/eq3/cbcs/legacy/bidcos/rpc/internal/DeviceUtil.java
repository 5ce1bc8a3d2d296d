package de.eq3.cbcs.legacy.bidcos.rpc.internal;

import de.eq3.cbcs.devicemanagement.IDevice;

import io.vertx.core.Vertx;
import io.vertx.core.shareddata.LocalMap;

public final class DeviceUtil {

	private DeviceUtil() {
	}

	/**
	 * Returns null when no known device has that SGTIN.
	 */
	public static String getDeviceID(final String sgtin, final Vertx vertx) {
		// This is a linear scan. With duplicate SGTINs, the first device in iteration order wins.
		for (final IDevice device : getDevices(vertx).values()) {
			if (device.getSgtin().equals(sgtin)) {
				return device.getID();
			}
		}
		return null;
	}

	/**
	 * Returns null for an unknown or null device id.
	 */
	public static IDevice getDevice(final String deviceID, final Vertx vertx) {
		// The null check keeps a failed getDeviceID lookup from reaching the map.
		return deviceID == null ? null : getDevices(vertx).get(deviceID);
	}

	private static LocalMap<String, IDevice> getDevices(final Vertx vertx) {
		return vertx.sharedData().getLocalMap("devicemanagement.devices");
	}

}
