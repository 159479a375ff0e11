/*
 * Binds one PricingData row of the cart price summary to its label, value, discount, tooltip and
 * divider views. setSummary or invalidateAll sets dirty bits and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and pushes the summary's fields
 * onto the views. A label equal to "Total" switches the row to larger, emphasized text and shows
 * the divider, while the discount and tooltip appear only for non-empty text.
 */
package in.zennobex.android.hscart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.util.ViewUtilsKt;
import in.zennobex.android.hscart.R;
import in.zennobex.android.hscheckout.data.model.PricingData;

public final class CartPriceItemBindingImpl extends CartPriceItemBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The root layout at slot 0, kept here because the base class does not expose it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding reports pending work before its first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public CartPriceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps six views: slot 0 is the root, 1 the divider, 2 the label, 3 the value, 4 the discount
    // and 5 the tooltip view, as the casts below show.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CartPriceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 0 is the local field count: no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // Clears the tags that mapBindings read while locating these views.
    this.label.setTag(null);
    this.value.setTag(null);
    this.divider.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.discount.setTag(null);
    this.toolTipView.setTag(null);

    setRootTag(root);

    // Schedules a full first bind, including the tooltip underline.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (mDirtyFlags!=0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    // requestRebind defers the work to executeBindings rather than updating views here.
    requestRebind();
  }

  /** set variable **/
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for the summary id 50; any other id leaves the binding unchanged and
    // returns false.
    boolean status = true;

    if (50/* BR.summary */ == variableId) {
      setSummary((PricingData) variable);
    } else {
      // param/variable not found
      status = false;
    }
    return status;
  }

  @Override
  public boolean onFieldChange(int index, @Nullable Object LocalizedVariables, int eventArg) {
    return false;
  }

  @Override
  public void setSummary(@Nullable PricingData summary) {
    this.mSummary = summary;

    synchronized (this) {
      // Bit 1 marks the summary; invalidateAll() sets bit 2, and mask 3 covers either.
      mDirtyFlags |= 1;
    }
    // Notifies listeners of the summary id before asking for the rebind that will apply it.
    notifyPropertyChanged(50);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so a setSummary arriving during
      // binding sets a fresh bit and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    @Nullable String summaryValue = null;
    @Nullable String summaryDiscount = null;
    @Nullable String summaryTotal = null;
    @Nullable java.lang.String Total8 = "Total";
    boolean summaryDiscountNotNull = false;
    boolean summaryNOTNULLBoolean9 = false;
    @Nullable String summaryLabel = null;
    int summaryValueColor = 0;
    boolean summaryNOTNULLBoolean15 = false;
    float valueTextSize = 0f;
    float labelTextSize = 0f;
    boolean discountGoneBoolean11 = false;
    boolean totalGoneBoolean19 = false;
    boolean discountGoneBoolean26 = false;
    boolean totalGoneBoolean27 = false;
    // A null summary leaves all strings null and the color 0, so every text is cleared and the row
    // uses the sp14 sizes.
    PricingData summaryObj = mSummary;
    if ((3 & dirtyFlags) != 0) {
      if (summaryObj != null) {
        summaryValue = summaryObj.getValue();
        summaryDiscount = summaryObj.getSubText();
        summaryTotal = summaryObj.getActionTextToolTip();
        summaryValueColor = summaryObj.getPriceColor();
        summaryLabel = summaryObj.getPriceType();
      }
      // The null checks are made on the summary's values, so a present summary with a null
      // discount is treated like a missing one.
      summaryDiscountNotNull = summaryDiscount != null;
      summaryNOTNULLBoolean9 = summaryTotal != null;

      if ((3 & dirtyFlags) != 0) {
        if (summaryDiscountNotNull) {
          // These extra bits go only into the local copy, where they select which of the later
          // non-empty checks run in this pass.
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((3 & dirtyFlags) != 0) {
        if (summaryNOTNULLBoolean9) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

      // a "Total" row gets the emphasized typeface, larger text and the divider
      if (summaryLabel != null) {
        // Matching ignores case, so "TOTAL" also counts; a null label never matches.
        summaryNOTNULLBoolean15 = summaryLabel.equalsIgnoreCase(Total8);
      }

      if ((3 & dirtyFlags) != 0) {
        if (summaryNOTNULLBoolean15) {
          dirtyFlags |= 40L;
        } else {
          dirtyFlags |= 20L;
        }
      }
      // Total rows use sp15 for the value and sp16 for the label; every other row uses sp14 for
      // both.
      valueTextSize = value.getResources().getDimension(summaryNOTNULLBoolean15 ? R.dimen.sp15 : R.dimen.sp14);
      labelTextSize = label.getResources().getDimension(summaryNOTNULLBoolean15 ? R.dimen.sp16 : R.dimen.sp14);
    }

    if ((0x200L & dirtyFlags) != 0) {
      // The discount shows only when it is non-null and non-empty: "10%" shows, while null and ""
      // both hide it.
      discountGoneBoolean11 = !(summaryDiscount != null ? summaryDiscount.isEmpty() : false);
    }
    // Same test for the tooltip text: for example "Details" makes the flag true, while "" makes it
    // false.
    if ((0x80L & dirtyFlags) != 0) {
      totalGoneBoolean19 = !(summaryTotal != null ? summaryTotal.isEmpty() : false);
    }

    // When the discount or total is null, its flag keeps the false default, so that view is
    // hidden.
    if ((3 & dirtyFlags) != 0) {
      if (summaryDiscountNotNull) {
        discountGoneBoolean26 = discountGoneBoolean11;
      }
      if (summaryNOTNULLBoolean9) {
        totalGoneBoolean27 = totalGoneBoolean19;
      }
    }
    if ((3 & dirtyFlags) != 0) {
      ViewUtilsKt.applyAvertaTypeface(this.label, summaryNOTNULLBoolean15);
      // getDimension returns pixels, so the size is applied with unit 0, which is pixels, to avoid
      // scaling it a second time.
      this.label.setTextSize(0, labelTextSize);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, summaryLabel);
      ViewUtilsKt.applyAvertaTypeface(this.value, summaryNOTNULLBoolean15);
      // With a null summary the color stays 0, which is fully transparent.
      this.value.setTextColor(summaryValueColor);
      this.value.setTextSize(0, valueTextSize);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, summaryValue);
      // The divider shows only on a Total row.
      ViewUtilsKt.setVisible(this.divider, summaryNOTNULLBoolean15);
      ViewUtilsKt.setVisible(this.discount, discountGoneBoolean26);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, summaryDiscount);
      ViewUtilsKt.setVisible(this.toolTipView, totalGoneBoolean27);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolTipView, summaryTotal);
    }

    // Only invalidateAll() sets bit 2, so the underline is applied on a full rebind and not again on
    // setSummary.
    if ((2L & dirtyFlags) != 0) {
      ViewUtilsKt.setUnderline(this.toolTipView);
    }
  }
}
