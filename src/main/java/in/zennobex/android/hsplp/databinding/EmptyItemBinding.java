/*
 * Inflates the list loader row layout without attaching it to the parent and wraps its FrameLayout
 * root. It fails fast with a NullPointerException naming the resource when the progress bar child
 * is absent.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.hsplp.ResourceIds;
import in.zennobex.android.hsplp.LayoutIds;

public final class EmptyItemBinding {
    @NonNull
    private final FrameLayout rootView;

    private EmptyItemBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
    }

    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves the view unattached so the caller adds it later, while parent still
        // supplies the layout parameters.
        View view = inflater.inflate(LayoutIds.list_item_loader, parent, false);
        int id = ResourceIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root element to be a FrameLayout, otherwise a
        // ClassCastException is thrown.
        return new EmptyItemBinding((FrameLayout) view, progressBar);
    }
}
