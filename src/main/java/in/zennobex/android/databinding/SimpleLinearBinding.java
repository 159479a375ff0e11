/*
 * Wraps a root view that must itself be a LinearLayout; bind is the only way to create one.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class SimpleLinearBinding {
    @NonNull
    private final LinearLayout rootView;
    private SimpleLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static SimpleLinearBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // A root of any other type throws ClassCastException here.
        LinearLayout layout = (LinearLayout) rootView;
        return new SimpleLinearBinding(layout, layout
        );
    }
}
