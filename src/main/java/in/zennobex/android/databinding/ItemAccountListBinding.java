/*
 * Binds an account card layout to an AccountCardViewModel. Each observed view-model property gets
 * its own dirty bit, and 0x200 is the full-rebind bit. setVariable stores and registers the model,
 * onFieldChange maps each property change to its bit, and both request a rebind. executeBindings
 * then snapshots and clears the bits under the lock, and rewrites only the views whose mask
 * overlaps the snapshot. Every mask is 0x200 plus 0x1 plus at most one property bit, so replacing
 * the model or invalidating refreshes every view, while a single property change refreshes one
 * view attribute.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hspdp.ui.views.ClickHandler;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.viewmodel.account.AccountCardViewModel;

public final class ItemAccountListBinding extends AccountDetailsBinding {

    /**
     * No included layouts, so mapBindings collects views from this layout only.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the views with ids title_layout and text_container slots 6 and 7 in the array that
     * mapBindings fills.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call
     * resets the flags to 0x200.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_layout, 6);
        viewsWithIds.put(R.id.text_container, 7);
    }

    public ItemAccountListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 hold the views that get bound values or listeners, and 6 and 7 come
        // from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ItemAccountListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field (slot 0) for the view model, matching updateRegistration(0, ...) and
        // the localFieldId check in onFieldChange.
        super(bindingComponent, root, 1
                , (CustomTextView) bindings[2]
                , (ImageView) bindings[1]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[6]
        );
        // Clears the tags that mapBindings used to find these views, before setRootTag links the
        // root to this binding.
        this.titleText.setTag( null );
        this.avatarImage.setTag( null );
        this.nameText.setTag( null );
        this.emailText.setTag( null );
        this.editIcon.setTag( null );
        this.profileLayout.setTag( null );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including one set before the first binding pass, has not been
            // consumed by executeBindings().
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is the full-rebind bit. Every view mask in executeBindings() includes it, so the next pass
            // writes every view.
            dirtyFlags = 0x200L;
        }
        // The flag is set before asking for a rebind, so the scheduled executeBindings pass sees
        // it.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is reported as not handled.
        if (localFieldId != 0) {
            return false;
        }
        AccountCardViewModel viewModel = (AccountCardViewModel) object;
        // each property of the bound view model owns one dirty bit
        if (fieldId == 0) {
            // fieldId 0 marks the whole model as changed, and bit 0x1 is in every view mask, so
            // every view is refreshed.
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // Bit 0x2 enters only mask 0x203, so just the avatar background is rewritten.
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 60) {
            // Bit 0x10 enters only mask 0x211, so the login check and nameText visibility are
            // re-evaluated.
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids leave the flags untouched and report no change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the only one this layout accepts; returning false for any other id
        // tells the caller the variable does not belong here.
        switch(variableId) {
            case 2 :
                AccountCardViewModel settingsViewModel = (AccountCardViewModel) variable;
                // Registers the new model in slot 0 before storing it, so later property changes
                // reach onFieldChange. Bit 0x1 then forces every view to refresh.
                updateRegistration(0, settingsViewModel);
                this.settingsViewModel = settingsViewModel;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                // Notifies observers of this binding that variable 2 changed, then schedules the
                // pass that reads the new model.
                notifyPropertyChanged(2);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear happen in one locked block, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every value in this pass comes from the same model even if
        // setVariable runs meanwhile.
        AccountCardViewModel viewModel = settingsViewModel;
        // These defaults apply when the model is null: null texts, background 0, visibility 0
        // (View.VISIBLE) for nameText and editIcon, and no click listener.
        String titleValue = null;
        String nameValue = null;
        String emailValue = null;
        int avatarBackground = 0;
        int nameVisibility = 0;
        int emailColor = 0;
        int emailVisibility = 0;
        int editVisibility = 0;
        ClickHandler clickListener = null;

        // 0x3ff covers bits 0x1 through 0x200, so any pending input bit triggers the value
        // computations below.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                emailValue = viewModel.getCredits();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                boolean emailShown = viewModel != null && viewModel.isCreditsAvailable();
                // The 0x1000 and 0x2000 bits record the chosen branch only in this local copy,
                // since the field was already cleared.
                dirtyFlags |= emailShown ? 0x2000L : 0x1000L;
                emailVisibility = emailShown ? View.VISIBLE : View.GONE;
            }
            // Example: fieldId 22 sets 0x80, and 0x80 & 0x281 is non-zero, so only the
            // credits-selected check runs here; below, only setTextColor runs, because 0x80 misses
            // every other mask.
            if ((dirtyFlags & 0x281L) != 0) {
                boolean highlighted = viewModel != null && viewModel.isCreditsSelected();
                dirtyFlags |= highlighted ? 0x8000L : 0x4000L;
                // The colour is resolved through emailText: credits_green when selected, and
                // black_36 otherwise, including when the model is null.
                emailColor = ViewDataBinding.getColorFromResource(emailText, highlighted ? R.color.credits_green : R.color.black_36);
            }
            if ((dirtyFlags & 0x209L) != 0 && viewModel != null) {
                nameValue = viewModel.getSubHeader();
            }
            if ((dirtyFlags & 0x203L) != 0 && viewModel != null) {
                avatarBackground = viewModel.getIconRes();
            }
            if ((dirtyFlags & 0x211L) != 0) {
                // Login status comes from the shared UserStatus instance, which this binding does
                // not observe, so it is re-read only when 0x10, 0x1 or 0x200 is dirty. With no
                // model, nameText stays VISIBLE.
                boolean loggedIn = viewModel != null && UserStatus.getInstance().getLoginStatus();
                dirtyFlags |= loggedIn ? 0x800L : 0x400L;
                nameVisibility = loggedIn ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x221L) != 0) {
                // editIcon is hidden only for a non-null model that is not a sign-in card;
                // otherwise editVisibility keeps 0, which is View.VISIBLE.
                boolean editHidden = viewModel != null && !viewModel.isSignInCard();
                dirtyFlags |= editHidden ? 0x20000L : 0x10000L;
                if (editHidden) {
                    editVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                // A new ClickHandler built from the model and 11 is created on every pass that
                // matches mask 0x201. With no model the listener stays null, so setOnClickListener
                // removes any earlier one.
                clickListener = new ClickHandler(viewModel, 11);
            }
            if ((dirtyFlags & 0x205L) != 0 && viewModel != null) {
                titleValue = viewModel.getName();
            }
        }

        // Each write is guarded by the same mask as its value above, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // With no model the resource is 0, which removes the background.
            this.avatarImage.setBackgroundResource(avatarBackground);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.nameText.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, emailValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.emailText.setTextColor(emailColor);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.emailText.setVisibility(emailVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.editIcon.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.profileLayout.setOnClickListener(clickListener);
        }
    }
}
