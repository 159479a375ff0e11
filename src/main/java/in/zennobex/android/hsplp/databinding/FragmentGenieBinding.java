/*
 * Abstract data binding base for the genie pager screen. It holds ten views that a subclass
 * resolves and passes through the constructor, plus a viewModel field that the subclass fills
 * through setViewModel and reads when it binds. The views are final and set once; viewModel is the
 * only field that changes over the binding's life.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hsplp.ui.viewmodel.GenieViewModel;

public abstract class FragmentGenieBinding extends ViewDataBinding {

  public static final int NONE;

  public final FrameLayout actionLayout;

  public final View divider;

  public final CustomTextView titleText;

  public final LinearLayout contentLayout;

  public final CustomTextView leftButton;

  public final FrameLayout footerLayout;

  public final TextView refreshButton;

  public final CustomTextView rightButton;

  public final ViewPager2 viewPager;

  public final ImageView closeButton;

  /**
   * Public and non-final so setViewModel in a subclass can store the model; in
   * PagerScreenBindingImpl that setter also marks the model dirty and requests a rebind, which a
   * direct write to this field does not do.
   */
  public GenieViewModel viewModel;

  static {
    NONE = 0;
  }

  public FragmentGenieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionLayout,
      View divider,
      CustomTextView titleText,
      LinearLayout contentLayout,
      CustomTextView leftButton,
      FrameLayout footerLayout,
      TextView refreshButton,
      CustomTextView rightButton,
      ViewPager2 viewPager,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.leftButton = leftButton;
    this.footerLayout = footerLayout;
    this.refreshButton = refreshButton;
    this.rightButton = rightButton;
    this.viewPager = viewPager;
    this.closeButton = closeButton;
  }

  /**
   * PagerScreenBindingImpl implements this by storing the model, setting its dirty bit, notifying
   * property id 164 and requesting a rebind.
   */
  public abstract void setViewModel(GenieViewModel viewModel);
}
