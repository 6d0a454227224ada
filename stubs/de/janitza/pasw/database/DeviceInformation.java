/* Stands in for the host application's API (not served by any registry): only the members this plug-in calls. */
package de.janitza.pasw.database;

public class DeviceInformation {

    private final String name;
    private final String description;
    private final int deviceId;

    public DeviceInformation(String name, String description, int deviceId) {
        this.name = name;
        this.description = description;
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getDeviceId() {
        return deviceId;
    }
}
