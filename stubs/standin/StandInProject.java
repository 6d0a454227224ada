/*
 * Stands in for the host's project: its lookup holds the value format context provider and the
 * value name formatters, for the stand-in values.
 */
package standin;

import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.format.IValueFormatContextProvider;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatter;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.format.valuename.Style;

import java.util.EnumSet;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public class StandInProject implements Project {

    /** Decimals of every value, as the host's default format settings give them. */
    private static final int DECIMALS = 2;

    private final IValueFormatContextProvider contexts = value ->
            new StandInFormatContext(((StandInValue) value).unit, EnumSet.allOf(SiPrefix.class), DECIMALS);

    private final IValueNameFormatterFactory names = new IValueNameFormatterFactory() {
        @Override
        public IValueNameFormatter forValue(Style style) {
            return value -> ((StandInValue) value).name;
        }

        @Override
        public IValueNameFormatter forType(Style style) {
            return value -> ((StandInValue) value).type;
        }
    };

    /** No project folder: the reports do not use it. */
    @Override
    public FileObject getProjectDirectory() {
        return null;
    }

    @Override
    public Lookup getLookup() {
        return Lookups.fixed(contexts, names);
    }
}
