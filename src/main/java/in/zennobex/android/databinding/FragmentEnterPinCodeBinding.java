/*
 * Abstract binding for the pin code entry fragment that keeps the screen's layouts, list, text
 * views, button and pin code box as final fields, next to a public AddressPinCodeViewModel. Its
 * static inflate() builds the binding through the data binding library, and the concrete subclass
 * implements setViewModel().
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.AddressPinCodeViewModel;
import in.zennobex.android.R;

public abstract class FragmentEnterPinCodeBinding extends androidx.databinding.ViewDataBinding {

  public static final int emptyVariableId;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView tvPinCodeError;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final CustomTextView countText;

  @NonNull
  public final CustomEditBox etPinCode;

  @NonNull
  public final LinearLayout pinCodeContainer;

  public AddressPinCodeViewModel listViewModel;

  static {
    // The static block runs once at class load and fixes emptyVariableId at 0.
    emptyVariableId = 0;
  }

  /**
   * Several parameters are stored under other names: itemsList becomes rvAddresses, searchBox
   * becomes etPinCode, footerLayout becomes pinCodeContainer and secondTitleText becomes
   * tvPinCodeError. A subclass must therefore pass views strictly in parameter order.
   */
  public FragmentEnterPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, RecyclerView itemsList, LinearLayout searchLayout,
      CustomTextView secondTitleText, CustomTextView titleText, RelativeLayout titleLayout,
      ImageButton backButton, ImageView locationIcon, LinearLayout filterLayout,
      ImageView employeeIcon, CustomTextView countText, CustomEditBox searchBox, RelativeLayout root,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.rvAddresses = itemsList;
    this.searchLayout = searchLayout;
    this.titleText = titleText;
    this.backButton = backButton;
    this.filterLayout = filterLayout;
    this.countText = countText;
    this.etPinCode = searchBox;
    this.pinCodeContainer = footerLayout;
    this.tvPinCodeError = secondTitleText;
  }

  public abstract void setViewModel(AddressPinCodeViewModel viewModel);

  @NonNull
  public static FragmentEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic result of inflateInternal() is returned as this type; the default component
    // comes from DataBindingUtil and may be null if none was set.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enter_pin_code_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
