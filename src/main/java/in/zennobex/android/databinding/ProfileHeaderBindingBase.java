/*
 * Abstract binding base for a connect header with an icon, a title and a connect layout, which
 * also holds an AccountConnectViewModel in a public field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.account.AccountConnectViewModel;

public abstract class ProfileHeaderBindingBase extends androidx.databinding.ViewDataBinding {

  public AccountConnectViewModel viewModel;

  public ProfileHeaderBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView icon,
      CustomTextView title, LinearLayout connectLayout) {
    super(bindingComponent, root, localFieldCount);

    // The icon, title and connectLayout arguments are exposed as iconView, titleView and
    // container.
    this.iconView = icon;
    this.titleView = title;
    this.container = connectLayout;
  }

  @NonNull
  public final ImageView iconView;
  @NonNull
  public final CustomTextView titleView;
  @NonNull
  public final LinearLayout container;
}
