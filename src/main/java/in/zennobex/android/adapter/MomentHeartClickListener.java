/*
 * Stores untyped references plus a position and, for kind 0, casts them to MomentsAdapter, its
 * MomentViewHolder and a String before calling the adapter's static filled-heart handler.
 */
package in.zennobex.android.adapter;

import android.view.View;



/**
 * A click dispatcher keyed on kind. Kind 0 is a moment heart; any other kind does nothing.
 */
public final class MomentHeartClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object holder;
    public final Object payload;
    public final int position;
    // selects which handler onClick forwards to
    public final int kind;

    public MomentHeartClickListener(Object owner, Object holder, int position, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The position is fixed when the listener is made, so it can name another item if
                // the list shifts before the tap; wrong types throw ClassCastException.
                MomentsAdapter.onFilledHeartClicked((MomentsAdapter) this.owner, (MomentsAdapter.MomentViewHolder) this.holder, this.position, (String) this.payload);
                return;
        }
    }
}
