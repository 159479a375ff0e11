/*
 * Binding base for the my_kid layout that exposes two buttons, a container and a list. The
 * constructor receives seven views but stores only these four; the icon and both text views are
 * reachable only through the root. inflate goes through the data binding library with the default
 * component.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.zennobex.android.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class MyKidsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CustomButton primaryButton;
    @NonNull
    public final CustomButton secondaryButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView listView;
    public static final int buttonsVariableId = 0;

    public MyKidsBinding(Object bindingComponent,
                         View root,
                         int localFieldCount,
                         CustomButton primaryButton,
                         CustomButton secondaryButton,
                         AppCompatImageView icon,
                         ConstraintLayout container,
                         RecyclerView listView,
                         CustomTextView titleText,
                         CustomTextView subtitleText) {
        // The super call runs first so the base has its root and field count before the view
        // fields are set.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.listView = listView;
    }


    @NonNull
    public static MyKidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned binding's root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_kid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
