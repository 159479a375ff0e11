package in.zennobex.android.doorways.helper;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton holder: the private constructor means instance is the only object of this type.
 */
public final class DoorWaysHelper {

    /**
     * Created eagerly during class initialisation, so it is never null once the class is loaded.
     */
    @NotNull
    public final static DoorWaysHelper instance = new DoorWaysHelper();

    private DoorWaysHelper() {
    }
}
