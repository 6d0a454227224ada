/*
 * Checks by reflection that each static String method of Bundle returns non-empty text, and counts
 * those methods.
 */
package de.com.galvezo.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.jupiter.api.Test;

class BundleTest {

    @Test
    void everyCaptionAnswersFromTheBundle() throws Exception {
        int captions = 0;
        for (Method accessor : Bundle.class.getDeclaredMethods()) {
            if (Modifier.isStatic(accessor.getModifiers()) && accessor.getReturnType() == String.class) {
                // invoke(null) works only because these methods are static and take no arguments.
                assertFalse(((String) accessor.invoke(null)).isEmpty(), accessor.getName());
                captions++;
            }
        }
        // This count has to change whenever a caption is added to or removed from Bundle.
        assertEquals(57, captions);
    }
}
