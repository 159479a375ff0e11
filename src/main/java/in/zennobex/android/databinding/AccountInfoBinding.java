/*
 * Abstract data-binding holder for an account header layout. The constructor takes the inflated
 * views in a fixed order and keeps six of them as public final fields. setAccount is left for a
 * subclass, which receives an AccountHeaderViewModel.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;

public abstract class AccountInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final CustomTextView titlePrimary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final CustomTextView subtitle;

  @NonNull
  public final CustomTextView detailText;

  @NonNull
  public final CustomTextView footerText;

  public AccountHeaderViewModel mAccount;

  /**
   * Views are matched to fields by argument position, not by type. Callers must pass them in
   * exactly this order, because swapping two neighbouring CustomTextView arguments would still
   * compile but bind the wrong view to a field.
   */
  public AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconPrimary, CustomTextView titleText, CustomTextView titlePrimary,
      ImageView iconSecondary, CustomTextView subtitle, CustomTextView detailText,
      CustomTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconPrimary = iconPrimary;
    this.titlePrimary = titlePrimary;
    this.iconSecondary = iconSecondary;
    this.subtitle = subtitle;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  public abstract void setAccount(AccountHeaderViewModel account);
}
