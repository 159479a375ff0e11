package in.zennobex.android.util.ui;

/**
 * Declares an empty class with no members or behavior.
 */
public class UITags {
}
