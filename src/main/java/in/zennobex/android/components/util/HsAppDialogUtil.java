package in.zennobex.android.components.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HsAppDialogUtil {
    public final static DialogUtilMarker marker = new DialogUtilMarker(null);

    public static final class DialogUtilMarker {
        private DialogUtilMarker() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored, and null is accepted, as marker shows.
         */
        public DialogUtilMarker(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
