/*
 * Relays a popup menu click, together with the stored key, to AndroidInterface.p when kind is 0 or
 * to InflateView.f otherwise. It returns that call's boolean as the listener's handled flag.
 */
package in.dortarix.hypersdk.core;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;
    public final String key;

    public MenuItemClickListener(Object owner, String key, int kind) {
        this.kind = kind;
        this.target = owner;
        this.key = key;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Any nonzero kind takes the InflateView path, so in that case target must be an
        // InflateView.
        switch (this.kind){
            case(0):
                return AndroidInterface.p((AndroidInterface) this.target, this.key, menuItem);
            default:
                return InflateView.f(((InflateView) this.target), this.key, menuItem);
        }
    }
}
