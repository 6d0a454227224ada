/* Stands in for the host application's API (not served by any registry): only the members this plug-in calls. */
package de.janitza.pasw.value.core.format.valuename;

public interface IValueNameFormatterFactory {

    /** Formats a value's name. */
    IValueNameFormatter forValue(Style style);

    /** Formats a value's type. */
    IValueNameFormatter forType(Style style);
}
