/*
 * Click handler for return quantity rows that stores a row position, an action code and an untyped
 * target when built. On click it passes that target and position to
 * ReturnOptionsQtyAdapter.selectItem.
 */
package in.zennobex.android.adapter;

import android.view.View;


/**
 * ReturnQtyClickListener <p/>
 * Forwards a click on the row at a fixed position to the adapter chosen by the action.
 */
public final class ReturnQtyClickListener implements View.OnClickListener {

    /**
     * Typed as Object, so the compiler cannot check it against the action; the type is only
     * checked by the cast when the click arrives.
     */
    public final Object target;
    public final int position;
    public final int action;

    /**
     * Arguments come as position, action, target; position and action are both int, so swapping
     * them still compiles.
     */
    public ReturnQtyClickListener(final int position, final int action, final Object target) {
        this.action = action;
        this.target = target;
        // Position is fixed when the listener is created, so the click reports the row that was
        // bound at that time.
        this.position = position;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(final View view) {

        // Only code 1 is handled: target must then be a ReturnOptionsQtyAdapter or the cast throws
        // ClassCastException. Any other code does nothing.
        switch (action) {
            case 1:
                ReturnOptionsQtyAdapter.selectItem((ReturnOptionsQtyAdapter) target, position);
                break;
        }
    }
}
