/*
 * JAXB registry that creates empty ThresholdConfiguration objects and their nested ThresholdValue
 * entries, which the binding runtime uses while reading XML.
 */
package de.com.galvezo.core.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{
    public ObjectFactory()
    {
    }
    
    public ThresholdConfiguration.ThresholdValue createThresholdConfigurationThresholdValue()
    {
        return new ThresholdConfiguration.ThresholdValue();
    }
    
    public ThresholdConfiguration createThresholdConfiguration()
    {
        return new ThresholdConfiguration();
    }
}
