/*
 * Abstract data binding base for an account header that holds a title text view, a circular
 * network avatar image and a public view model slot. Concrete subclasses fill mViewModel through
 * setViewModel.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkCircleImageView;
import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;

public abstract class AccountHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final NetworkCircleImageView avatarImage;

    public AccountHeaderViewModel mViewModel;

    public AccountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView titleText, NetworkCircleImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
    }

    /**
     * Each concrete subclass decides how the given view model reaches mViewModel and the two
     * views.
     */
    public abstract void setViewModel(AccountHeaderViewModel viewModel);
}
