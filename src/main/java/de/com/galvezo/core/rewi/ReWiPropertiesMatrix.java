/*
 * Describes the matrix export for GridVis, rating it as recommended and offering a preview image
 * read from a resource path that includes the value of getBranding().
 */
package de.com.galvezo.core.rewi;

import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportRating;

import java.awt.Image;

/**
 * Specifications for the built-in matrix export
 */
public class ReWiPropertiesMatrix extends AbstractReWiProperties
{
    private final static String PREVIEW_PATH = "/de/com/galvezo/PQ-Matrix_" + getBranding() + ".png";

    /**
     * Shared by all instances; a constructor loads it only while it is still null, so later
     * instances reuse the image already loaded.
     */
    private static Image IMAGE = null;

    public ReWiPropertiesMatrix(IGridVisScript gridVis)
    {
        super(gridVis);

        if (ReWiPropertiesMatrix.IMAGE == null)
        {
            ReWiPropertiesMatrix.IMAGE = loadPreview(gridVis, PREVIEW_PATH);
        }
    }

    @Override
    public DataExportRating getRating()
    {
        return DataExportRating.Recommended;
    }

    public Image getPreview()
    {
        return IMAGE;
    }
}
