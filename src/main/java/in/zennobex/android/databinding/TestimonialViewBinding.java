/*
 * Declares the data-binding holder for a testimonial view: a RecyclerView of comments and a title
 * NetworkImageView. It stores the constructor's last two arguments after the base receives the
 * binding component, root and field count.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.network.widget.NetworkImageView;

public abstract class TestimonialViewBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NetworkImageView titleImage;

    public TestimonialViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView comments, NetworkImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = comments;
        this.titleImage = image;
    }
}
