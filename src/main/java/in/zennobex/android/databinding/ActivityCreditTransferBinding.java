/*
 * Binds the credit-transfer layout. The constructor has ViewDataBinding.mapBindings walk the root
 * view into a 31-slot array, hands the slots to CheckoutFormBinding as typed views and registers
 * two included layouts as child bindings. The long mDirtyFlags records what must be rebound: bit 1
 * and bit 2 come from the two observed local fields, and bit 4 from invalidateAll. invalidateAll
 * and the field callbacks set bits, and hasPendingBindings reads them together with both children.
 * executeBindings clears the bits and forwards execution to the children; it sets no view property
 * from the flags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.CustomProgressbar;
import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.databinding.ToolbarBinding;
import in.zennobex.android.components.edittext.CustomTextInputEditText;
import in.zennobex.android.components.textview.CustomTextView;

public final class ActivityCreditTransferBinding extends CheckoutFormBinding {

    /**
     * Holds the included-layout slots. The static block records that the view in slot 0 holds
     * layout_thank_screen, bound in slot 3, and the view in slot 1 holds layout_toolbar, bound in
     * slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(31);
    /**
     * Maps resource ids of plain views to fixed slots 4 to 30 so mapBindings can place them by id.
     * Each slot number must stay below 31 and match the cast used for it in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set (-1), so the binding counts as pending until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_thank_screen"}, new int[]{3}, new int[]{R.layout.layout_thank_screen});
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_app_bar_elevation, 4);
        sViewsWithIds.put(R.id.top_text, 5);
        sViewsWithIds.put(R.id.sub_text, 6);
        sViewsWithIds.put(R.id.bank_text, 7);
        sViewsWithIds.put(R.id.rg_payment_mode, 8);
        sViewsWithIds.put(R.id.radio_upi, 9);
        sViewsWithIds.put(R.id.radio_bank_transfer, 10);
        sViewsWithIds.put(R.id.ll_input, 11);
        sViewsWithIds.put(R.id.text_input_layout, 12);
        sViewsWithIds.put(R.id.edit_name, 13);
        sViewsWithIds.put(R.id.error_name_text, 14);
        sViewsWithIds.put(R.id.account_input_layout, 15);
        sViewsWithIds.put(R.id.edit_account, 16);
        sViewsWithIds.put(R.id.error_account_text, 17);
        sViewsWithIds.put(R.id.ifsc_input_layout, 18);
        sViewsWithIds.put(R.id.edit_ifsc, 19);
        sViewsWithIds.put(R.id.error_ifsc_text, 20);
        sViewsWithIds.put(R.id.refund_delay_msg_bank_transfer, 21);
        sViewsWithIds.put(R.id.ll_upi_input, 22);
        sViewsWithIds.put(R.id.text_upi_input_layout, 23);
        sViewsWithIds.put(R.id.edit_upi_id, 24);
        sViewsWithIds.put(R.id.verify_text, 25);
        sViewsWithIds.put(R.id.upi_status_icon, 26);
        sViewsWithIds.put(R.id.error_upi_text, 27);
        sViewsWithIds.put(R.id.refund_delay_msg, 28);
        sViewsWithIds.put(R.id.btn_click_here, 29);
        sViewsWithIds.put(R.id.edd_progress_bar, 30);
    }

    public ActivityCreditTransferBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array before the superclass constructor needs the typed views. The size
        // 31 must match the IncludedLayouts size and exceed every slot number used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityCreditTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor; each cast reads the slot set
        // in the static block, and 2 local fields are observed. The form reads the IFSC from
        // passwordInput, the UPI id from nameInput, the account number from emailInput and the
        // name from phoneInput.
        super(bindingComponent, root, 2, (TextInputLayout) bindings[15], (CustomTextView) bindings[7], (BottomButton) bindings[29], (ConstraintLayout) bindings[1], (CustomProgressbar) bindings[30], (CustomTextInputEditText) bindings[19], (CustomTextInputEditText) bindings[24], (CustomTextInputEditText) bindings[16], (CustomTextInputEditText) bindings[13], (CustomTextView) bindings[17], (CustomTextView) bindings[20], (CustomTextView) bindings[14], (CustomTextView) bindings[27], (TextInputLayout) bindings[18], (LinearLayout) bindings[11], (LinearLayout) bindings[22], (ConstraintLayout) bindings[0], (RadioButton) bindings[10], (RadioButton) bindings[9], (CustomTextView) bindings[28], (CustomTextView) bindings[21], (RadioGroup) bindings[8], (CustomTextView) bindings[6], (TextInputLayout) bindings[12], (TextInputLayout) bindings[23], (BottomButtonLayoutBinding) bindings[3], (ToolbarBinding) bindings[2], (CustomTextView) bindings[5], (ImageView) bindings[26], (CustomTextView) bindings[25], (View) bindings[4]);
        // Removes the tags the layout used to mark these views for mapBindings; they are not
        // needed once the slots are filled.
        this.rootLayout.setTag(null);
        this.formLayout.setTag(null);
        // Registering both included bindings as contained routes a rebind requested by either
        // child through this binding's requestRebind.
        setContainedBinding(this.addressBinding);
        setContainedBinding(this.includedPanel);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Comes last so every field that executeBindings reads is already assigned when the first
        // full bind is scheduled.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock every writer uses. The children are queried outside
        // the lock, and any child with work makes the whole binding pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedPanel.hasPendingBindings()) {
            return true;
        }
        if (this.addressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 2 from earlier field changes are dropped and
            // only bit 4 remains. Both children are invalidated too, then one rebind is requested
            // for the whole tree.
            this.mDirtyFlags = 4L;
        }
        this.includedPanel.invalidateAll();
        this.addressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a change is recorded. Local field 0 goes to onThankScreenChanged,
        // local field 1 sets bit 2 inline, and any other local field or fieldId returns false. For
        // example, localFieldId 1 with fieldId 0 turns flags 0 into 2.
        switch (localFieldId) {
            case 0:
                return onThankScreenChanged(fieldId);
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Handles local field 0. Only fieldId 0 sets bit 1, so flags 4 become 5; any other id is
     * ignored and returns false.
     */
    public final boolean onThankScreenChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clears all bits before the children run, so a change arriving during their execution
        // sets bits again for the next pass. The two included bindings then run in the order
        // hasPendingBindings checks them.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includedPanel);
        executeBindingsOn(this.addressBinding);
    }
}
