/*
 * Finds a master access point in the shared map that Main fills, and throws rather than returning
 * null when none is marked master.
 */
package de.eq3.cbcs.legacy.bidcos.rpc.internal;

import de.eq3.cbcs.devicemanagement.IAccessPoint;
import de.eq3.cbcs.server.core.backend.AccessPointNotFoundException;

import io.vertx.core.Vertx;
import io.vertx.core.shareddata.LocalMap;

public final class AccessPointUtil {

	private AccessPointUtil() {
	}

	public static IAccessPoint getFirstMasterAccessPoint(final Vertx vertx) throws AccessPointNotFoundException {
		final LocalMap<String, IAccessPoint> accessPoints = vertx.sharedData().getLocalMap("devicemanagement.accesspoints");
		// This returns the first master met; with several masters, which one comes first depends
		// on the local map's iteration order. An empty map goes straight to the throw.
		for (final IAccessPoint accessPoint : accessPoints.values()) {
			if (accessPoint.isMaster()) {
				return accessPoint;
			}
		}
		throw new AccessPointNotFoundException();
	}

}
