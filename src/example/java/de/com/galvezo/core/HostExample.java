/*
 * Runs the host's side of the plug-in outside the host and prints what it gets. It first lists
 * each NBM that the shared plug-in providers in the default lookup offer. It then builds the
 * matrix export properties and prints their rating and preview size. Last, it opens a report
 * workbook, writes one row per value argument into a new sheet, and closes the workbook to the
 * output file. netbeans.home must be set before the lookup is asked, because the install-folder
 * locator resolves files under it.
 */
package de.com.galvezo.core;

import com.aspose.cells.Cells;
import com.aspose.cells.WorksheetCollection;

import de.com.galvezo.core.rewi.ReWiPropertiesMatrix;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;
import de.janitza.pasw.value.core.api.IValue;

import java.awt.Image;
import java.io.InputStream;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import standin.StandInProject;
import standin.StandInValue;

/**
 * Does the host's part: offers the plug-in's NBM files, describes the matrix export and writes a
 * report of the given values.
 * Arguments: INSTALL_DIR OUTPUT_FILE FILE_ACTION [DEVICE:VALUE:UNIT:NUMBER ...]
 */
public class HostExample {

    public static void main(String[] args) throws Exception {
        System.setProperty("netbeans.home", args[0]);
        for (ISharedPluginSourceProvider provider : Lookup.getDefault().lookupAll(ISharedPluginSourceProvider.class)) {
            INbmFileDescription nbm = provider.getPlugin();
            try (InputStream in = nbm.getPlugin()) {
                // Each stream is read to its end only so its length in bytes can be printed, and
                // try-with-resources closes it.
                System.out.printf("%s %s: %d bytes%n", nbm.getUniqueName(), nbm.getVersion(), in.readAllBytes().length);
            }
        }

        // Branding is set before the matrix is built, as the matrix test does before it asks for a
        // preview.
        NbBundle.setBranding("standard");
        ReWiPropertiesMatrix matrix = new ReWiPropertiesMatrix(new IGridVisScript() {
        });
        Image preview = matrix.getPreview();
        System.out.printf("matrix export: %s, preview %dx%d%n", matrix.getRating(), preview.getWidth(null), preview.getHeight(null));

        // FileAction.valueOf needs args[2] to be exactly "Modify" or "Override", and any other
        // text throws IllegalArgumentException.
        AsposeCellsReport report = new AsposeCellsReport(new StandInProject(), args[1], FileAction.valueOf(args[2])) {
        };
        // openWorkbook has to run before m_Workbook is used, and closeWorkbook without it fails
        // with "General error".
        report.openWorkbook();
        // A new sheet with a free default name, so Modify can add to an earlier report
        WorksheetCollection sheets = report.m_Workbook.getWorksheets();
        Cells cells = sheets.get(sheets.add()).getCells();
        // Value arguments start at args[3], so that argument fills sheet row 0. For example,
        // "Meter1:Power:W:12500" writes Meter1, the value name, the formatted 12500 and the unit
        // into columns A to D.
        for (int row = 3; row < args.length; row++) {
            String[] parts = args[row].split(":");
            // Each argument needs four colon-separated parts. The device id is row - 2, so the
            // first device gets id 1, and the value type is always "Mean".
            IValue value = new StandInValue(parts[1], "Mean", parts[2], new DeviceInformation(parts[0], "", row - 2));
            cells.get(row - 3, 0).putValue(AsposeCellsReport.getDeviceName(value));
            cells.get(row - 3, 1).putValue(report.getValueName(value));
            // The number goes through the value's own format context, so the project's kilo
            // scaling applies and 12500 W shows in kW.
            cells.get(row - 3, 2).putValue(report.m_FloatFormatFac.forContext(report.getFormatContext(value)).format(Float.parseFloat(parts[3])));
            cells.get(row - 3, 3).putValue(report.getValueUnit(value));
        }
        // closeWorkbook writes the workbook in the format that the output file's extension names.
        report.closeWorkbook();
        System.out.println("report: " + report.m_OutputFilename);
    }
}
