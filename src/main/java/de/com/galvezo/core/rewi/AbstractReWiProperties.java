package de.com.galvezo.core.rewi;

import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportRating;

import java.awt.Image;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.openide.util.NbBundle;

/**
 * Base of the specifications of a built-in export
 */
public abstract class AbstractReWiProperties
{
    protected final IGridVisScript m_gridVis;

    public AbstractReWiProperties(IGridVisScript gridVis)
    {
        m_gridVis = gridVis;
    }

    public abstract DataExportRating getRating();

    /**
     * The host's branding token, or null when the host sets none.
     */
    protected static String getBranding()
    {
        return NbBundle.getBranding();
    }

    /**
     * Loads the preview image at the given classpath resource, or null when there is none.
     */
    protected Image loadPreview(IGridVisScript gridVis, String path)
    {
        URL url = AbstractReWiProperties.class.getResource(path);
        if (url == null)
        {
            return null;
        }
        try
        {
            return ImageIO.read(url);
        }
        catch (IOException ex)
        {
            throw new UncheckedIOException(ex);
        }
    }
}
