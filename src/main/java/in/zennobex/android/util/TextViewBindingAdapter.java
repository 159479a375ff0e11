package in.zennobex.android.util;

/**
 * Declares an empty class with no members or behavior.
 */
public class TextViewBindingAdapter {
}
