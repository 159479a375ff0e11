package in.zennobex.android.util.react;

/**
 * Groups two empty nested classes, ReactToNative and NativeToReact.
 */
public class ReactEvents {


    public static final class ReactToNative {
    }

    public static final class NativeToReact {
    }
}
