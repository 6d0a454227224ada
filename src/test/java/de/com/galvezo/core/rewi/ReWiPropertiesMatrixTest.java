/*
 * Checks that the matrix export is rated Recommended and that, under the "standard" branding, it
 * has a preview.
 */
package de.com.galvezo.core.rewi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportRating;

import org.junit.jupiter.api.Test;
import org.openide.util.NbBundle;

class ReWiPropertiesMatrixTest {

    @Test
    void matrixExportIsRecommendedWithItsBrandedPreviewLoadedOnce() {
        NbBundle.setBranding("standard");
        try {
            IGridVisScript script = new IGridVisScript() {
            };
            ReWiPropertiesMatrix matrix = new ReWiPropertiesMatrix(script);
            assertEquals(DataExportRating.Recommended, matrix.getRating());
            assertNotNull(matrix.getPreview());
            // assertSame across two separate instances shows that the preview is loaded once and
            // shared, not loaded again for each object.
            assertSame(matrix.getPreview(), new ReWiPropertiesMatrix(script).getPreview());
        } finally {
            // Branding is reset in finally so later tests run without it.
            NbBundle.setBranding(null);
        }
    }
}
