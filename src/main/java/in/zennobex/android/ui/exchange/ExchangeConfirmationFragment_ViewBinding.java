/*
 * Binds the views of the exchange confirmation screen to an ExchangeConfirmationFragment: a
 * continue button, several text views describing the exchange and the exchanged item, and two
 * network images. The constructor resolves each view by id under the inflated root and throws if
 * one is absent or of the wrong class. unbind drops the fragment reference first and then nulls
 * each field it set, so a repeat call fails at the null check.
 */
package in.zennobex.android.ui.exchange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public final class ExchangeConfirmationFragment_ViewBinding implements Unbinder {
  public ExchangeConfirmationFragment target;

  public ExchangeConfirmationFragment_ViewBinding(ExchangeConfirmationFragment target,
      View source) {
    this.target = target;

    // continueNext is typed as a plain TextView while the other labels here are CustomTextView, so
    // any TextView at continue_button satisfies this lookup.
    target.continueNext = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueNext'", TextView.class);
    target.toolbarHeaderText = Utils.findRequiredViewAsType(source, R.id.toolbar_header_text, "field 'toolbarHeaderText'", CustomTextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", CustomTextView.class);
    target.subHeaderTextView = Utils.findRequiredViewAsType(source, R.id.exchange_items_confirmation_sub_header_textView, "field 'subHeaderTextView'", CustomTextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.select_item_quantity_message_text, "field 'messageText'", CustomTextView.class);
    target.itemProductName = Utils.findRequiredViewAsType(source, R.id.exchanged_item_product_name, "field 'itemProductName'", CustomTextView.class);
    target.itemProductSize = Utils.findRequiredViewAsType(source, R.id.exchanged_item_product_size, "field 'itemProductSize'", CustomTextView.class);
    target.itemProductQty = Utils.findRequiredViewAsType(source, R.id.exchangeable_item_product_qty, "field 'itemProductQty'", CustomTextView.class);
    // Both images are NetworkImageView, so the layout must declare that class at
    // card_background_image and exchanged_item_product_image.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.card_background_image, "field 'backgroundImage'", NetworkImageView.class);
    target.itemProductImage = Utils.findRequiredViewAsType(source, R.id.exchanged_item_product_image, "field 'itemProductImage'", NetworkImageView.class);
  }

  @Override
  public void unbind() {
    ExchangeConfirmationFragment target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueNext = null;
    target.toolbarHeaderText = null;
    target.headerText = null;
    target.subHeaderTextView = null;
    target.messageText = null;
    target.itemProductName = null;
    target.itemProductSize = null;
    target.itemProductQty = null;
    target.backgroundImage = null;
    target.itemProductImage = null;
  }
}
