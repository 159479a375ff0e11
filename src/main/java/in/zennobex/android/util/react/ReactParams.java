package in.zennobex.android.util.react;

/**
 * Declares an empty class with no members or behavior.
 */
public class ReactParams {
}
