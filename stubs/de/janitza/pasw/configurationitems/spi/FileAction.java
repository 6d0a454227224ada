/* Stands in for the host application's API (not served by any registry): only the members this plug-in calls. */
package de.janitza.pasw.configurationitems.spi;

public enum FileAction {
    Modify,
    Override
}
