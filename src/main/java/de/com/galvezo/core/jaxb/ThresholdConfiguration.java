/*
 * Binds a threshold configuration document with JAXB. The root holds a list of ThresholdValue
 * entries, and each entry names a measured value and gives its lower and upper threshold. Field
 * access lets JAXB fill the protected fields directly, while the getters only read them.
 */
package de.com.galvezo.core.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a threshold configuration XML: the thresholds of each measured value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"thresholdValue"})
@XmlRootElement(name = "ThresholdConfiguration")
public class ThresholdConfiguration
{
    // This stays null until JAXB adds the first entry or getThresholdValue is called.
    @XmlElement(name = "ThresholdValue")
    protected List<ThresholdConfiguration.ThresholdValue> thresholdValue;

    public List<ThresholdConfiguration.ThresholdValue> getThresholdValue()
    {
        if (thresholdValue == null)
        {
            // The list is created lazily so callers always get a live list, and adding to the
            // returned list changes the configuration itself.
            thresholdValue = new ArrayList<>();
        }
        return thresholdValue;
    }

    /**
     * The lower and upper threshold of one measured value.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"measuredValue", "lowerThreshold", "upperThreshold"})
    public static class ThresholdValue
    {
        @XmlElement(name = "MeasuredValue", required = true)
        protected String measuredValue;
        // These are primitive doubles, so a missing LowerThreshold or UpperThreshold element
        // leaves 0.0 rather than an absent value.
        @XmlElement(name = "LowerThreshold")
        protected double lowerThreshold;
        @XmlElement(name = "UpperThreshold")
        protected double upperThreshold;

        public String getMeasuredValue()
        {
            return measuredValue;
        }

        public double getLowerThreshold()
        {
            return lowerThreshold;
        }

        public double getUpperThreshold()
        {
            return upperThreshold;
        }
    }
}
