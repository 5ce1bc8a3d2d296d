/*
 * Immutable device record joining an ID and SGTIN to its access point. It implements Shareable
 * because Vert.x local maps accept only values of such types, and Main fills it from
 * devicemanagement.json.
 */
package de.eq3.cbcs.devicemanagement;

import io.vertx.core.shareddata.Shareable;

/**
 * A device as kept by ID in the local map "devicemanagement.devices".
 */
public class Device implements IDevice, Shareable {

	private final String id;
	private final String sgtin;
	private final IAccessPoint accessPoint;

	public Device(final String id, final String sgtin, final IAccessPoint accessPoint) {
		this.id = id;
		this.sgtin = sgtin;
		// This is null when Main finds no access point under the device's accessPointID.
		this.accessPoint = accessPoint;
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public String getSgtin() {
		return sgtin;
	}

	@Override
	public IAccessPoint getAccessPoint() {
		return accessPoint;
	}

}
