/*
 * ID, SGTIN and access point of a device; DeviceUtil searches devices by SGTIN.
 */
package de.eq3.cbcs.devicemanagement;

public interface IDevice {

	String getID();

	String getSgtin();

	IAccessPoint getAccessPoint();

}
