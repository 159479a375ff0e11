/*
 * Builds the text shown after a return request is accepted: a quantity-aware acceptance message
 * and, through populateSteps, a list of step rows (icon, optional title, styled text) chosen by a
 * return-flow code, along with a heading or hidden state for a TextView. populateSteps only
 * appends to the list it is given and never clears it, so each call adds rows after any already
 * present. The context held from construction supplies every string, colour and drawable id, and
 * openConfirmationScreen also uses it to leave the flow by restarting at the home screen.
 */
package in.zennobex.android.viewmodel.returnviewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderReturnConfirmationActivity;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.domain.model.orders.listing.ReturnInfoMessage;
import in.zennobex.android.model.RefundConfirmationData;

import java.util.List;

public final class ReturnStatusViewModel extends BaseObservable {
  private int finalQty;
  private Context mContext;
  private String mOrderId;
  /**
   * Return-flow codes compared with confirmationId in populateSteps; any positive code other than
   * 2, 3 or 4 takes the regular-return path.
   */
  private final int REGULAR_RETURN = 1;
  private final int SELF_COURIER = 2;
  private final int CC_NEEDED = 3;
  private final int NON_COLLECTABLE = 4;

  static {
    // Touches AppCompat static state when the class is loaded.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  public ReturnStatusViewModel(Context context, int finalQty, String orderId) {
    this.mContext = context;
    this.finalQty = finalQty;
    this.mOrderId = orderId;
  }

  public final String getAcceptedMessage() {
    // For example, a finalQty of 3 formats the string with the arguments 3, "s" and "have".
    int quantity = this.finalQty;
    // A quantity above 1 gets the plural arguments "s" and "have"; 1 or less gets "" and "has".
    return quantity > 1 ? this.mContext.getResources().getString(R.string.return_request_accepted, new Object[]{Integer.valueOf(quantity), "s", "have"}) : this.mContext.getResources().getString(R.string.return_request_accepted, new Object[]{Integer.valueOf(quantity), "", "has"});
  }

  /**
   * Static accessors that return the context and order id held by the given instance.
   */
  public static Context getContext(ReturnStatusViewModel returnStatusViewModel) {
    return returnStatusViewModel.mContext;
  }

  public static String getOrderId(ReturnStatusViewModel returnStatusViewModel) {
    return returnStatusViewModel.mOrderId;
  }

  /**
   * The held context must be an OrderReturnConfirmationActivity, or the cast before finish throws
   * ClassCastException after the home screen has already been started.
   */
  public final void openConfirmationScreen() {
    Intent mIntent = IntentRouter.homeIntent(this.mContext);
    // NEW_TASK with CLEAR_TASK removes the existing task's activities, so the home screen becomes
    // the new root and back does not return into the return flow.
    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    this.mContext.startActivity(mIntent);
    ((OrderReturnConfirmationActivity) this.mContext).finish();
  }

  // confirmationId selects the return flow: SELF_COURIER (2), CC_NEEDED (3), NON_COLLECTABLE (4), otherwise a regular return.
  public final void populateSteps(TextView textView, int confirmationId, ReturnInfoMessage returnInfoMessage, List list) {
    // A confirmationId of zero or less adds no rows and leaves the TextView untouched.
    if (confirmationId > 0) {
      if (confirmationId == CC_NEEDED) {
        String ccMessage = this.mContext.getResources().getString(R.string.contact_cc);
        list.add(new RefundConfirmationData(R.drawable.ic_cc, null, new SpannableString(ccMessage)));
        // In this flow the heading TextView is hidden rather than given text, and the single row
        // has no step title.
        textView.setVisibility(View.GONE);
      } else if (confirmationId == SELF_COURIER) {
        String stepOneTitle = this.mContext.getResources().getString(R.string.step_1);
        String courierMessage = this.mContext.getResources().getString(R.string.send_items_by_courier);
        list.add(new RefundConfirmationData(R.drawable.ic_return_shipped, stepOneTitle, new SpannableString(courierMessage)));
        String receiptMessage = this.mContext.getResources().getString(R.string.send_courier_receipt);
        String mailRecipient = this.mContext.getResources().getString(R.string.return_mail_recipient);
        SpannableString spannableString = new SpannableString(receiptMessage);
        // The span covers the last occurrence of the recipient text inside the receipt message; if
        // the message lacked that text, lastIndexOf would give -1 and setSpan would throw. For a
        // 30-character message ending in a 10-character recipient, both spans cover 20 to 30.
        spannableString.setSpan(new SupportMailSpan(this), receiptMessage.lastIndexOf(mailRecipient), receiptMessage.lastIndexOf(mailRecipient) + mailRecipient.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.colorPrimary)), receiptMessage.lastIndexOf(mailRecipient), receiptMessage.lastIndexOf(mailRecipient) + mailRecipient.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(new RefundConfirmationData(R.drawable.ic_return_confirm_receipt, this.mContext.getResources().getString(R.string.step_2), spannableString));
        textView.setText(this.mContext.getResources().getString(R.string.steps_to_send_items_yourself));
      } else if (confirmationId == NON_COLLECTABLE) {
        String pickupMessage = this.mContext.getResources().getString(R.string.unable_to_pickup);
        list.add(new RefundConfirmationData(R.drawable.ic_return_gift, null, new SpannableString(pickupMessage)));
        textView.setText(this.mContext.getResources().getString(R.string.keep_it_as_a_gift));
      } else {
        String stepOneTitle = this.mContext.getResources().getString(R.string.step_1);
        String packMessage = this.mContext.getResources().getString(R.string.pack_items);
        list.add(new RefundConfirmationData(R.drawable.ic_return_packed, stepOneTitle, new SpannableString(packMessage)));
        // A null returnInfoMessage or a false getQcAndWrTagSuccess gives the two-step version;
        // otherwise a third step with a tappable link is added.
        if (returnInfoMessage != null && returnInfoMessage.getQcAndWrTagSuccess()) {
          list.add(new RefundConfirmationData(R.drawable.mrp_tag_step_2, this.mContext.getResources().getString(R.string.step_2), new SpannableString(this.mContext.getResources().getString(R.string.stick_invoice_on_box_qc))));
          String stepThreeTitle = this.mContext.getResources().getString(R.string.step_3);
          String message = returnInfoMessage.getMessage();
          // The single space joins the message and the link text, which is why the spans below
          // start at message.length() + 1.
          String knowMoreText = message + " " + this.mContext.getResources().getString(R.string.know_more);
          SpannableString spannableString2 = new SpannableString(knowMoreText);
          TermsDialogSpan termsDialogSpan = new TermsDialogSpan(this);
          int coralRed = ContextCompat.getColor(this.mContext, R.color.coral_red);
          // For a 3-character message, colour and click spans run from index 4 to the end,
          // covering only the appended link text and not the space.
          spannableString2.setSpan(new ForegroundColorSpan(coralRed), message.length() + 1, spannableString2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
          spannableString2.setSpan(termsDialogSpan, message.length() + 1, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          list.add(new RefundConfirmationData(R.drawable.mrp_tag_step3, stepThreeTitle, spannableString2));
        } else {
          list.add(new RefundConfirmationData(R.drawable.ic_return_confirm_order_invoice, this.mContext.getResources().getString(R.string.step_2), new SpannableString(this.mContext.getResources().getString(R.string.stick_invoice_on_box))));
        }
        textView.setText(this.mContext.getResources().getString(R.string.prepare_items));
      }
    }
  }
}
