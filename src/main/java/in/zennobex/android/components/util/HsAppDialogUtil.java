package in.zennobex.android.components.util;

import ks.e_2;

public final class HsAppDialogUtil {
    public final static DialogUtilMarker marker = new DialogUtilMarker(null);

    public static final class DialogUtilMarker {
        private DialogUtilMarker() {
        }

        /**
         * The e_2 argument is ignored, and null is accepted, as marker shows.
         */
        public DialogUtilMarker(e_2 constructorMarker) {
            this();
        }
    }
}
