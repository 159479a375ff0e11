/*
 * Abstract data-binding base for the message bar layout. It exposes a divider, left and right
 * button texts, an icon, a message text and a ConstraintLayout container as public final fields,
 * plus a mutable viewData field. inflate() creates the concrete binding for R.layout.message_bar
 * through the library's inflateInternal.
 */
package in.zennobex.android.components.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.util.ItemAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.zennobex.android.components.R;

/**
 * Abstract base for the message bar views plus viewData, which MessageBarBindingImpl sets when setVariable
 * receives variable id 37.
 */
public abstract class MessageBarBinding extends ViewDataBinding {
  public static final int LAYOUT_ID;
  /**
   * This field is not final and the constructor leaves it unset, so it stays null until assigned.
   */
  public ItemAdapter.ExtraData2 viewData;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView notifyMessage;

  @NonNull
  public final TextView rightButton;

  static {
    LAYOUT_ID = 0;
  }

  public MessageBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView leftButton, ConstraintLayout container, ImageView icon,
      TextView notifyMessage, TextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftButton = leftButton;
    this.container = container;
    this.icon = icon;
    this.notifyMessage = notifyMessage;
    this.rightButton = rightButton;
  }

  @NonNull
  public static MessageBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is not added to root, though root may still supply
    // layout parameters; root may also be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
