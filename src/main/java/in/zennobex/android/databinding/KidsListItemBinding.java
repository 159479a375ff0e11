/*
 * Wraps a root view that must itself be a RecyclerView, built through the static bind factory.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class KidsListItemBinding {

    @NonNull
    private final RecyclerView rootView;

    private KidsListItemBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static KidsListItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is any other view type.
        return new KidsListItemBinding((RecyclerView) rootView);
    }

}
