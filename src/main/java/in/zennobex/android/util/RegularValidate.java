/*
 * Holds precompiled regular expressions for input formats; convertDigits uses DIGITS to rewrite
 * each number in a message through a NumberConverter.
 */
package in.zennobex.android.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import in.zennobex.android.infer.NumberConverter;

public class RegularValidate {
    /**
     * Matches any string that contains at least one ASCII letter anywhere.
     */
    private static final String USERNAME_PATTERN = "^.*[A-Za-z]+.*$";
    private static final String NEW_USER_PASSWORD_PATTERN = "^.*[A-Za-z]+.*$";
    /**
     * Letters and whitespace only; the empty string also matches.
     */
    private static final String KID_NAME_PATTERN = "^[a-zA-Z\\s]*$";
    /**
     * Ten digits in all, with the first digit 7, 8 or 9.
     */
    private static final String PHONE_PATTERN = "^[789]\\d{9}$";
    /**
     * Six or more digits, with no upper limit.
     */
    private static final String PINCODE_PATTERN = "^\\d{6,}$";
    /**
     * Digits optionally followed by one dot and more digits; e.g. "3.14.15" yields "3.14" and then
     * "15", and "12." yields only "12".
     */
    private static final String GET_DIGIT_PATTERN = "([0-9]+([.]{0,1}[0-9]+){0,1})";
    /**
     * Exactly three digits.
     */
    private static final String CVV_PATTERN = "^[0-9]{3}$";

    private static final Pattern USERNAME = Pattern.compile(USERNAME_PATTERN);
    private static final Pattern NEW_USER_PASSWORD = Pattern.compile(NEW_USER_PASSWORD_PATTERN);
    private static final Pattern KIDNAME = Pattern.compile(KID_NAME_PATTERN);
    private static final Pattern PHONE = Pattern.compile(PHONE_PATTERN);
    private static final Pattern DIGITS = Pattern.compile(GET_DIGIT_PATTERN);
    private static final Pattern PINCODE = Pattern.compile(PINCODE_PATTERN);
    private static final Pattern CVV = Pattern.compile(CVV_PATTERN);


    /**
     * Replaces each number in msg with its converted form and keeps the rest of the text.
     * Whole-number runs longer than int allows are kept as they are. A replacement holding "$" or "\" is
     * read as a group reference by appendReplacement.
     */
    public static String convertDigits(String msg, NumberConverter numberConverter) {
        Matcher matcher = DIGITS.matcher(msg);
        // StringBuffer is used because appendReplacement and appendTail here take a StringBuffer.
        StringBuffer newString = new StringBuffer();
        while (matcher.find()) {
            String foundString = matcher.group();
            // A dot in the match marks a decimal, so it goes through doubleConversion; otherwise
            // the match is parsed as an int.
            if (foundString.contains(".")) {
                matcher.appendReplacement(newString,
                        numberConverter.doubleConversion
                                (Double.parseDouble(foundString)));
            } else {
                try {
                    matcher.appendReplacement(newString,
                            numberConverter.integerConversion
                                    (Integer.parseInt(foundString)));
                } catch (NumberFormatException e) {
                    matcher.appendReplacement(newString, foundString);
                }
            }
        }
        // Copies the text after the last match, or the whole message when there is no match.
        matcher.appendTail(newString);
        matcher.reset();
        return newString.toString();
    }
}
