/* Stands in for the host application's API (not served by any registry): only the members this plug-in calls. */
package de.janitza.pasw.format.core.format.api.specs;

public enum SiPrefix {
    NONE("", 1),
    KILO("k", 1e3),
    MEGA("M", 1e6);

    private final String symbol;
    private final double factor;

    SiPrefix(String symbol, double factor) {
        this.symbol = symbol;
        this.factor = factor;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getFactor() {
        return factor;
    }
}
