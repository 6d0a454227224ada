/* Stands in for the host application's API (not served by any registry): only the members this plug-in calls. */
package de.janitza.pasw.format.core.format.api;

import java.util.Optional;

public interface IFormatContext {

    <T> Optional<T> lookup(Class<T> type);
}
