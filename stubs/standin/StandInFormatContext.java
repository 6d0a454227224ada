/*
 * Stands in for the host's format context of a value: it is its own scale, decimal and part spec,
 * and formats a number as those specs say.
 */
package standin;

import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.specs.IDecimalFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IPartFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;

import java.util.EnumSet;
import java.util.Optional;

public class StandInFormatContext implements IFormatContext, IScaleSpec, IDecimalFormatSpec, IPartFormatSpec {

    private final String unit;
    private final EnumSet<SiPrefix> scaleRange;
    private final int decimals;
    private SiPrefix fixedScale;
    private boolean valuePartVisible = true;
    private boolean postfixPartVisible = true;

    public StandInFormatContext(String unit, EnumSet<SiPrefix> scaleRange, int decimals) {
        this.unit = unit;
        this.scaleRange = scaleRange;
        this.decimals = decimals;
    }

    @Override
    public <T> Optional<T> lookup(Class<T> type) {
        return type.isInstance(this) ? Optional.of(type.cast(this)) : Optional.empty();
    }

    @Override
    public EnumSet<SiPrefix> getScaleRange() {
        return scaleRange;
    }

    @Override
    public void setFixedScale(SiPrefix prefix) {
        fixedScale = prefix;
    }

    @Override
    public int getMinimumFractionDigits() {
        return decimals;
    }

    @Override
    public void setValuePartVisible(boolean visible) {
        valuePartVisible = visible;
    }

    @Override
    public void setPostfixPartVisible(boolean visible) {
        postfixPartVisible = visible;
    }

    /** Scales by the fixed prefix, else by the largest prefix of the range that the number reaches. */
    public String format(float value) {
        SiPrefix prefix = fixedScale;
        if (prefix == null) {
            prefix = scaleRange.iterator().next();
            for (SiPrefix p : scaleRange) {
                if (Math.abs(value) >= p.getFactor()) {
                    prefix = p;
                }
            }
        }
        String number = String.format("%." + decimals + "f", value / prefix.getFactor());
        String postfix = prefix.getSymbol() + unit;
        if (valuePartVisible && postfixPartVisible) {
            return number + " " + postfix;
        }
        return valuePartVisible ? number : postfixPartVisible ? postfix : "";
    }
}
