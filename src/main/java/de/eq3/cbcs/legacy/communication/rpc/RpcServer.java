/*
 * At construction it collects the handler's annotated public methods into a name map and installs
 * a handler mapping that resolves each XML-RPC method name per call. Nothing listens until start
 * is called. Each call passes the request parameters positionally to the reflected method and maps
 * thrown exceptions to XmlRpcException.
 */
package de.eq3.cbcs.legacy.communication.rpc;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcRequest;
import org.apache.xmlrpc.server.XmlRpcNoSuchHandlerException;
import org.apache.xmlrpc.webserver.WebServer;

/**
 * Serves the @RpcMethod methods of a handler object over XML-RPC (HTTP). A void method answers "";
 * an exception thrown by a method is answered with a fault carrying its message.
 */
public class RpcServer {

	private final WebServer webServer;

	public RpcServer(final int port, final Object handler) {
		final Map<String, Method> methods = new HashMap<>();
		// getMethods also returns inherited public methods, so annotated methods of superclasses
		// are served too.
		for (final Method method : handler.getClass().getMethods()) {
			final RpcMethod rpcMethod = method.getAnnotation(RpcMethod.class);
			if (rpcMethod != null) {
				// When two methods share a name, the one met later replaces the earlier, and
				// getMethods gives no fixed order.
				methods.put(rpcMethod.value(), method);
			}
		}
		webServer = new WebServer(port);
		// This is called with the method name of every incoming request, so an unknown name only
		// fails when a client calls it.
		webServer.getXmlRpcServer().setHandlerMapping(name -> {
			final Method method = methods.get(name);
			if (method == null) {
				throw new XmlRpcNoSuchHandlerException("No such method: " + name);
			}
			// Each call gets a new handler object that closes over the resolved method.
			return request -> invoke(handler, method, request);
		});
	}

	public void start() throws IOException {
		webServer.start();
	}

	private static Object invoke(final Object handler, final Method method, final XmlRpcRequest request) throws XmlRpcException {
		final Object[] parameters = new Object[request.getParameterCount()];
		for (int i = 0; i < parameters.length; i++) {
			parameters[i] = request.getParameter(i);
		}
		try {
			final Object result = method.invoke(handler, parameters);
			// XML-RPC has no standard value for null, so a void or null result is sent as an empty
			// string.
			return result == null ? "" : result;
		} catch (final InvocationTargetException e) {
			// This unwraps the reflection wrapper so the fault carries the handler's own message,
			// such as the one an RpcRemoteException holds.
			throw new XmlRpcException(e.getCause().getMessage(), e.getCause());
		} catch (final IllegalAccessException e) {
			throw new XmlRpcException(e.getMessage(), e);
		}
	}

}
