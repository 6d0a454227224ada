/*
 * Builds spreadsheet reports with Aspose.Cells and writes them as XLS, XLSX, PDF or HTML, picked
 * from the output file's extension. Calls must run in order: openWorkbook creates m_Workbook, then
 * subclasses fill it, then closeWorkbook saves it. openWorkbook reuses the existing output file
 * when the action is Modify, or starts a workbook with no sheets, and can load a template from a
 * class resource. closeWorkbook recalculates formulas, moves the selection to A1 and saves, then
 * strips the output directory from links in HTML output. Other helpers format device names, SI
 * prefixes, cell number formats, month and day names, and value names and units.
 */
package de.com.galvezo.core;

import com.aspose.cells.DateTime;
import com.aspose.cells.Encoding;
import com.aspose.cells.FileFormatType;
import com.aspose.cells.HtmlExportDataOptions;
import com.aspose.cells.HtmlHiddenColDisplayType;
import com.aspose.cells.HtmlHiddenRowDisplayType;
import com.aspose.cells.HtmlSaveOptions;
import com.aspose.cells.PdfSaveOptions;
import com.aspose.cells.PdfSecurityOptions;
import com.aspose.cells.SaveFormat;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;

import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.format.core.format.api.specs.IDecimalFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IPartFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.format.IValueFormatContextProvider;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.format.valuename.Style;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;

public class AsposeCellsReport {

    /**
     * Only used in the constructors, to fetch the formatting services from the project's lookup.
     */
    final protected Project          m_Project;
    /**
     * Modify makes openWorkbook append to an existing output file. Override makes closeWorkbook
     * delete that file before saving.
     */
    protected FileAction             m_FileAction;

    /**
     * Its ending (.xls, .xlsx, .pdf, .html) picks the save format in both openWorkbook and
     * closeWorkbook. addOutputFilenameExtension can rename it but keeps that ending.
     */
    protected String                 m_OutputFilename;
    /**
     * Stays null when the three-argument constructor is used.
     */
    protected IHistoricalMeasuresProvider m_HistoricalMeasuresProvider;

    protected final IValueFormatContextProvider m_ValueFormatContextProv;
    protected final IFloatFormatFactory m_FloatFormatFac;
    protected final IValueNameFormatterFactory m_ValueNameFormatterFac;

    /**
     * Null until openWorkbook runs. closeWorkbook throws an IOException if it is still null.
     */
    protected Workbook m_Workbook;
    /**
     * Set only when openWorkbook gets a template path, otherwise null.
     */
    protected Workbook m_Template;

    /**
     * Is used internally to create an export file
     *
     * @param project Project to process
     * @param outputFilename Path of the output file
     * @param fileAction Defines, whether the file must be overwritten or not
     */
    AsposeCellsReport(Project project, final String outputFilename, final FileAction fileAction) {
        m_Project = project;
        m_FileAction = fileAction;
        m_OutputFilename = outputFilename;
        m_Workbook = null;
        m_Template = null;

        // NetBeans Lookup.lookup returns null when no instance is registered. In that case the
        // value and unit helpers below fail when they are called.
        m_ValueFormatContextProv = m_Project.getLookup().lookup(IValueFormatContextProvider.class);
        m_FloatFormatFac = Lookup.getDefault().lookup(IFloatFormatFactory.class);
        m_ValueNameFormatterFac = m_Project.getLookup().lookup(IValueNameFormatterFactory.class);

        m_HistoricalMeasuresProvider = null;
    }

    /**
     * Same setup as the first constructor, but keeps the given historical measures provider.
     */
    AsposeCellsReport(Project project, final String outputFilename, final FileAction fileAction, final IHistoricalMeasuresProvider histMeasuresProv) {
        m_Project = project;
        m_FileAction = fileAction;
        m_OutputFilename = outputFilename;
        m_Workbook = null;
        m_Template = null;

        m_ValueFormatContextProv = m_Project.getLookup().lookup(IValueFormatContextProvider.class);
        m_FloatFormatFac = Lookup.getDefault().lookup(IFloatFormatFactory.class);
        m_ValueNameFormatterFac = m_Project.getLookup().lookup(IValueNameFormatterFactory.class);

        m_HistoricalMeasuresProvider = histMeasuresProv;
    }

    /**
     * Open the file
     *
     * @throws Exception
     */
    protected void openWorkbook() throws Exception {
        // Opens without a template, so m_Template stays null.
        openWorkbook(null);
    }

     /**
     * Open the file, optionally loading a template workbook
     *
     * @param template Resource path of the template file
     * @throws Exception
     */
    protected void openWorkbook(String template) throws Exception {
        InputStream appendIn = null;
        InputStream templateIn = null;
        try {
            // An existing file is read in so that new sheets are added to it. A missing file falls
            // through to the fresh workbook created below.
            if (m_FileAction.equals(FileAction.Modify)) {
                File appendFile = FileSystems.getDefault().getPath(m_OutputFilename).toFile();
                if (appendFile.exists()) {
                    appendIn = new FileInputStream(appendFile);
                    m_Workbook = new Workbook(appendIn);
                }
            }

            if (template != null) {
                // Class.getResourceAsStream resolves a path without a leading "/" relative to this
                // class's package.
                templateIn = getClass().getResourceAsStream(template);
                m_Template = new Workbook(templateIn);
            }

        } finally {
            // Both streams are closed here, whether the workbooks loaded or loading threw.
            if (appendIn != null) {
                appendIn.close();
            }
            if (templateIn != null) {
                templateIn.close();
            }
        }

        // Reached when the action is not Modify or no output file existed yet. Dropping the
        // built-in sheet means the saved file holds only the sheets the caller adds.
        if (m_Workbook == null) {
            m_Workbook = new Workbook();
            m_Workbook.getWorksheets().removeAt(0); // Remove the default worksheet
        }

        // The JVM default locale is used, so workbook number and date formatting follow the user's
        // settings.
        m_Workbook.getSettings().setLocale(Locale.getDefault());

        // Save file format
        if (m_OutputFilename.endsWith(".xls")) {
            m_Workbook.setFileFormat(FileFormatType.EXCEL_97_TO_2003);
        } else if (m_OutputFilename.endsWith(".xlsx")) {
            m_Workbook.setFileFormat(FileFormatType.XLSX);
        } else if (m_OutputFilename.endsWith(".pdf")) {
            m_Workbook.setFileFormat(FileFormatType.PDF);
        } else if (m_OutputFilename.endsWith(".html")) {
            m_Workbook.setFileFormat(FileFormatType.HTML);
        } else {
            // The suffix checks are case-sensitive. For example, "Report.XLSX" or "report.htm"
            // ends here even though the workbook was already created.
            throw new Exception("File type is not supported!");
        }
    }

    /**
     * Close the file
     *
     * @throws IOException
     * @throws Exception
     */
    public void closeWorkbook() throws Exception {
        if (m_Workbook == null) {
            // Reached when openWorkbook was never called or threw before it created a workbook.
            throw new IOException("General error");
        }

        File file = FileSystems.getDefault().getPath(m_OutputFilename).toFile();
        // Only Override deletes the old file first, and a failed delete stops the save. Other
        // actions write through a new FileOutputStream at the same path.
        if (m_FileAction.equals(FileAction.Override) && file.exists()) {
            if (!file.delete()) {
                throw new IOException(String.format("Error deleting file %s", file.getAbsolutePath()));
            }
        }

        // Generate formula value before saving
        m_Workbook.calculateFormula();

        // Puts every sheet's selection at A1 and makes the first sheet active, so the file opens
        // at the top-left of the first sheet.
        m_Workbook.getWorksheets().forEach((s) -> {
            ((Worksheet) s).setActiveCell("A1");
        });
        m_Workbook.getWorksheets().setActiveSheetIndex(0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A workbook keeps no PDF format: setFileFormat(FileFormatType.PDF) leaves it at XLSX,
            // so the extension tells PDF apart.
            if (m_Workbook.getFileFormat() == FileFormatType.XLSX && !m_OutputFilename.endsWith(".pdf")) {
                m_Workbook.save(out, SaveFormat.XLSX);
            } else if (m_Workbook.getFileFormat() == FileFormatType.EXCEL_97_TO_2003) {
                m_Workbook.save(out, SaveFormat.EXCEL_97_TO_2003);
            } else if (m_OutputFilename.endsWith(".pdf")) {
                // The PDF allows printing at full quality but not filling in forms.
                PdfSecurityOptions pdfSecurityOptions = new PdfSecurityOptions();
                pdfSecurityOptions.setPrintPermission(true);
                pdfSecurityOptions.setFillFormsPermission(false);
                pdfSecurityOptions.setFullQualityPrintPermission(true);
                pdfSecurityOptions.setOwnerPassword("");
                pdfSecurityOptions.setUserPassword("");

                PdfSaveOptions pdfSaveOptions = new PdfSaveOptions();
                pdfSaveOptions.setCreatedTime(DateTime.getNow());
                pdfSaveOptions.setSecurityOptions(pdfSecurityOptions);

                m_Workbook.save(out, pdfSaveOptions);
            } else if (m_Workbook.getFileFormat() == FileFormatType.HTML) {
                // HTML is written as UTF-8 with images inlined as base64. Hidden sheets are left
                // out, and hidden rows and columns stay hidden.
                HtmlSaveOptions htmlSaveOptions = new HtmlSaveOptions(SaveFormat.HTML);
                htmlSaveOptions.setEncoding(Encoding.getUTF8());
                htmlSaveOptions.setExportImagesAsBase64(true);
                htmlSaveOptions.getImageOptions().setTransparent(true);
                htmlSaveOptions.setExportDataOptions(HtmlExportDataOptions.ALL);
                htmlSaveOptions.setExportHiddenWorksheet(false);
                htmlSaveOptions.setHiddenColDisplayType(HtmlHiddenColDisplayType.HIDDEN);
                htmlSaveOptions.setHiddenRowDisplayType(HtmlHiddenRowDisplayType.HIDDEN);
                htmlSaveOptions.setPresentationPreference(true);
                // Cuts the 5-character ".html" suffix to name the folder for attached files. For
                // example, "C:/out/report.html" gives "C:/out/report".
                String dir = m_OutputFilename.substring(0, m_OutputFilename.length() - 5);
                htmlSaveOptions.setCreateDirectory(true);
                htmlSaveOptions.setAttachedFilesDirectory(dir);
                m_Workbook.save(out, htmlSaveOptions);
                fixHtmlOutputLinks(); // remove the folder name before the used files
            }
        }
    }

    /**
     * Decides whether a measure point overlaps the range startDate..endDate enough to be used.
     * Both bounds are inclusive, so a point that only touches a boundary still counts as inside.
     */
    protected static boolean isMeasurePointValid(IMeasurePoint mp, long startDate, long endDate) {
        boolean isValid = true;

        // if mpStart > mpEnd -> Dont use mp
        // if mp not in Time Interval -> Dont use mp
        // if Time Interval in mp -> Use mp
        // if mpStart before timeIntervalStart and mpEnd after timeIntervalEnd -> Use mp
        // if only mpStart before timeIntervalStart and >= 50% mp in Interval -> Use mp  else -> Dont use mp
        // if only mpEnd after timeIntervalEnd and 50% mp in Interval -> Use mp else -> Dont use mp

        long mpStart = mp.getStartDate();
        long mpEnd = mp.getEndDate();

        boolean endBeforeStart = mpEnd < mpStart;
        boolean isOutOfInterval = (mpStart < startDate && mpEnd < startDate)
                || (mpStart > endDate && mpEnd > endDate);

        boolean isAllWithinInterval = mpStart >= startDate && mpEnd <= endDate;
        if (endBeforeStart || isOutOfInterval) {
            isValid = false;
        } else if (isAllWithinInterval) {
            isValid = true;
        } else {
            // Always greater than zero here. A zero-length point either lies within the range or
            // outside it, and both cases are handled above, so the divisions below never divide by
            // zero.
            long durationValue = mpEnd - mpStart;

            boolean mpStartBeforeIntervalStart = mpStart < startDate;
            boolean mpEndAfterIntervalEnd = mpEnd > endDate;

            // The point covers the whole range, so it is used however small the range's share of
            // it is.
            if (mpStartBeforeIntervalStart && mpEndAfterIntervalEnd) {
                isValid = true;
            } else if (mpStartBeforeIntervalStart) {
                // Example with the range 100..200 and the point 60..160: 100 minus 60 gives 100 as
                // the duration. 160 minus 100 gives 60 inside the range, and 60 / 100 = 0.6
                // passes. With the point 40..140, the share is 0.4 and fails.
                double partInInterval = mpEnd - startDate;
                isValid = partInInterval / durationValue >= 0.5;
            } else {
                // Example with the range 100..200 and the point 150..260: 200 minus 150 gives 50
                // inside, and 50 / 110 ≈ 0.45 fails.
                double partInInterval = endDate - mpStart;
                isValid = partInInterval / durationValue >= 0.5;
            }
        }
        return isValid;
    }

    /**
     * Remove the output directory path in front of all links
     */
    private void fixHtmlOutputLinks() {
        // Takes the directory part of the output path as written. For example,
        // "C:/out/report.html" gives "C:/out/", and deleting it makes links into "C:/out/report"
        // relative. A bare file name gives an empty search text, which changes nothing.
        String name = FileSystems.getDefault().getPath(m_OutputFilename).getFileName().toString();
        String path = m_OutputFilename.substring(0, m_OutputFilename.length() - name.length());
        replaceInFile(m_OutputFilename, path, "");
    }

    /**
     * Replace a partial text in a file
     *
     * @param fileName Path of the file
     * @param search Text to be found
     * @param replace Replacement text
     */
    private void replaceInFile(String fileName, String search, String replace) {
        // The whole file is read into memory and its reader closed before it is rewritten, because
        // opening the PrintWriter empties the same file.
        List<String> lines = new ArrayList<>();
        try {
            BufferedReader in = new BufferedReader(new FileReader(fileName, StandardCharsets.UTF_8));
            String line = in.readLine();
            while (line != null) {
                // Pattern.quote makes the search text literal, so path characters such as '\' or
                // '.' are not read as regex syntax.
                lines.add(line.replaceAll(Pattern.quote(search), replace));
                line = in.readLine();
            }
            in.close();
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        }
        try {
            PrintWriter out = new PrintWriter(fileName, StandardCharsets.UTF_8);
            for (String l : lines) {
                // Lines are rewritten with the platform line separator, in the UTF-8 they were saved in.
                out.println(l);
            }
            out.close();
        } catch (IOException ex) {
        }
    }

    public static String getDeviceName(IValue val) {
        // Optional.map turns a missing device tag or a null DeviceInformation into an empty
        // result, which falls back to "Dev?".
        return val.lookup(IDeviceTag.class)
                .map(IDeviceTag::getDevice)
                .map(d -> d.getLookup().lookup(DeviceInformation.class))
                .map(DeviceInformation::getName)
                .orElse("Dev?");
    }

    /**
     * Same chain as getDeviceName but reads the description, with the same "Dev?" fallback.
     */
    public static String getDeviceDescription(IValue val) {
        return val.lookup(IDeviceTag.class)
                .map(IDeviceTag::getDevice)
                .map(d -> d.getLookup().lookup(DeviceInformation.class))
                .map(DeviceInformation::getDescription)
                .orElse("Dev?");
    }

    /**
     * Same chain again, returning 0 when the device or its information is missing.
     */
    public static int getDeviceId(IValue val) {
        return val.lookup(IDeviceTag.class)
                .map(IDeviceTag::getDevice)
                .map(d -> d.getLookup().lookup(DeviceInformation.class))
                .map(DeviceInformation::getDeviceId)
                .orElse(0);
    }

    /**
     * Keeps a single preset prefix. Otherwise it sets KILO as the fixed scale on the context and
     * returns it. Optional.get throws NoSuchElementException if the context has no IScaleSpec.
     */
    public static SiPrefix useKiloOrPresetFixed(IFormatContext ctx) {
        IScaleSpec scSpec = ctx.lookup(IScaleSpec.class).get();
        EnumSet<SiPrefix> scaleRange = scSpec.getScaleRange();
        if (scaleRange.size() == 1) {
            // With exactly one element, copying it out through forEach is how the method reads the
            // set's only prefix.
            List<SiPrefix> prefix = new ArrayList<>(1);
            scaleRange.forEach(new Consumer<SiPrefix>() {
                @Override
                public void accept(SiPrefix t) {
                    prefix.add(t);
                }
            });
            return prefix.get(0);
        }
        // more than 1
        scSpec.setFixedScale(SiPrefix.KILO);
        return SiPrefix.KILO;
    }

    /**
     * Builds an Excel number format with as many decimals as the minimum fraction digits, or 3
     * when there is no decimal spec. For example, 2 with separators gives "#,##0.00", and 0
     * without gives "0".
     */
    public static String getCustomCellFormat(IFormatContext ctx, boolean showThousandSeparator) {
        int decimalPlaces = ctx.lookup(IDecimalFormatSpec.class).map(IDecimalFormatSpec::getMinimumFractionDigits).orElse(3);
        StringBuilder sb = showThousandSeparator ? new StringBuilder("#,##0") : new StringBuilder("0");
        if (decimalPlaces > 0) {
            sb.append(".");
        }
        for (int i = 0; i < decimalPlaces; i++) {
            sb.append("0");
        }
        return sb.toString();
    }

    public static String getMonthName(int monthId) {
        // Names the month in the default locale.
        DateFormat sdf = new SimpleDateFormat("MMMM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 first so that a lenient Calendar does not roll over. For example, on
        // the 31st, setting February would otherwise land in March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // monthId follows Calendar.MONTH, which counts from 0 for January.
        calendar.set(Calendar.MONTH, monthId);
        return sdf.format(calendar.getTime());
    }

    public static String getDayName(int dayId) {
        DateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // dayId follows Calendar.DAY_OF_WEEK, from SUNDAY = 1 to SATURDAY = 7. The name uses the
        // default locale.
        calendar.set(Calendar.DAY_OF_WEEK, dayId);
        return sdf.format(calendar.getTime());
    }

    protected String getValueName(IValue val) {
        // Uses the long style for the value's own name. getValueType uses the long style for its
        // type.
        return m_ValueNameFormatterFac.forValue(Style.Long).format(val);
    }

    protected String getValueType(IValue val) {
        return m_ValueNameFormatterFac.forType(Style.Long).format(val);
    }

    protected String getValueUnit(IValue val) {
        // Applies the same prefix rule as getFormatContext, so the unit matches the scaled numbers
        // in the cells.
        IFormatContext ctx = m_ValueFormatContextProv.forValue(val);
        useKiloOrPresetFixed(ctx);
        ctx.lookup(IPartFormatSpec.class).ifPresent(x -> {
            x.setValuePartVisible(false);
            x.setPostfixPartVisible(true);
        });
        IFloatFormat floatFormat = m_FloatFormatFac.forContext(ctx);
        // The dummy number is never shown, because the value part is hidden. Only the postfix, the
        // unit with its SI prefix, is returned.
        return floatFormat.format(123.45f);
    }

    public IFormatContext getFormatContext(IValue val) {
        // Callers get a context already fixed to the preset prefix or to kilo, as decided by
        // useKiloOrPresetFixed.
        IFormatContext ctx = m_ValueFormatContextProv.forValue(val);
        useKiloOrPresetFixed(ctx);
        return ctx;
    }

    protected void addOutputFilenameExtension(final String extension) {
        // The name must contain a dot, or substring(0, -1) throws. Text goes before the last dot,
        // so "report.xlsx" with "_overview" becomes "report_overview.xlsx".
        int ext = m_OutputFilename.lastIndexOf(".");

        m_OutputFilename = m_OutputFilename.substring(0, ext) + extension + m_OutputFilename.substring(ext);
    }

}
