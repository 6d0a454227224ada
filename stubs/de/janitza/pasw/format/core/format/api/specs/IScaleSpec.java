/* Stands in for the host application's API (not served by any registry): only the members this plug-in calls. */
package de.janitza.pasw.format.core.format.api.specs;

import java.util.EnumSet;

public interface IScaleSpec {

    /** The prefixes a number may be scaled to. */
    EnumSet<SiPrefix> getScaleRange();

    void setFixedScale(SiPrefix prefix);
}
