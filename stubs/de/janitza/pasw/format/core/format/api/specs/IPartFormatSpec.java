/* Stands in for the host application's API (not served by any registry): only the members this plug-in calls. */
package de.janitza.pasw.format.core.format.api.specs;

public interface IPartFormatSpec {

    /** Shows or hides the number itself. */
    void setValuePartVisible(boolean visible);

    /** Shows or hides the prefix and unit after the number. */
    void setPostfixPartVisible(boolean visible);
}
