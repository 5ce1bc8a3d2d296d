/*
 * Checked exception with a fixed message for an SGTIN that matches no device.
 */
package de.eq3.cbcs.server.core.backend;

public class DeviceNotFoundException extends Exception {

	public DeviceNotFoundException() {
		super("No device known with that SGTIN");
	}

}
