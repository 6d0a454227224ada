/*
 * Unmarshals a threshold XML with two entries and checks that each entry's name and both
 * thresholds arrive in document order.
 */
package de.com.galvezo.core.jaxb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class ThresholdConfigurationTest {

    @Test
    void thresholdXmlUnmarshalsIntoItsValues() throws Exception {
        String xml = "<ThresholdConfiguration>"
                + "<ThresholdValue><MeasuredValue>Voltage L1</MeasuredValue><LowerThreshold>207</LowerThreshold><UpperThreshold>253</UpperThreshold></ThresholdValue>"
                + "<ThresholdValue><MeasuredValue>Frequency</MeasuredValue><LowerThreshold>49.5</LowerThreshold><UpperThreshold>50.5</UpperThreshold></ThresholdValue>"
                + "</ThresholdConfiguration>";
        // ThresholdConfiguration carries @XmlRootElement, so unmarshal returns it directly rather
        // than wrapped in a JAXBElement, and the cast holds.
        ThresholdConfiguration config = (ThresholdConfiguration) JAXBContext.newInstance(ObjectFactory.class)
                .createUnmarshaller().unmarshal(new StringReader(xml));

        List<ThresholdConfiguration.ThresholdValue> values = config.getThresholdValue();
        assertEquals(2, values.size());
        assertEquals("Voltage L1", values.get(0).getMeasuredValue());
        // "207" is read as 207.0, and assertEquals widens the expected int to compare it as a
        // double.
        assertEquals(207, values.get(0).getLowerThreshold());
        assertEquals(253, values.get(0).getUpperThreshold());
        assertEquals("Frequency", values.get(1).getMeasuredValue());
        assertEquals(49.5, values.get(1).getLowerThreshold());
        assertEquals(50.5, values.get(1).getUpperThreshold());
    }
}
