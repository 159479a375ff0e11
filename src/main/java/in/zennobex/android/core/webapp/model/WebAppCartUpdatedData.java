/*
 * Immutable value carrying a single quantity, with equality, hash code and string form all derived
 * from that one int.
 */
package in.zennobex.android.core.webapp.model;

import org.jetbrains.annotations.NotNull;

public final class WebAppCartUpdatedData {

    private final int qty;

    public WebAppCartUpdatedData(int qty) {
        this.qty = qty;
    }

    public final int getQty() {
        return this.qty;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebAppCartUpdatedData)) {
            return false;
        }
        WebAppCartUpdatedData webAppCartUpdatedData = (WebAppCartUpdatedData) obj;
        return this.qty == webAppCartUpdatedData.qty;
    }

    public final int hashCode() {
        // Returning qty directly keeps the hash consistent with equals: two objects with qty 3
        // both hash to 3.
        return this.qty;
    }

    @NotNull
    public final String toString() {
        return "WebAppCartUpdatedData(qty=" + this.qty + ")";
    }
}
