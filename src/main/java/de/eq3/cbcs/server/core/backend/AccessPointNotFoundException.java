/*
 * Thrown by AccessPointUtil when no access point in the map is master.
 */
package de.eq3.cbcs.server.core.backend;

public class AccessPointNotFoundException extends Exception {

	public AccessPointNotFoundException() {
		super("No master access point known");
	}

}
