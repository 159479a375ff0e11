/*
 * Looks up the five views of a stored-card row and stores them into a
 * StoredCardsAdapter.StoredCardViewHolders: the trash container, the bank image, the card number
 * and card info texts, and the swipe layout. unbind sets all five back to null. Each lookup is
 * required, so a row layout missing any of these ids fails at bind time rather than leaving a
 * field null.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import in.zennobex.android.R;

public class StoredCardsAdapter$StoredCardViewHolders_ViewBinding implements Unbinder {
  public StoredCardsAdapter.StoredCardViewHolders target;

  public StoredCardsAdapter$StoredCardViewHolders_ViewBinding(
      StoredCardsAdapter.StoredCardViewHolders target, View source) {
    this.target = target;

    target.removeIcon = Utils.findRequiredViewAsType(source, R.id.trash, "field 'removeIcon'", LinearLayout.class);
    target.bankImage = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'bankImage'", ImageView.class);
    target.cardNumberText = Utils.findRequiredViewAsType(source, R.id.textView, "field 'cardNumberText'", TextView.class);
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'cardInfo'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    StoredCardsAdapter.StoredCardViewHolders target = this.target;
    // unbind works once: target is cleared before the fields, so a repeated call reaches this
    // check and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removeIcon = null;
    target.bankImage = null;
    target.cardNumberText = null;
    target.cardInfo = null;
    target.swipeLayout = null;
  }
}
