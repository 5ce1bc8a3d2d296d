package de.eq3.cbcs.legacy.communication.rpc;

/**
 * A failed RPC call; its message is sent to the caller as the fault.
 */
public class RpcRemoteException extends RuntimeException {

	/**
	 * This is unchecked, so RPC methods can throw it without declaring it.
	 */
	public RpcRemoteException(final String message) {
		super(message);
	}

}
