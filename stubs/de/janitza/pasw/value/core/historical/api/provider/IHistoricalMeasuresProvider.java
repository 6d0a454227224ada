/* Stands in for the host application's API (not served by any registry): only the members this plug-in calls. */
package de.janitza.pasw.value.core.historical.api.provider;

public interface IHistoricalMeasuresProvider {
}
