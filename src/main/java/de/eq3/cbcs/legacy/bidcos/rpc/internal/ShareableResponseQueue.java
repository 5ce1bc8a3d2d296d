package de.eq3.cbcs.legacy.bidcos.rpc.internal;

import io.vertx.core.json.JsonObject;
import io.vertx.core.shareddata.Shareable;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A queue of backend notifications that can be kept in a Vert.x local map.
 */
public class ShareableResponseQueue extends LinkedBlockingQueue<JsonObject> implements Shareable {

}
