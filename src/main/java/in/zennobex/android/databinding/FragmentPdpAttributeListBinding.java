/*
 * Holds the view references of a product attribute list screen: two groups, two side panels, a
 * recycler list and a loader container. Subclasses pass fourteen views to the constructor, and six
 * of them are kept as public fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class FragmentPdpAttributeListBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    @NonNull
    public final ConstraintLayout recommendationPaginationLoaderLay;
    @NonNull
    public final Group buttonGroup;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final Group loaderGroup;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Fields are assigned by parameter position: firstGroup becomes buttonGroup, secondGroup2
     * becomes loaderGroup, leftPanel2 and rightPanel2 become the panels, container2 becomes
     * recommendationPaginationLoaderLay and list2 becomes list. The remaining views are only
     * passed through this call, so callers must keep this exact order.
     */
    public FragmentPdpAttributeListBinding(Object _bindingComponent, View _root, int _localFieldCount, Group firstGroup, ImageView imageView, TextView textView, Group secondGroup2, CustomTextView customTextView, CustomTextView customTextView2, LinearLayout leftPanel2, DotLoader dotLoader, LinearLayout rightPanel2, ProgressBar progressBar, ConstraintLayout container2, RecyclerView list2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonGroup = firstGroup;
        this.loaderGroup = secondGroup2;
        this.leftPanel = leftPanel2;
        this.rightPanel = rightPanel2;
        this.recommendationPaginationLoaderLay = container2;
        this.list = list2;
    }
}
