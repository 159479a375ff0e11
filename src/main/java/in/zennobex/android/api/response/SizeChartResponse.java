/*
 * Holds a list of size charts, each with unit strings, parameter names, measure types, notes,
 * image URLs and rows of values. The string constants give the codes a chart's fields are compared
 * against: L or W for a parameter's measure type, in or cm for length, kg or lb for weight, and NA
 * as a placeholder tag.
 */
package in.zennobex.android.api.response;

import java.util.ArrayList;

public class SizeChartResponse extends ActionResponse {

    /**
     * Measure type codes for entries of parameterMeasureTypeList; L marks a length parameter and W
     * a weight parameter.
     */
    public static final String MEASURE_LENGTH_TYPE = "L";
    public static final String MEASURE_WEIGHT_TYPE = "W";
    /**
     * Tag string NA, kept alongside the unit and measure codes.
     */
    public static final String NA_TAG = "NA";
    public static final String LENGTH_UNIT_IN = "in";
    public static final String LENGTH_UNIT_CM = "cm";
    public static final String WEIGHT_UNIT_KG = "kg";
    public static final String WEIGHT_UNIT_LB = "lb";

    /**
     * One chart: the list fields describe columns, with parameterNamesList and
     * parameterMeasureTypeList naming each column and giving its kind, and lengthUnit and
     * weightUnit holding one of the unit constants above.
     */
    public static class SizeChartDTO {
        public String importantInfo;
        public ArrayList<String> parameterMeasureTypeList;
        public String illustrationImageUrl;
        public String lengthUnit;
        public String weightUnit;
        public ArrayList<String> notesList;
        public ArrayList<SizeChartParameterValueDTO> sizeChartParameterValueDTOList;
        public ArrayList<String> cueImageUrlList;
        public ArrayList<String> parameterNamesList;
    }
    /**
     * One chart row; valueList holds its cell values as strings.
     */
    public static class SizeChartParameterValueDTO {
        public ArrayList<String> valueList;
    }

    public ArrayList<SizeChartDTO> sizeChartDTOList;
}
