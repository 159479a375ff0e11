/*
 * Abstract base for the data-binding class of a scrolling layout with titles, an image, two
 * recycler lists and a close button. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding. It keeps the container layout and the separator view as
 * public final fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public abstract class ScrollableContentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final View separator;
    public ScrollableContentBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout containerLayout, LinearLayout contentLayout, CustomButton crossBtn, NetworkImageView ilSellingImage, RecyclerView listRecyclerView, View separator, CustomTextView title, RecyclerView titleRecyclerView, CustomTextView titleHeading, ScrollView topScrollView) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.separator = separator;
    }

}
