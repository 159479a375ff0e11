/*
 * Abstract binding for a return confirmation screen with a scroll view, a recycler view, a button
 * and title and subtitle texts, plus a ReturnStatusViewModel slot. The constructor passes the
 * binding component, root and local field count to the superclass and stores these views.
 * Subclasses supply setViewModel() to attach the view model.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnStatusViewModel;

public abstract class ReturnConfirmationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomButton button;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;

    public ReturnStatusViewModel viewModel;

    public ReturnConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ScrollView scrollView, RecyclerView recyclerView,
                                     CustomButton button, LinearLayout normal, LinearLayout mini,
                                     CustomTextView titleText, CustomTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Subclasses decide how the view model reaches the views, and this class itself never assigns
     * the public viewModel field.
     */
    public abstract void setViewModel(ReturnStatusViewModel vm);
}
