/*
 * Serves maintenance RPC calls (install mode with a key, device test steps and test states, EMC
 * commands and data, and production-tool key requests) by turning each into a command DTO sent to
 * the "backend.command.hmip" event bus address and then blocking until a reply arrives. Every
 * method follows one pattern: take a fresh request ID, register a ShareableResponseQueue for it in
 * the inherited queueMap, send the command, poll that queue for up to responseTimeout seconds,
 * check the reply, and remove the queue in a finally block. setTestStep also registers its queue
 * in serviceQueueMap under a second key derived from the step number. Missing devices or access
 * points and interrupted waits are turned into RPC remote exceptions through NotificationUtil.
 */
package de.eq3.cbcs.legacy.bidcos.rpc;

import de.eq3.cbcs.devicemanagement.IAccessPoint;
import de.eq3.cbcs.devicemanagement.IDevice;
import de.eq3.cbcs.legacy.bidcos.rpc.internal.AccessPointUtil;
import de.eq3.cbcs.legacy.bidcos.rpc.internal.DeviceUtil;
import de.eq3.cbcs.legacy.bidcos.rpc.internal.NotificationUtil;
import de.eq3.cbcs.legacy.bidcos.rpc.internal.ShareableResponseQueue;
import de.eq3.cbcs.legacy.communication.rpc.RpcMethod;
import de.eq3.cbcs.server.core.backend.AccessPointNotFoundException;
import de.eq3.cbcs.server.core.backend.DeviceNotFoundException;
import de.eq3.cbcs.util.EQ3LoggerFactory;
import de.eq3.cbcs.util.IEQ3Logger;
import de.eq3.cbcs.util.core.ByteArrayUtils;
import de.eq3.cbcs.vertx.eventbus.dto.command.AccessPointEmcCommandDTO;
import de.eq3.cbcs.vertx.eventbus.dto.command.AccessPointProductionToolCommandDTO;
import de.eq3.cbcs.vertx.eventbus.dto.command.BackendCommandType;
import de.eq3.cbcs.vertx.eventbus.dto.command.DeviceCommandDTO;
import de.eq3.cbcs.vertx.eventbus.dto.command.DeviceInclusionWithKeyCommandDTO;
import de.eq3.cbcs.vertx.eventbus.dto.command.DeviceRawApplicationFrameCommandDTO;
import de.eq3.cbcs.vertx.eventbus.dto.command.ICommandDTO;
import de.eq3.cbcs.vertx.eventbus.dto.notification.BackendNotificationType;
import de.eq3.cbcs.vertx.eventbus.dto.notification.DeviceRawApplicationFrameNotificationDTO;
import de.eq3.cbcs.vertx.eventbus.dto.notification.ProductionToolKeyGenerationNotificationDTO;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.core.shareddata.LocalMap;

import java.util.concurrent.TimeUnit;

/**
 * RPC layer extension - handler for legacy requests, which are related to the maintenance e. g. device test mode
 */
public class ExtendedLegacyServiceHandler extends LegacyServiceHandler implements IExtendedServiceApi {

	private static final IEQ3Logger log = EQ3LoggerFactory.getLogger(ExtendedLegacyServiceHandler.class);
	/**
	 * Second routing table for replies, keyed by 0x8000 plus the test step rather than by request
	 * ID; only setTestStep adds and removes entries here.
	 */
	protected LocalMap<Integer, ShareableResponseQueue> serviceQueueMap;

	public ExtendedLegacyServiceHandler(final Vertx vertx) {
		super(vertx);
		// A Vert.x local map is looked up by name, so every caller in the same Vert.x instance
		// that asks for this name shares these entries.
		serviceQueueMap = this.vertx.sharedData().getLocalMap("legacy.service.response.queue");
	}

	@Override
	@RpcMethod("setServiceInstallMode")
	public void setServiceInstallMode(final String sgtin, final String key) {

		// The ID is taken before the try block so the finally block can always remove the queue
		// registered under it.
		final int requestID = getNextRequestID();
		try {
			final ShareableResponseQueue q = new ShareableResponseQueue();
			// The queue is registered before the command is sent, so it is in place for the whole
			// time a reply to this requestID can arrive.
			queueMap.put(requestID, q);
			// Throws AccessPointNotFoundException when no master access point exists; the catch
			// below turns that into an RPC error, and the finally block still removes the queue.
			final IAccessPoint accessPoint = AccessPointUtil.getFirstMasterAccessPoint(vertx);
			final byte[] inclusionKey = ByteArrayUtils.getBytes(key);
			final ICommandDTO commandDTO = new DeviceInclusionWithKeyCommandDTO(accessPoint.getID(), sgtin, "legacy", requestID,
					BackendCommandType.SERVICE_INCLUSION_ONE_WITH_KEY, inclusionKey);
			vertx.eventBus().send("backend.command.hmip", commandDTO.toJson());
			// Blocks the calling thread for at most responseTimeout seconds; the result is then
			// passed to NotificationUtil, which decides whether it counts as success.
			final JsonObject result = q.poll(responseTimeout, TimeUnit.SECONDS);
			if (!NotificationUtil.isResponseSuccessful(result)) {
				throw NotificationUtil.getRpcRemoteException(result);
			}
		} catch (final AccessPointNotFoundException e) {
			log.trace("No access point known, install mode could not be set");
			throw NotificationUtil.getRpcRemoteException(e);
		} catch (final InterruptedException e) {
			log.trace("The waiting for the answer was interrupted", e);
			throw NotificationUtil.getRpcRemoteException(e);
		} finally {
			// Removal in finally runs on success, on error and on timeout alike, so queueMap does
			// not keep entries for finished calls.
			queueMap.remove(requestID);
		}
	}

	@Override
	@RpcMethod("setTestStep")
	public String setTestStep(final String sgtin, final int testStep, final String testStepData) {

		final int requestID = getNextRequestID();
		// Example: testStep 3 gives 0x8003 (32771); testStep 0x105 gives 0x8105. Computed outside
		// the try so the finally block can remove it.
		final int serviceRequestId = 0x00008000 + testStep;
		try {

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called for address: {}; testStep: {}; requestID: {}", "setTestStep", sgtin, testStep, requestID);
			}

			final ShareableResponseQueue q = new ShareableResponseQueue();
			// The same queue object goes into both maps, so a reply found under either the service
			// key or the request ID lands in this one queue.
			serviceQueueMap.put(serviceRequestId, q);
			queueMap.put(requestID, q);

			// An empty payload is kept when testStepData is null or empty, so the frame then holds
			// only the step byte.
			byte[] testStepPayload = new byte[] {};
			if ((testStepData != null) && (!testStepData.isEmpty())) {
				testStepPayload = ByteArrayUtils.getBytes(testStepData);
			}
			// Frame layout: byte 0 is the step number and the payload follows from byte 1.
			// Example: a 2-byte payload gives a 3-byte frame.
			final byte[] data = new byte[testStepPayload.length + 1];
			System.arraycopy(testStepPayload, 0, data, 1, testStepPayload.length);
			// Only the low 8 bits of testStep fit in the frame; testStep 0x105 is sent as 0x05,
			// while serviceRequestId keeps the full value 0x8105.
			data[0] = (byte) (testStep & 0x000000FF);

			final String deviceID = DeviceUtil.getDeviceID(sgtin, vertx);
			final IDevice device = DeviceUtil.getDevice(deviceID, vertx);

			// A null device is turned into DeviceNotFoundException, so it takes the same RPC error
			// path as an unknown address.
			if (device == null) {
				throw new DeviceNotFoundException();
			}

			// The command is sent to the access point the device is attached to, not to the first
			// master access point.
			final DeviceRawApplicationFrameCommandDTO commandDTO = new DeviceRawApplicationFrameCommandDTO(device.getAccessPoint().getID(), deviceID,
					"legacy", requestID, BackendCommandType.DEVICE_EXECUTE_TEST_STEP, data);
			vertx.eventBus().send("backend.command.hmip", commandDTO.toJson());

			final JsonObject result = q.poll(responseTimeout, TimeUnit.SECONDS);
			// Success here means only that the reply is a REPORT_DEVICE_TEST_RESULT notification;
			// a null reply (nothing arrived) fails.
			if (!isResponseSuccessfull(result, BackendNotificationType.REPORT_DEVICE_TEST_RESULT)) {
				throw NotificationUtil.getRpcRemoteException(result);
			}

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called finished for address: {}; testStep: {}; requestID: {}", "setTestStep", sgtin, testStep, requestID);
			}

			final DeviceRawApplicationFrameNotificationDTO deviceTestResultNotificationDTO = new DeviceRawApplicationFrameNotificationDTO();
			deviceTestResultNotificationDTO.init(result);
			// Returns the device's raw reply payload from the notification as a string built by
			// ByteArrayUtils.getHexString.
			return ByteArrayUtils.getHexString(deviceTestResultNotificationDTO.getApplicationFramePayloadRaw());
		} catch (final InterruptedException e) {
			log.trace("The waiting for the answer was interrupted", e);
			throw NotificationUtil.getRpcRemoteException(e);
		} catch (final DeviceNotFoundException e) {
			log.trace("No device known with that address");
			throw NotificationUtil.getRpcRemoteException(e);
		} finally {
			// Both keys are removed so neither map keeps a queue after the call ends.
			this.serviceQueueMap.remove(serviceRequestId);
			queueMap.remove(requestID);
		}

	}

	@Override
	@RpcMethod("setTestState")
	public int setTestState(final String sgtin, final int testState) {

		final int requestID = getNextRequestID();
		try {

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called for address: {}; testState: {}; requestID: {}", "setTestState", sgtin, testState, requestID);
			}

			final ShareableResponseQueue q = new ShareableResponseQueue();
			queueMap.put(requestID, q);

			// The cast keeps only the low byte; testState 300 is sent as 44 (300 − 256).
			final byte[] data = new byte[] { (byte) testState };
			final String deviceID = DeviceUtil.getDeviceID(sgtin, vertx);
			final IDevice device = DeviceUtil.getDevice(deviceID, vertx);

			if (device == null) {
				throw new DeviceNotFoundException();
			}

			final DeviceRawApplicationFrameCommandDTO commandDTO = new DeviceRawApplicationFrameCommandDTO(device.getAccessPoint().getID(), deviceID,
					"legacy", requestID, BackendCommandType.DEVICE_SET_TEST_STATE, data);
			vertx.eventBus().send("backend.command.hmip", commandDTO.toJson());

			final JsonObject result = q.poll(responseTimeout, TimeUnit.SECONDS);
			// The reply must be a REPORT_DEVICE_TEST_STATE notification; getTestState expects the
			// same type.
			if (!isResponseSuccessfull(result, BackendNotificationType.REPORT_DEVICE_TEST_STATE)) {
				throw NotificationUtil.getRpcRemoteException(result);
			}

			final DeviceRawApplicationFrameNotificationDTO deviceTestResultNotificationDTO = new DeviceRawApplicationFrameNotificationDTO();
			deviceTestResultNotificationDTO.init(result);
			final String dataHexString = ByteArrayUtils.getHexString(deviceTestResultNotificationDTO.getApplicationFramePayloadRaw());

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called finished for address: {}; response testState: {}; requestID: {}", "setTestState", sgtin, dataHexString,
						requestID);
			}

			// The payload string is read in base 16, so "2C" returns 44. A string beyond the int
			// range throws NumberFormatException, which neither catch handles; the finally block
			// still runs.
			return Integer.parseInt(dataHexString, 16);
		} catch (final InterruptedException e) {
			log.trace("The waiting for the answer was interrupted", e);
			throw NotificationUtil.getRpcRemoteException(e);
		} catch (final DeviceNotFoundException e) {
			log.trace("No device known with that address");
			throw NotificationUtil.getRpcRemoteException(e);
		} finally {
			queueMap.remove(requestID);
		}
	}

	@Override
	@RpcMethod("getTestState")
	public int getTestState(final String sgtin) {

		final int requestID = getNextRequestID();
		try {

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called for address: {}; requestID: {}", "getTestState", sgtin, requestID);

			}

			final ShareableResponseQueue q = new ShareableResponseQueue();
			queueMap.put(requestID, q);

			final String deviceID = DeviceUtil.getDeviceID(sgtin, vertx);
			final IDevice device = DeviceUtil.getDevice(deviceID, vertx);

			if (device == null) {
				throw new DeviceNotFoundException();
			}

			// A plain device command with no payload; the reply is read exactly as in
			// setTestState.
			final DeviceCommandDTO commandDTO = new DeviceCommandDTO(device.getAccessPoint().getID(), deviceID, "legacy", requestID,
					BackendCommandType.DEVICE_GET_TEST_STATE);
			vertx.eventBus().send("backend.command.hmip", commandDTO.toJson());

			final JsonObject result = q.poll(responseTimeout, TimeUnit.SECONDS);
			if (!isResponseSuccessfull(result, BackendNotificationType.REPORT_DEVICE_TEST_STATE)) {
				throw NotificationUtil.getRpcRemoteException(result);
			}

			final DeviceRawApplicationFrameNotificationDTO deviceTestResultNotificationDTO = new DeviceRawApplicationFrameNotificationDTO();
			deviceTestResultNotificationDTO.init(result);
			final String dataHexString = ByteArrayUtils.getHexString(deviceTestResultNotificationDTO.getApplicationFramePayloadRaw());

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called finished for address: {}; response testState: {}; requestID: {}", "getTestState", sgtin, dataHexString,
						requestID);
			}

			// Same base-16 conversion as setTestState, with the same behaviour for oversized
			// values.
			return Integer.parseInt(dataHexString, 16);
		} catch (final InterruptedException e) {
			log.trace("The waiting for the answer was interrupted", e);
			throw NotificationUtil.getRpcRemoteException(e);
		} catch (final DeviceNotFoundException e) {
			log.trace("No device known with that address");
			throw NotificationUtil.getRpcRemoteException(e);
		} finally {
			queueMap.remove(requestID);
		}

	}

	@Override
	@RpcMethod("sendEmcCommand")
	public void sendEmcCommand(final String sgtin, final int emcCommand) {
		final int requestID = getNextRequestID();
		try {

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called for address: {}; requestID: {}", "sendEmcCommand", sgtin, requestID);
			}

			final ShareableResponseQueue q = new ShareableResponseQueue();
			queueMap.put(requestID, q);

			final String deviceID = DeviceUtil.getDeviceID(sgtin, vertx);
			final IDevice device = DeviceUtil.getDevice(deviceID, vertx);

			if (device == null) {
				throw new DeviceNotFoundException();
			}

			// Only the low byte of emcCommand is sent, in a one-byte frame.
			final byte[] data = new byte[] { (byte) emcCommand };

			final DeviceRawApplicationFrameCommandDTO commandDTO = new DeviceRawApplicationFrameCommandDTO(device.getAccessPoint().getID(), deviceID,
					"legacy", requestID, BackendCommandType.DEVICE_EXECUTE_EMC_COMMAND, data);
			vertx.eventBus().send("backend.command.hmip", commandDTO.toJson());

			final JsonObject result = q.poll(responseTimeout, TimeUnit.SECONDS);
			// EMC commands and data are judged by the generic success check, not by an expected
			// notification type.
			if (!NotificationUtil.isResponseSuccessful(result)) {
				throw NotificationUtil.getRpcRemoteException(result);
			}
		} catch (final InterruptedException e) {
			log.trace("The waiting for the answer was interrupted", e);
			throw NotificationUtil.getRpcRemoteException(e);
		} catch (final DeviceNotFoundException e) {
			log.trace("No device known with that address");
			throw NotificationUtil.getRpcRemoteException(e);
		} finally {
			queueMap.remove(requestID);
		}

	}

	@Override
	@RpcMethod("sendEmcData")
	public void sendEmcData(final String sgtin, final String emcData) {
		final int requestID = getNextRequestID();
		try {

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called for address: {}; requestID: {}", "sendEmcData", sgtin, requestID);
			}

			final ShareableResponseQueue q = new ShareableResponseQueue();
			queueMap.put(requestID, q);

			final String deviceID = DeviceUtil.getDeviceID(sgtin, vertx);
			final IDevice device = DeviceUtil.getDevice(deviceID, vertx);

			if (device == null) {
				throw new DeviceNotFoundException();
			}

			// The whole emcData string is converted and sent as the frame, with no leading command
			// byte.
			final byte[] data = ByteArrayUtils.getBytes(emcData);

			final DeviceRawApplicationFrameCommandDTO commandDTO = new DeviceRawApplicationFrameCommandDTO(device.getAccessPoint().getID(), deviceID,
					"legacy", requestID, BackendCommandType.DEVICE_SEND_EMC_DATA, data);
			vertx.eventBus().send("backend.command.hmip", commandDTO.toJson());

			final JsonObject result = q.poll(responseTimeout, TimeUnit.SECONDS);
			if (!NotificationUtil.isResponseSuccessful(result)) {
				throw NotificationUtil.getRpcRemoteException(result);
			}
		} catch (final InterruptedException e) {
			log.trace("The waiting for the answer was interrupted", e);
			throw NotificationUtil.getRpcRemoteException(e);
		} catch (final DeviceNotFoundException e) {
			log.trace("No device known with that address");
			throw NotificationUtil.getRpcRemoteException(e);
		} finally {
			queueMap.remove(requestID);
		}

	}

	@RpcMethod("executeAdapterEmcCommand")
	@Override
	public void executeAdapterEmcCommand(final int emcCommand, final String emcData) {
		final int requestID = getNextRequestID();
		try {

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called for command: {}; requestID: {}", "executeAdapterEmcCommand", emcCommand, requestID);
			}

			final ShareableResponseQueue q = new ShareableResponseQueue();
			queueMap.put(requestID, q);

			// Unlike the device EMC calls, this command targets the first master access point, so
			// no device lookup takes place.
			final IAccessPoint accessPoint = AccessPointUtil.getFirstMasterAccessPoint(vertx);

			final byte[] data = ByteArrayUtils.getBytes(emcData);

			final AccessPointEmcCommandDTO commandDTO = new AccessPointEmcCommandDTO(accessPoint.getID(), "legacy", requestID);
			// Command type and data are set on the DTO separately rather than packed into one
			// frame.
			commandDTO.setEmcCommandType(emcCommand);
			commandDTO.setEmcCommandData(data);

			vertx.eventBus().send("backend.command.hmip", commandDTO.toJson());

			final JsonObject result = q.poll(responseTimeout, TimeUnit.SECONDS);
			if (!NotificationUtil.isResponseSuccessful(result)) {
				throw NotificationUtil.getRpcRemoteException(result);
			}
		} catch (final InterruptedException e) {
			log.trace("The waiting for the answer was interrupted", e);
			throw NotificationUtil.getRpcRemoteException(e);
		} catch (final AccessPointNotFoundException e) {
			log.trace("No access point known, install mode could not be set");
			throw NotificationUtil.getRpcRemoteException(e);
		} finally {
			queueMap.remove(requestID);
		}

	}

	@RpcMethod("getMasterKeyData")
	@Override
	public String getMasterKeyData(final String sgtin, final int indexA, final int indexB) {
		final int requestID = getNextRequestID();
		try {

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called for sgtin: {}; requestID: {}", "getMasterKeyData", sgtin, requestID);
			}

			final ShareableResponseQueue q = new ShareableResponseQueue();
			queueMap.put(requestID, q);

			final IAccessPoint accessPoint = AccessPointUtil.getFirstMasterAccessPoint(vertx);

			// Build command data
			final byte[] sgtinBytes = ByteArrayUtils.getBytes(sgtin);
			// Layout: bytes 0–15 come from the SGTIN, byte 16 is indexA and byte 17 is indexB.
			final byte[] data = new byte[18];

			// Copy the first 12 SGTIN bytes, then repeat bytes 8 to 11
			for (int i = 0; i < 16; i++) {
				if (i < 12) {
					// The conversion of sgtin must yield at least 12 bytes; fewer throw
					// ArrayIndexOutOfBoundsException, which neither catch handles.
					data[i] = sgtinBytes[i];
				} else {
					// For i = 12..15, i − 4 reads SGTIN bytes 8..11, so data[12] equals data[8]
					// and data[15] equals data[11].
					data[i] = sgtinBytes[i - 4];
				}
			}

			// Copy index A
			data[16] = (byte) indexA;

			// Copy index B
			data[17] = (byte) indexB;

			final AccessPointProductionToolCommandDTO commandDTO = new AccessPointProductionToolCommandDTO(accessPoint.getID(),
					"legacy", requestID);
			// Type 0 marks this request; getLocalKeyData sends the same frame layout with type 1.
			commandDTO.setProductionToolCommandType(0);
			commandDTO.setProductionToolCommandData(data);

			vertx.eventBus().send("backend.command.hmip", commandDTO.toJson());

			final JsonObject result = q.poll(responseTimeout, TimeUnit.SECONDS);
			if (!NotificationUtil.isResponseSuccessful(result)) {
				throw NotificationUtil.getRpcRemoteException(result);
			}
			// The reply is read straight from the "inclusion.otk" field; if that field is absent,
			// the empty default array is converted and returned instead.
			final byte[] responseData = result.getBinary("inclusion.otk", new byte[0]);
			return ByteArrayUtils.getHexString(responseData);
		} catch (final InterruptedException e) {
			log.trace("The waiting for the answer was interrupted", e);
			throw NotificationUtil.getRpcRemoteException(e);
		} catch (final AccessPointNotFoundException e) {
			log.trace("No access point known, install mode could not be set");
			throw NotificationUtil.getRpcRemoteException(e);
		} finally {
			queueMap.remove(requestID);
		}
	}

	@RpcMethod("getLocalKeyData")
	@Override
	public String getLocalKeyData(final String sgtin, final int indexA, final int indexC) {
		final int requestID = getNextRequestID();
		try {

			if (log.isTraceEnabled()) {
				log.trace("RPCMethod: {} called for sgtin: {}; requestID: {}", "getLocalKeyData", sgtin, requestID);
			}

			final ShareableResponseQueue q = new ShareableResponseQueue();
			queueMap.put(requestID, q);

			final IAccessPoint accessPoint = AccessPointUtil.getFirstMasterAccessPoint(vertx);

			// Build command data
			final byte[] sgtinBytes = ByteArrayUtils.getBytes(sgtin);
			// Same 18-byte layout as getMasterKeyData, with indexC in place of indexB in byte 17.
			final byte[] data = new byte[18];

			// Copy the first 12 SGTIN bytes, then repeat bytes 8 to 11
			for (int i = 0; i < 16; i++) {
				if (i < 12) {
					data[i] = sgtinBytes[i];
				} else {
					data[i] = sgtinBytes[i - 4];
				}
			}

			// Copy index A
			data[16] = (byte) indexA;

			// Copy index C
			data[17] = (byte) indexC;

			final AccessPointProductionToolCommandDTO commandDTO = new AccessPointProductionToolCommandDTO(accessPoint.getID(),
					"legacy", requestID);
			// Type 1 separates this request from getMasterKeyData's type 0, which shares the frame
			// layout.
			commandDTO.setProductionToolCommandType(1);
			commandDTO.setProductionToolCommandData(data);

			vertx.eventBus().send("backend.command.hmip", commandDTO.toJson());

			final JsonObject result = q.poll(responseTimeout, TimeUnit.SECONDS);
			if (!NotificationUtil.isResponseSuccessful(result)) {
				throw NotificationUtil.getRpcRemoteException(result);
			}
			// Unlike getMasterKeyData, this reply is parsed through
			// ProductionToolKeyGenerationNotificationDTO, and its generated key is returned.
			final ProductionToolKeyGenerationNotificationDTO keyGenerationNotificationDTO = new ProductionToolKeyGenerationNotificationDTO();
			keyGenerationNotificationDTO.init(result);
			return ByteArrayUtils.getHexString(keyGenerationNotificationDTO.getGeneratedKey());
		} catch (final InterruptedException e) {
			log.trace("The waiting for the answer was interrupted", e);
			throw NotificationUtil.getRpcRemoteException(e);
		} catch (final AccessPointNotFoundException e) {
			log.trace("No access point known, install mode could not be set");
			throw NotificationUtil.getRpcRemoteException(e);
		} finally {
			queueMap.remove(requestID);
		}

	}

	/**
	 * Checks only the notification type: null gives false, and a reply of any other type gives
	 * false even if the reply itself carries no error.
	 */
	private boolean isResponseSuccessfull(final JsonObject response, final BackendNotificationType expectedNotificationtype) {
		if (response == null) {
			return false;
		}
		final BackendNotificationType notificationType = NotificationUtil.getNotificationType(response);
		if (notificationType == expectedNotificationtype) {
			return true;
		}
		return false;
	}

}
