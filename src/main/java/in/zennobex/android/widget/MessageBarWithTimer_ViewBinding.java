/*
 * Fills the seven view fields of a MessageBarWithTimer by looking up each id under the source
 * root, using the view type its field declares. The quoted field name in each call goes into the
 * error message if that view is absent or has another type.
 */
package in.zennobex.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public class MessageBarWithTimer_ViewBinding implements Unbinder {
  public MessageBarWithTimer target;

  public MessageBarWithTimer_ViewBinding(MessageBarWithTimer target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids makes the constructor throw
    // rather than leave a null field.
    target.promoBannerLayout = Utils.findRequiredViewAsType(source, R.id.promo_banner_container, "field 'promoBannerLayout'", ConstraintLayout.class);
    target.bannerBackground = Utils.findRequiredViewAsType(source, R.id.banner_background, "field 'bannerBackground'", NetworkImageView.class);
    target.promoLogo = Utils.findRequiredViewAsType(source, R.id.promo_logo, "field 'promoLogo'", NetworkImageView.class);
    target.messageBarTimer = Utils.findRequiredViewAsType(source, R.id.message_bar_timer, "field 'messageBarTimer'", LinearLayout.class);
    target.timerLabel = Utils.findRequiredViewAsType(source, R.id.timer_label, "field 'timerLabel'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", ImageView.class);
    target.messageDetailsTextView = Utils.findRequiredViewAsType(source, R.id.message_details_text_view, "field 'messageDetailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageBarWithTimer target = this.target;
    // This guard lets unbind succeed only once, because the target reference is cleared right
    // after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
