/*
 * Tests AsposeCellsReport through a small subclass. The workbook tests write files into a JUnit
 * temporary folder and check them by reopening them with Aspose or by reading their first bytes.
 * The other tests cover the file type checks and error messages, Modify against Override,
 * templates, output name extensions, and measure point validity against an interval. They also
 * cover device and value captions, kilo scaling, cell number formats and locale-dependent month
 * and day names.
 */
package de.com.galvezo.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.cells.FileFormatType;
import com.aspose.cells.Workbook;

import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInFormatContext;
import standin.StandInProject;
import standin.StandInValue;

class AsposeCellsReportTest {

    /**
     * JUnit gives each test a new empty folder, so a file written by one test never carries into
     * another.
     */
    @TempDir
    Path dir;

    /** A report as the plug-in's reports are: a subclass on the host's project. */
    private static class Report extends AsposeCellsReport {
        Report(Path file, FileAction action) {
            // The path's string form becomes the report's output file name.
            super(new StandInProject(), file.toString(), action);
        }
    }

    /** Writes one sheet with one caption and closes the workbook to the file. */
    private static Report write(Path file, FileAction action, String sheet) throws Exception {
        Report report = new Report(file, action);
        report.openWorkbook();
        // The sheet gets a name so the tests can find it by that name after reopening the file.
        report.m_Workbook.getWorksheets().add(sheet).getCells().get("A1").putValue("caption");
        report.closeWorkbook();
        return report;
    }

    private static String start(Path file, int length) throws IOException {
        // ISO-8859-1 maps each byte to one char, so the result matches byte signatures such as
        // "%PDF". It throws if the file is shorter than length.
        return new String(Files.readAllBytes(file), 0, length, StandardCharsets.ISO_8859_1);
    }

    @Test
    void workbookIsSavedInTheFormatOfItsExtension() throws Exception {
        write(dir.resolve("r.xlsx"), FileAction.Override, "Data");
        Workbook xlsx = new Workbook(dir.resolve("r.xlsx").toString());
        assertEquals(FileFormatType.XLSX, xlsx.getFileFormat());
        assertNotNull(xlsx.getWorksheets().get("Data"));

        write(dir.resolve("r.xls"), FileAction.Override, "Data");
        // The .xls is checked by its leading bytes rather than by getFileFormat, and is then
        // reopened to find the sheet.
        assertEquals("\u00d0\u00cf\u0011\u00e0", start(dir.resolve("r.xls"), 4));
        assertNotNull(new Workbook(dir.resolve("r.xls").toString()).getWorksheets().get("Data"));

        write(dir.resolve("r.pdf"), FileAction.Override, "Data");
        // A PDF can't be reopened as a workbook, so only its leading bytes are checked.
        assertEquals("%PDF", start(dir.resolve("r.pdf"), 4));

        write(dir.resolve("r.html"), FileAction.Override, "Data");
        String html = Files.readString(dir.resolve("r.html"));
        // HTML output puts each sheet in a folder named after the file, beside it, and links it by
        // a relative path. The absolute temp path must therefore not appear in the page.
        assertTrue(html.contains("r/sheet001.htm"));
        assertFalse(html.contains(dir.toString()));
        assertTrue(Files.exists(dir.resolve("r/sheet001.htm")));
    }

    @Test
    void htmlKeepsNonAsciiTextAndFolderNames() throws Exception {
        // Tests run with the default charset windows-1252 (see pom.xml), as on a Windows host
        Path file = Files.createDirectories(dir.resolve("M\u00e4rz")).resolve("r.html");
        write(file, FileAction.Override, "\u041d\u0430\u043f\u0440\u044f\u0436\u0435\u043d\u0438\u0435");
        // Files.readString decodes as UTF-8 and throws on malformed input. So this passes only if
        // the page is UTF-8 with the Cyrillic sheet name as plain characters.
        String html = Files.readString(file);
        assertTrue(html.contains("\u041d\u0430\u043f\u0440\u044f\u0436\u0435\u043d\u0438\u0435"));
        // The quotes make sure the link is exactly the relative path, with no part of the folder
        // name before it.
        assertTrue(html.contains("\"r/sheet001.htm\""));
    }

    @Test
    void modifyAddsToTheFileAndOverrideReplacesIt() throws Exception {
        Path file = dir.resolve("r.xlsx");
        write(file, FileAction.Override, "First");
        // Modify opens the existing file and adds a sheet, so First survives. Override on the next
        // write starts a new workbook and drops First.
        write(file, FileAction.Modify, "Second");
        Workbook modified = new Workbook(file.toString());
        assertNotNull(modified.getWorksheets().get("First"));
        assertNotNull(modified.getWorksheets().get("Second"));

        write(file, FileAction.Override, "Third");
        Workbook replaced = new Workbook(file.toString());
        assertNull(replaced.getWorksheets().get("First"));
        assertNotNull(replaced.getWorksheets().get("Third"));
    }

    @Test
    void templateComesFromTheClasspath() throws Exception {
        Report report = new Report(dir.resolve("r.xlsx"), FileAction.Override);
        // The leading "/" resolves the resource from the classpath root. The template goes into
        // m_Template, separate from m_Workbook.
        report.openWorkbook("/de/com/galvezo/core/template.xlsx");
        assertNotNull(report.m_Template.getWorksheets().get("Template"));
    }

    @Test
    void unsupportedTypeAndCloseBeforeOpenFail() {
        Report text = new Report(dir.resolve("r.txt"), FileAction.Override);
        // A .txt extension matches no supported type, so openWorkbook fails. Only its message is
        // checked because the thrown type is plain Exception.
        assertEquals("File type is not supported!", assertThrows(Exception.class, text::openWorkbook).getMessage());
        Report unopened = new Report(dir.resolve("r.xlsx"), FileAction.Override);
        assertEquals("General error", assertThrows(IOException.class, unopened::closeWorkbook).getMessage());
    }

    @Test
    void extensionGoesBeforeTheLastDot() throws Exception {
        Report report = new Report(dir.resolve("r.v1.xlsx"), FileAction.Override);
        // Only the last dot counts, so "r.v1.xlsx" plus "_2" becomes "r.v1_2.xlsx". The extension
        // is added before the workbook is opened.
        report.addOutputFilenameExtension("_2");
        report.openWorkbook();
        report.m_Workbook.getWorksheets().add("Data");
        report.closeWorkbook();
        assertTrue(Files.exists(dir.resolve("r.v1_2.xlsx")));
    }

    /**
     * Checks a point with the given start and end against the interval from 100 to 200.
     */
    private static boolean valid(long start, long end) {
        return AsposeCellsReport.isMeasurePointValid(new IMeasurePoint() {
            @Override
            public long getStartDate() {
                return start;
            }

            @Override
            public long getEndDate() {
                return end;
            }
        }, 100, 200);
    }

    @Test
    void measurePointCountsByItsShareOfTheInterval() {
        assertFalse(valid(160, 120), "end before start");
        assertFalse(valid(20, 50), "before the interval");
        assertFalse(valid(250, 300), "after the interval");
        assertTrue(valid(120, 180), "within");
        assertTrue(valid(50, 250), "around");
        // (50,160) has 60 of its 110 units inside the interval and counts. (50,140) has only 40 of
        // 90 inside and doesn't. (150,250) has exactly 50 of 100 inside and still counts. The
        // limit therefore lies between 44% and 50% of the point's own length.
        assertTrue(valid(50, 160), "starts before, 55% inside");
        assertFalse(valid(50, 140), "starts before, 44% inside");
        assertTrue(valid(150, 250), "ends after, 50% inside");
        assertFalse(valid(160, 250), "ends after, 44% inside");
    }

    @Test
    void deviceCaptionsComeFromTheDeviceTag() {
        IValue tagged = new StandInValue("Power", "Mean", "W", new DeviceInformation("Meter1", "Main feed", 7));
        assertEquals("Meter1", AsposeCellsReport.getDeviceName(tagged));
        assertEquals("Main feed", AsposeCellsReport.getDeviceDescription(tagged));
        assertEquals(7, AsposeCellsReport.getDeviceId(tagged));

        // With no device information, the name and description fall back to "Dev?" and the id
        // falls back to 0.
        IValue untagged = new StandInValue("Power", "Mean", "W", null);
        assertEquals("Dev?", AsposeCellsReport.getDeviceName(untagged));
        assertEquals("Dev?", AsposeCellsReport.getDeviceDescription(untagged));
        assertEquals(0, AsposeCellsReport.getDeviceId(untagged));
    }

    @Test
    void valueCaptionsAndUnitComeFromTheProjectServices() {
        Report report = new Report(dir.resolve("r.xlsx"), FileAction.Override);
        IValue power = new StandInValue("Power", "Mean", "W", null);
        assertEquals("Power", report.getValueName(power));
        assertEquals("Mean", report.getValueType(power));
        // The unit is "kW", not "W", because the report fixes the kilo prefix in the value's
        // format context and the unit carries that prefix.
        assertEquals("kW", report.getValueUnit(power));
        assertTrue(report.m_FloatFormatFac.forContext(report.getFormatContext(power)).format(12500f).endsWith(" kW"));
    }

    @Test
    void kiloScalingUnlessOnePrefixIsPreset() {
        StandInFormatContext ranged = new StandInFormatContext("W", EnumSet.allOf(SiPrefix.class), 2);
        // When every prefix is allowed, the report fixes KILO, so even 5 W formats in kW.
        assertEquals(SiPrefix.KILO, AsposeCellsReport.useKiloOrPresetFixed(ranged));
        assertTrue(ranged.format(5f).endsWith(" kW"));

        StandInFormatContext preset = new StandInFormatContext("W", EnumSet.of(SiPrefix.MEGA), 2);
        // A range of a single prefix counts as preset and is kept, so MEGA gives MW.
        assertEquals(SiPrefix.MEGA, AsposeCellsReport.useKiloOrPresetFixed(preset));
        assertTrue(preset.format(5f).endsWith(" MW"));
    }

    @Test
    void cellFormatFollowsTheDecimalsAndSeparator() {
        IFormatContext two = new StandInFormatContext("W", EnumSet.allOf(SiPrefix.class), 2);
        // Two minimum fraction digits give ".00", and the flag adds the "#,##" grouping. With zero
        // digits there is no decimal part at all.
        assertEquals("#,##0.00", AsposeCellsReport.getCustomCellFormat(two, true));
        assertEquals("0.00", AsposeCellsReport.getCustomCellFormat(two, false));
        IFormatContext none = new StandInFormatContext("W", EnumSet.allOf(SiPrefix.class), 0);
        assertEquals("#,##0", AsposeCellsReport.getCustomCellFormat(none, true));
        IFormatContext withoutSpec = new IFormatContext() {
            @Override
            public <T> Optional<T> lookup(Class<T> type) {
                return Optional.empty();
            }
        };
        // A context without a decimal spec falls back to three decimals.
        assertEquals("0.000", AsposeCellsReport.getCustomCellFormat(withoutSpec, false));
    }

    @Test
    void monthAndDayNamesFollowTheDefaultLocale() {
        Locale before = Locale.getDefault();
        // The names follow the default locale, so GERMANY gives German names. The finally block
        // restores the old locale so other tests in the same JVM keep it.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("Januar", AsposeCellsReport.getMonthName(Calendar.JANUARY));
            assertEquals("Sonntag", AsposeCellsReport.getDayName(Calendar.SUNDAY));
        } finally {
            Locale.setDefault(before);
        }
    }
}
