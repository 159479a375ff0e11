/*
 * Shares screen metrics through static fields and turns densityDpi into an Android density bucket
 * name and a scale factor.
 */
package in.zennobex.android.util;

public class DefaultDisplay
{
    public static int screenHeight;

    public static int screenWidth;

    public static float density;

    public static int densityDpi;
    public static double getDensityMultiplier() {
        // Example: densityDpi 420 maps to "XXHDPI", which gives 3.0.
        switch (getDensityBucket()) {
            case "LDPI":
                return 1.0;
            case "MDPI":
                return 1;
            case "HDPI":
                return 1.5;
            case "XHDPI":
                return 2.0;
            case "XXHDPI":
                return 3.0;
            case "XXXHDPI":
                return 3.5;
        }
        return 2;
    }

    public static String getDensityBucket() {
        // Values not listed, including 320 and the unset default 0, fall to "XHDPI"; 213 joins
        // HDPI, and the listed values from 340 to 480 go to XXHDPI.
        switch (densityDpi) {
            case 120:
                return "LDPI";
            case 160:
                return "MDPI";
            case 213:
            case 240:
                return "HDPI";
            case 420:
            case 480:
            case 340:
            case 360:
            case 440:
            case 400:
                return "XXHDPI";
            case 560:
            case 640:
                return "XXXHDPI";
        }
        return "XHDPI";
    }

}
