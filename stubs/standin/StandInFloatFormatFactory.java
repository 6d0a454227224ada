/* Stands in for the host's float format factory, for the stand-in format contexts. */
package standin;

import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = IFloatFormatFactory.class)
public class StandInFloatFormatFactory implements IFloatFormatFactory {

    @Override
    public IFloatFormat forContext(IFormatContext context) {
        return ((StandInFormatContext) context)::format;
    }
}
