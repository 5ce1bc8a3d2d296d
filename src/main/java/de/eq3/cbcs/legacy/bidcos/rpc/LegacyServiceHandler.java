package de.eq3.cbcs.legacy.bidcos.rpc;

import de.eq3.cbcs.legacy.bidcos.rpc.internal.ShareableResponseQueue;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.core.shareddata.LocalMap;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the legacy RPC handlers. A request registers a queue under its request id in queueMap,
 * sends its backend command with origin "legacy" and waits on the queue; the backend's
 * notifications to "backend.notification.legacy" are handed to the queue of their request id.
 */
public class LegacyServiceHandler {

	/**
	 * This is static so that request ids stay unique across all handler instances in the JVM,
	 * since queueMap is keyed by them.
	 */
	private static final AtomicInteger lastRequestID = new AtomicInteger();

	protected final Vertx vertx;
	protected final LocalMap<Integer, ShareableResponseQueue> queueMap;
	/** Seconds a request waits for the backend's notification. */
	protected int responseTimeout = 30;

	public LegacyServiceHandler(final Vertx vertx) {
		this.vertx = vertx;
		queueMap = vertx.sharedData().getLocalMap("legacy.response.queue");
		// Each instance registers its own consumer. A notification whose request id has no queue
		// in the map is dropped.
		vertx.eventBus().<JsonObject>consumer("backend.notification.legacy", message -> {
			final ShareableResponseQueue queue = queueMap.get(message.body().getInteger("notification.requestID"));
			if (queue != null) {
				queue.offer(message.body());
			}
		});
	}

	protected int getNextRequestID() {
		return lastRequestID.incrementAndGet();
	}

}
