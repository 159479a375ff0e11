package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Exposes the section's ConstraintLayout as root.
 */
public abstract class RecyclerSectionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * root is a ConstraintLayout argument, separate from the _root view passed to the superclass.
     */
    public RecyclerSectionBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount,
                                     in.zennobex.android.network.widget.NetworkImageView image,
                                     CustomTextView title,
                                     CustomTextView subtitle,
                                     RecyclerView recyclerView,
                                     ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
