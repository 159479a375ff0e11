/*
 * Abstract data-binding base for a moment detail screen. It holds the toolbar, list, container and
 * root layout as final fields set once at construction, plus a public MomentPhotoDetailViewModel
 * field whose setter subclasses provide.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public abstract class MomentDetailLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final RelativeLayout layout;
    public MomentPhotoDetailViewModel viewModel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout container;
    /** The pending/rejected status strip, shown only for those statuses. */
    @NonNull
    public final View statusLayout;

    public abstract void setViewModel(MomentPhotoDetailViewModel MomentPhotoDetailViewModel);

    public MomentDetailLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RelativeLayout layout, Toolbar toolbar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.layout = layout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        // statusLayout is not a constructor argument: it is looked up under root by the
        // status_layout id, so the inflated layout must contain that id for the field to be
        // non-null.
        this.statusLayout = root.findViewById(R.id.status_layout);
    }
}
