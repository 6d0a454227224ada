/*
 * Gives the package its localized texts. Each static method reads one key through NbBundle, from
 * the Bundle.properties of this package, in the current locale. NbBundle throws
 * MissingResourceException when a key is missing, so a wrong key fails only when its accessor is
 * called.
 */
package de.com.galvezo.core;

import org.openide.util.NbBundle;

/**
 * Package-private and cannot be instantiated. Each method name is its key with dots changed to
 * underscores, for example "ConfigurationItemTimerangeLimited.Error.Month".
 */
class Bundle {
    /**
     * This group shares the key prefix "ConfigurationItemTimerangeLimited": a general error with
     * Month and Year variants, and a title.
     */
    static String ConfigurationItemTimerangeLimited_Error() {
        return NbBundle.getMessage(Bundle.class, "ConfigurationItemTimerangeLimited.Error");
    }

    static String ConfigurationItemTimerangeLimited_Error_Month() {
        return NbBundle.getMessage(Bundle.class, "ConfigurationItemTimerangeLimited.Error.Month");
    }

    static String ConfigurationItemTimerangeLimited_Error_Year() {
        return NbBundle.getMessage(Bundle.class, "ConfigurationItemTimerangeLimited.Error.Year");
    }

    static String ConfigurationItemTimerangeLimited_Title() {
        return NbBundle.getMessage(Bundle.class, "ConfigurationItemTimerangeLimited.Title");
    }

    /**
     * The PQ keys come in Title and Desc pairs for PQDevices, PQHeatmap, PQMatrix and PQTable.
     */
    static String PQDevices_Desc() {
        return NbBundle.getMessage(Bundle.class, "PQDevices.Desc");
    }

    static String PQDevices_Title() {
        return NbBundle.getMessage(Bundle.class, "PQDevices.Title");
    }

    static String PQHeatmap_Desc() {
        return NbBundle.getMessage(Bundle.class, "PQHeatmap.Desc");
    }

    static String PQHeatmap_Title() {
        return NbBundle.getMessage(Bundle.class, "PQHeatmap.Title");
    }

    static String PQMatrix_Desc() {
        return NbBundle.getMessage(Bundle.class, "PQMatrix.Desc");
    }

    static String PQMatrix_Title() {
        return NbBundle.getMessage(Bundle.class, "PQMatrix.Title");
    }

    static String PQTable_Desc() {
        return NbBundle.getMessage(Bundle.class, "PQTable.Desc");
    }

    static String PQTable_Title() {
        return NbBundle.getMessage(Bundle.class, "PQTable.Title");
    }

    /**
     * Captions under the "GalveZo" key prefix.
     */
    static String GalveZo_Day() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Day");
    }

    static String GalveZo_Details() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Details");
    }

    static String GalveZo_Device() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Device");
    }

    static String GalveZo_DevicesTotal() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.DevicesTotal");
    }

    static String GalveZo_EffectiveValues() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.EffectiveValues");
    }

    /**
     * The Error.* keys under this prefix hold error texts. Each method reads one key and takes no
     * parameters, so it returns fixed text with nothing filled in.
     */
    static String GalveZo_Error_InvalidPatternMonth() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Error.InvalidPatternMonth");
    }

    static String GalveZo_Error_InvalidPatternYear() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Error.InvalidPatternYear");
    }

    static String GalveZo_Error_InvalidTimerange() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Error.InvalidTimerange");
    }

    static String GalveZo_Error_SheetNames() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Error.SheetNames");
    }

    static String GalveZo_HeatMap() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.HeatMap");
    }

    static String GalveZo_Information() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Information");
    }

    static String GalveZo_LowerThreshold() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.LowerThreshold");
    }

    static String GalveZo_MeasuredValue() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.MeasuredValue");
    }

    static String GalveZo_MeasuredValuesTotal() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.MeasuredValuesTotal");
    }

    static String GalveZo_MeasuringPeriods() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.MeasuringPeriods");
    }

    static String GalveZo_MeasuringPoint() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.MeasuringPoint");
    }

    static String GalveZo_NominalValue() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.NominalValue");
    }

    static String GalveZo_NotPassed() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.NotPassed");
    }

    static String GalveZo_Overview() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Overview");
    }

    static String GalveZo_OverviewPhases() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.OverviewPhases");
    }

    static String GalveZo_Passed() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Passed");
    }

    static String GalveZo_PassedPercentage() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.PassedPercentage");
    }

    static String GalveZo_Period() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Period");
    }

    static String GalveZo_PeriodDay() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.PeriodDay");
    }

    static String GalveZo_PeriodHour() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.PeriodHour");
    }

    static String GalveZo_PeriodMonth() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.PeriodMonth");
    }

    static String GalveZo_PeriodWeek() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.PeriodWeek");
    }

    static String GalveZo_Phases() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Phases");
    }

    static String GalveZo_Quality() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Quality");
    }

    static String GalveZo_Rating() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Rating");
    }

    static String GalveZo_Result() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Result");
    }

    static String GalveZo_ResultFailed() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.ResultFailed");
    }

    static String GalveZo_ResultNotAvailable() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.ResultNotAvailable");
    }

    static String GalveZo_ResultPassed() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.ResultPassed");
    }

    static String GalveZo_SignificancePercentage() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.SignificancePercentage");
    }

    static String GalveZo_TestNotPassed() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.TestNotPassed");
    }

    static String GalveZo_TestPassed() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.TestPassed");
    }

    static String GalveZo_ThresholdMode() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.ThresholdMode");
    }

    static String GalveZo_TimeRange() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.TimeRange");
    }

    static String GalveZo_Total() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Total");
    }

    static String GalveZo_UpperThreshold() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.UpperThreshold");
    }

    static String GalveZo_Week() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Week");
    }

    /**
     * The three Worksheet.* keys follow the locale, so texts read from them differ between
     * languages.
     */
    static String GalveZo_Worksheet_MeasurementHeatmap() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Worksheet.MeasurementHeatmap");
    }

    static String GalveZo_Worksheet_OverviewHeatmap() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Worksheet.OverviewHeatmap");
    }

    static String GalveZo_Worksheet_OverviewList() {
        return NbBundle.getMessage(Bundle.class, "GalveZo.Worksheet.OverviewList");
    }

    /**
     * Prevents instances. All access goes through the static methods.
     */
    private Bundle() {}
}
