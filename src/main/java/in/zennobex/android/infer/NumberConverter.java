/*
 * Contract that turns an int or a double into a string.
 */
package in.zennobex.android.infer;

public interface NumberConverter {

    String integerConversion(int num);
    String doubleConversion(double num);
}
