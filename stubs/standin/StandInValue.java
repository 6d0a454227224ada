/*
 * Stands in for a measured value of the host: its name, type and unit, and a device tag when a
 * device is given.
 */
package standin;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.value.core.api.IValue;

import java.util.Optional;

import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public class StandInValue implements IValue {

    final String name;
    final String type;
    final String unit;
    private final Lookup lookup;

    public StandInValue(String name, String type, String unit, DeviceInformation device) {
        this.name = name;
        this.type = type;
        this.unit = unit;
        Lookup.Provider deviceNode = () -> Lookups.singleton(device);
        IDeviceTag tag = () -> deviceNode;
        lookup = device == null ? Lookup.EMPTY : Lookups.singleton(tag);
    }

    @Override
    public <T> Optional<T> lookup(Class<T> type) {
        return Optional.ofNullable(lookup.lookup(type));
    }
}
