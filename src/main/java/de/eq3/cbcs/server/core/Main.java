/*
 * Startup runs strictly in order. The shared device maps are filled and the backend deployment is
 * awaited before the RPC server opens its port, so RPC requests arrive only once device data and
 * backend are in place.
 */
package de.eq3.cbcs.server.core;

import de.eq3.cbcs.devicemanagement.AccessPoint;
import de.eq3.cbcs.devicemanagement.Device;
import de.eq3.cbcs.devicemanagement.IAccessPoint;
import de.eq3.cbcs.devicemanagement.IDevice;
import de.eq3.cbcs.legacy.bidcos.rpc.ExtendedLegacyServiceHandler;
import de.eq3.cbcs.legacy.communication.rpc.RpcServer;
import de.eq3.cbcs.server.core.backend.StandInBackend;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.core.shareddata.LocalMap;

/**
 * Starts the server: loads the device data, deploys the backend and serves the legacy RPC
 * interface on the port given as first argument.
 */
public class Main {

	private static final int DEFAULT_PORT = 2020;

	public static void main(final String[] args) throws Exception {
		// Without an argument the port is 2020; a non-numeric argument ends main with
		// NumberFormatException.
		final int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		final Vertx vertx = Vertx.vertx();
		loadDeviceData(vertx);
		// get() blocks until deployment finishes, and a failed deployment surfaces as an
		// ExecutionException thrown out of main.
		vertx.deployVerticle(new StandInBackend()).toCompletionStage().toCompletableFuture().get();
		new RpcServer(port, new ExtendedLegacyServiceHandler(vertx)).start();
	}

	/**
	 * Reads devicemanagement.json from the working directory, or the one shipped on the class path.
	 */
	private static void loadDeviceData(final Vertx vertx) {
		final JsonObject data = vertx.fileSystem().readFileBlocking("devicemanagement.json").toJsonObject();
		final LocalMap<String, IAccessPoint> accessPoints = vertx.sharedData().getLocalMap("devicemanagement.accesspoints");
		// Access points are loaded first because each device looks up its access point in this
		// map.
		for (final Object entry : data.getJsonArray("accessPoints")) {
			final JsonObject accessPoint = (JsonObject) entry;
			// Every entry needs a boolean master, since the Boolean is unboxed into the
			// constructor. A repeated id replaces the earlier entry.
			accessPoints.put(accessPoint.getString("id"), new AccessPoint(accessPoint.getString("id"), accessPoint.getBoolean("master")));
		}
		final LocalMap<String, IDevice> devices = vertx.sharedData().getLocalMap("devicemanagement.devices");
		for (final Object entry : data.getJsonArray("devices")) {
			final JsonObject device = (JsonObject) entry;
			// An accessPointID missing from the map yields a device with a null access point. A
			// repeated device id overwrites the earlier device.
			devices.put(device.getString("id"),
					new Device(device.getString("id"), device.getString("sgtin"), accessPoints.get(device.getString("accessPointID"))));
		}
	}

}
