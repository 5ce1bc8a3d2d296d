package de.eq3.cbcs.devicemanagement;

import io.vertx.core.shareddata.Shareable;

/**
 * An access point as kept by ID in the local map "devicemanagement.accesspoints".
 */
public class AccessPoint implements IAccessPoint, Shareable {

	/**
	 * The fields are final and set once, so one instance can sit in a shared local map.
	 */
	private final String id;
	private final boolean master;

	public AccessPoint(final String id, final boolean master) {
		this.id = id;
		this.master = master;
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public boolean isMaster() {
		return master;
	}

}
