/*
 * Starts the whole server once for the class and calls its methods over XML-RPC. Every test that
 * uses call therefore shares one server and the static client that startServer sets up. The last
 * two tests do not use that server: each builds the handler on a fresh Vert.x instance, whose
 * shared access-point map and event bus the test fills itself, and closes that instance at the
 * end.
 */
package de.eq3.cbcs.legacy.bidcos.rpc;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.eq3.cbcs.devicemanagement.AccessPoint;
import de.eq3.cbcs.legacy.communication.rpc.RpcRemoteException;
import de.eq3.cbcs.server.core.Main;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;

import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.CompletableFuture;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The nine methods called over XML-RPC on the started server, with the stand-in backend; the
 * backend-side error paths run against a handler on a Vert.x instance of their own.
 */
class ExtendedLegacyServiceHandlerTest {

	/**
	 * Its 24 hex digits make the 12 bytes that the request layout at the end of the class is built
	 * from.
	 */
	private static final String SGTIN = "0123456789ABCDEF00000001";
	private static XmlRpcClient client;

	@BeforeAll
	static void startServer() throws Exception {
		final int port;
		// Binding port 0 makes the OS pick a free port. The socket is closed again before Main is
		// started, so that the port is free when Main is handed it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Main.main(new String[] { String.valueOf(port) });
		final XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
		// The client points at the same port that Main was given, with the root path.
		config.setServerURL(new URL("http://localhost:" + port + "/"));
		client = new XmlRpcClient();
		client.setConfig(config);
	}

	private static Object call(final String method, final Object... parameters) throws XmlRpcException {
		return client.execute(method, parameters);
	}

	@Test
	void setTestStepReturnsTheDeviceReply() throws Exception {
		// The expected reply is the step byte 05 followed by the data bytes 01 02.
		assertEquals("050102", call("setTestStep", SGTIN, 5, "0102"));
	}

	@Test
	void setTestStepWithoutDataSendsTheLowByteOfTheStepAlone() throws Exception {
		// 0x105 is 261, and only its low byte 0x05 is expected back. The empty data string adds no
		// bytes, so the reply is just "05".
		assertEquals("05", call("setTestStep", SGTIN, 0x105, ""));
	}

	@Test
	void testStateThatIsSetIsReadBack() throws Exception {
		final String sgtin = "0123456789ABCDEF00000002";
		// An SGTIN of its own is used here. The state reads as 0 before any set, setTestState
		// answers with the value it set, and a later get returns 31.
		assertEquals(0, call("getTestState", sgtin));
		assertEquals(31, call("setTestState", sgtin, 31));
		assertEquals(31, call("getTestState", sgtin));
	}

	@Test
	void commandsWithoutResultAnswerEmpty() {
		// assertAll runs all four calls and reports every one that fails, not just the first.
		// executeAdapterEmcCommand is the only one of them called without an SGTIN.
		assertAll(() -> assertEquals("", call("setServiceInstallMode", SGTIN, "00112233445566778899AABBCCDDEEFF")),
				() -> assertEquals("", call("sendEmcCommand", SGTIN, 3)), () -> assertEquals("", call("sendEmcData", SGTIN, "0A0B")),
				() -> assertEquals("", call("executeAdapterEmcCommand", 2, "01")));
	}

	@Test
	void keyDataIsTheGeneratedKey() throws Exception {
		final String masterKey = (String) call("getMasterKeyData", SGTIN, 1, 2);
		final String localKey = (String) call("getLocalKeyData", SGTIN, 1, 2);
		// 32 upper-case hex digits make 16 bytes. The two keys must also differ for the same SGTIN
		// and indices.
		assertTrue(masterKey.matches("[0-9A-F]{32}"), masterKey);
		assertTrue(localKey.matches("[0-9A-F]{32}"), localKey);
		assertNotEquals(masterKey, localKey);
	}

	@Test
	void unknownSgtinIsAFault() {
		// The server's fault string arrives as the message of the XmlRpcException.
		final XmlRpcException fault = assertThrows(XmlRpcException.class, () -> call("setTestState", "FFFFFFFFFFFFFFFFFFFFFFFF", 1));
		assertEquals("No device known with that SGTIN", fault.getMessage());
	}

	@Test
	void noMasterAccessPointFailsAndUnregistersTheQueue() {
		final Vertx vertx = Vertx.vertx();
		try {
			// The only access point in the shared map the handler reads is built with false, which
			// is the case the test name calls having no master access point.
			vertx.sharedData().getLocalMap("devicemanagement.accesspoints").put("AP-SLAVE", new AccessPoint("AP-SLAVE", false));
			final ExtendedLegacyServiceHandler handler = new ExtendedLegacyServiceHandler(vertx);
			assertThrows(RpcRemoteException.class, () -> handler.setServiceInstallMode(SGTIN, "00"));
			// queueMap is reachable from the test, and it must be empty after the failed call, so
			// that call may leave no entry behind.
			assertTrue(handler.queueMap.isEmpty());
		} finally {
			// Closing in finally stops this Vert.x instance's threads even when an assertion
			// fails.
			vertx.close();
		}
	}

	@Test
	void productionToolRequestLayoutAndNoReplyWithinTimeout() throws Exception {
		final Vertx vertx = Vertx.vertx();
		try {
			vertx.sharedData().getLocalMap("devicemanagement.accesspoints").put("AP-0001", new AccessPoint("AP-0001", true));
			final CompletableFuture<JsonObject> sent = new CompletableFuture<>();
			// The consumer is registered before the handler runs, so the outgoing command is
			// caught. complete keeps only the first message body.
			vertx.eventBus().<JsonObject>consumer("backend.command.hmip", message -> sent.complete(message.body()));
			final ExtendedLegacyServiceHandler handler = new ExtendedLegacyServiceHandler(vertx);
			// Nothing on this Vert.x instance answers the command, so the smallest positive
			// timeout lets the call fail quickly.
			handler.responseTimeout = 1;

			final RpcRemoteException fault = assertThrows(RpcRemoteException.class, () -> handler.getLocalKeyData(SGTIN, 7, 9));

			assertEquals("No response from the backend", fault.getMessage());
			// The 24-digit SGTIN gives 12 bytes. Together with the 4 repeated bytes and the two
			// indices 7 and 9, the expected data is 18 bytes long.
			assertEquals(1, sent.get().getInteger("command.commandType"));
			// SGTIN bytes 0 to 11, bytes 8 to 11 again, then index A and index C
			assertArrayEquals(new byte[] { 0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF, 0, 0, 0, 1, 0, 0, 0, 1, 7, 9 },
					sent.get().getBinary("command.data"));
		} finally {
			vertx.close();
		}
	}

}
