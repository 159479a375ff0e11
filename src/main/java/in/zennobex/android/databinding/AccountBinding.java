/*
 * Abstract binding that keeps a title text view and an AccountHeaderViewModel field; the concrete
 * subclass implements setViewModel().
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;

public abstract class AccountBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final CustomTextView titleText;

  public AccountHeaderViewModel accountViewModel;

  /**
   * The base constructor takes the binding component, the root view and the count of observable
   * fields this binding tracks, and then the title view is stored.
   */
  public AccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewModel(AccountHeaderViewModel viewModel);
}
