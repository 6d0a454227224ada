/* Stands in for the host application's API (not served by any registry): only the members this plug-in calls. */
package de.janitza.pasw.device.core.value.api.tag;

import org.openide.util.Lookup;

public interface IDeviceTag {

    /** The tagged device; its lookup holds the device's DeviceInformation. */
    Lookup.Provider getDevice();
}
