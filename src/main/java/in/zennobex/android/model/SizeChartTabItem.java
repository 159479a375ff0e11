/*
 * Converts one size-chart cell between units when it is built, then returns it in whichever unit
 * is asked for. The constructor fills typeValues with inches at slot 0, centimetres at 1, pounds
 * at 2 and kilograms at 3. It converts the given value from its stated unit through a
 * UnitConversionInterface that rounds to one decimal. getDisplayValue then picks a slot by unit
 * name and remembers that choice in currentValue. A value of "NA" is shown as "-" in every filled
 * slot.
 */
package in.zennobex.android.model;

import android.text.TextUtils;

import in.zennobex.android.infer.NumberConverter;
import in.zennobex.android.util.RegularValidate;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Container model to hold conversion units of
 * Length (Length values in Cm and Inch)
 * Weight (weight values in Kg and Pound)
 */

public class SizeChartTabItem implements Serializable {

    private final String value;
    /**
     * Starts as centimetres for a length cell, kilograms for a weight cell, or the raw value (or
     * "-") otherwise; getDisplayValue overwrites it.
     */
    private String currentValue;
    private final String valueType;
    /**
     * Only two of the four slots are ever filled: 0 and 1 for length, 2 and 3 for weight.
     */
    private final String[] typeValues;

    //Length constants
    private static final double IN_TO_CM_RATE = 2.5400;

    //Weight constants
    private static final double KG_TO_LB_RATE = 2.20462;

    public SizeChartTabItem(String value, String valueType, String lengthUnit, String weightUnit) {
        this.value = value;
        currentValue = "NA".equals(value) ? "-" : value;
        this.valueType = valueType;
        typeValues = new String[4];

        if (isLenght()) {
            // A switch on a String throws NullPointerException when lengthUnit is null, so a
            // length cell needs a non-null unit. A unit other than "cm" or "in" leaves both slots,
            // and so currentValue, null.
            switch (lengthUnit) {
                case "cm": {
                    typeValues[0] = "NA".equals(value) ? "-" : cm2In(value);
                    typeValues[1] = "NA".equals(value) ? "-" : value;
                    break;
                }
                case "in": {
                    typeValues[0] = "NA".equals(value) ? "-" : value;
                    typeValues[1] = "NA".equals(value) ? "-" : in2Cm(value);
                    break;
                }
            }
            // Length defaults to centimetres. For example, value "10" with unit "in" gives
            // typeValues[0] = "10" and typeValues[1] = format(25.4) = "25.4", so currentValue
            // becomes "25.4".
            currentValue = typeValues[1];
        } else if (isWeight()) {
            switch (weightUnit) {
                case "kg": {
                    typeValues[2] = "NA".equals(value) ? "-" : kg2Lb(value);
                    typeValues[3] = "NA".equals(value) ? "-" : value;
                    break;
                }
                case "lb": {
                    typeValues[2] = "NA".equals(value) ? "-" : value;
                    typeValues[3] = "NA".equals(value) ? "-" : lb2Kg(value);
                    break;
                }
            }
            // Weight defaults to kilograms. For example, "5" in "kg" gives typeValues[2] =
            // format(11.0231) = "11" and currentValue "5".
            currentValue = typeValues[3];
        }
    }

    /**
     * Divides by 2.54; for example, 30 becomes 11.811..., which the "#.#" pattern prints as
     * "11.8". Both converter methods apply the same rate, so the int and double paths agree.
     */
    private String cm2In(String value) {
        return RegularValidate.convertDigits(value, new UnitConversionInterface() {
            @Override
            public String integerConversion(int value) {
                return format(value / IN_TO_CM_RATE);
            }

            @Override
            public String doubleConversion(double value) {
                return format(value / IN_TO_CM_RATE);
            }
        });
    }

    private String in2Cm(String value) {
        return RegularValidate.convertDigits(value, new UnitConversionInterface() {
            @Override
            public String integerConversion(int value) {

                return format(value * IN_TO_CM_RATE);
            }

            @Override
            public String doubleConversion(double value) {
                return format(value * IN_TO_CM_RATE);
            }
        });
    }

    private boolean isLenght() {
        return "L".equals(valueType);
    }

    private boolean isWeight() {
        return "W".equals(valueType);
    }

    private String kg2Lb(String value) {
        return RegularValidate.convertDigits(value, new UnitConversionInterface() {
            @Override
            public String integerConversion(int value) {
                return format(value * KG_TO_LB_RATE);
            }

            @Override
            public String doubleConversion(double value) {
                return format(value * KG_TO_LB_RATE);
            }
        });
    }

    private String lb2Kg(String value) {
        return RegularValidate.convertDigits(value, new UnitConversionInterface() {
            @Override
            public String integerConversion(int value) {
                return format(value / KG_TO_LB_RATE);
            }

            @Override
            public String doubleConversion(double value) {
                return format(value / KG_TO_LB_RATE);
            }
        });
    }

    /**
     * A null or empty unit, an unknown unit, or a cell that is neither length nor weight returns
     * the previous currentValue unchanged. A matched unit also becomes what later calls with an
     * empty unit return.
     */
    public String getDisplayValue(String unit) {
        if (!TextUtils.isEmpty(unit)) {
            if (isLenght()) {
                switch (unit) {
                    case "cm":
                        currentValue = typeValues[1];
                        break;
                    case "in":
                        currentValue = typeValues[0];
                        break;
                }
            } else if (isWeight()) {
                switch (unit) {
                    case "kg":
                        currentValue = typeValues[3];
                        break;
                    case "lb":
                        currentValue = typeValues[2];
                        break;
                }
            }
        }
        return currentValue;
    }

    public abstract static class UnitConversionInterface implements NumberConverter {
        /**
         * The pattern "#.#" keeps at most one decimal and drops a trailing zero, so 25.0 prints as
         * "25".
         */
        final DecimalFormat df = new DecimalFormat("#.#");

        public String format(double value) {
            return df.format(value);
        }

        public String format(int value) {
            return df.format(value);
        }

        @Override
        public abstract String doubleConversion(double value);

        @Override
        public abstract String integerConversion(int value);
    }
}
