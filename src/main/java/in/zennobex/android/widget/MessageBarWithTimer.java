/*
 * Holds the views of a promo banner with a countdown timer. Each field is marked with the layout
 * id it is read from, and the matching binding class fills them from a root view. The context
 * field has no id and is not filled by that binding.
 */
package in.zennobex.android.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public class MessageBarWithTimer {

  @BindView(R.id.promo_banner_container)
  public ConstraintLayout promoBannerLayout;

  @BindView(R.id.banner_background)
  public NetworkImageView bannerBackground;

  @BindView(R.id.promo_logo)
  public NetworkImageView promoLogo;

  @BindView(R.id.message_bar_timer)
  public LinearLayout messageBarTimer;

  @BindView(R.id.timer_label)
  public TextView timerLabel;

  @BindView(R.id.button)
  public ImageView button;

  @BindView(R.id.message_details_text_view)
  public TextView messageDetailsTextView;

  public Context context;
}
