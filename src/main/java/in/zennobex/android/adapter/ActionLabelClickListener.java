/*
 * Holds an untyped owner, target and Serializable payload, and on a kind 1 tap casts them and
 * hands them to the exchange listing fragment's static action-label handler. The listener keeps
 * only references, so the label and fragment it calls with are the ones given at construction,
 * even if the screen has changed since.
 */
package in.zennobex.android.adapter;

import android.view.View;

import in.zennobex.android.domain.response.base.ActionLabel;
import in.zennobex.android.ui.exchange.ExchangeItemsListingFragment;

import java.io.Serializable;

/**
 * A shared click listener. kind decides how owner, target and data are cast, so they must be built
 * with matching types, or onClick throws ClassCastException.
 */
public final class ActionLabelClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    public final Serializable data;
    // selects which handler onClick forwards to
    public final int kind;

    public ActionLabelClickListener(Object owner, Object target, Serializable data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            // Only kind 1 is handled; any other kind does nothing.
            // For kind 1, owner is the ActionLabel and target is the fragment.
            case 1:
                ActionLabel actionLabel = (ActionLabel) this.owner;
                ExchangeItemsListingFragment fragment = (ExchangeItemsListingFragment) this.target;
                // A null data casts cleanly and reaches the handler as null; any Serializable that
                // isn't a String throws ClassCastException.
                String str = (String) this.data;
                ExchangeItemsListingFragment.handleActionLabelClick(actionLabel, fragment, str);
                return;
        }
    }
}
