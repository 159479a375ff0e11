/*
 * Gives a pin-code address form's data binding its view fields and its view-model slot, and leaves
 * the binding logic to a concrete subclass. That subclass's constructor passes the inflated views
 * to this constructor in a fixed positional order, and this constructor stores eight of them.
 * setViewModel is the entry point for attaching a PinCodeEntryViewModel, and the viewModel field
 * starts out null.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.PinCodeEntryViewModel;

public abstract class AddressFormBindingBase extends ViewDataBinding {
    /**
     * Assigned in the static block instead of inline, so it is not a compile-time constant, and
     * code that reads it gets 0 at run time rather than an inlined copy.
     */
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final RecyclerView addressRecyclerView;


    @NonNull
    public final CustomEditBox pinCodeEditText;


    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final CustomTextView errorMessageText;

    @NonNull
    public final CustomTextView titleText;
    /**
     * Not final and never set here, so it reads null until something assigns it.
     */
    public PinCodeEntryViewModel viewModel;

    /**
     * Fields are filled by argument position. The RecyclerView argument becomes addressRecyclerView, customTextView becomes errorMessageText,
     * textView (not customTextView) becomes titleText, and the last LinearLayout becomes
     * bottomBar. Keep every caller's argument order in step with these assignments.
     */
    public AddressFormBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, RecyclerView frameLayout, LinearLayout footer, CustomTextView errorMessageText, CustomTextView textView, RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, CustomTextView subtitleText, CustomEditBox editText, RelativeLayout relativeLayout2, LinearLayout bottomBar) {
        // The ViewDataBinding constructor has to run before any field is assigned; localFieldCount
        // is how many observables the subclass registers by local id.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.addressRecyclerView = frameLayout;
        this.footer = footer;
        this.titleText = textView;
        this.subtitleText = subtitleText;
        this.errorMessageText = errorMessageText;
        this.pinCodeEditText = editText;
        this.bottomBar = bottomBar;
    }

    public abstract void setViewModel(@Nullable PinCodeEntryViewModel liveDeliveryViewModel);
}
