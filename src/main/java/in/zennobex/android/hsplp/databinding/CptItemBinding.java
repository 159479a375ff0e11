/*
 * Wraps the cpt item layout, whose root is a single HSImageView: inflate loads the layout by its
 * LayoutIds id without attaching it, checks the result for null and stores the same view as both
 * the root and the cptItem field. Because nothing is attached, callers add the view from getRoot
 * to a parent themselves.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hsplp.LayoutIds;

/**
 * The layout is a lone HSImageView, so rootView and cptItem are the same instance.
 */
public final class CptItemBinding {
    @NonNull
    private final HSImageView rootView;

    @NonNull
    public final HSImageView cptItem;

    private CptItemBinding(@NonNull HSImageView rootView, @NonNull HSImageView cptItem) {
        this.rootView = rootView;
        this.cptItem = cptItem;
    }

    @NonNull
    public final HSImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CptItemBinding inflate(@NonNull LayoutInflater inflater,
                                             ViewGroup parent) {
        // The view is not attached; parent may be null and only affects the layout params.
        View view = inflater.inflate(LayoutIds.layout_cpt_item, parent, false);
        if (view == null) {
            // This throws before the cast, so a null inflate result never reaches the constructor.
            throw new NullPointerException("rootView");
        }
        // If the layout's root is not an HSImageView, this cast throws ClassCastException.
        HSImageView cptItem1 = (HSImageView) view;
        return new CptItemBinding((HSImageView) view, cptItem1);
    }
}
