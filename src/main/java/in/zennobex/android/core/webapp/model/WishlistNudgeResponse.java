/*
 * Immutable value wrapping one boolean answer: two instances are equal exactly when their flags
 * match, and the hash and string form depend only on that flag.
 */
package in.zennobex.android.core.webapp.model;

import org.jetbrains.annotations.NotNull;

public final class WishlistNudgeResponse {

    private final boolean isPositiveResponse;

    public WishlistNudgeResponse(boolean isPositiveResponse) {
        this.isPositiveResponse = isPositiveResponse;
    }

    public final boolean isPositiveResponse() {
        return this.isPositiveResponse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WishlistNudgeResponse)) {
            return false;
        }
        return this.isPositiveResponse == ((WishlistNudgeResponse) obj).isPositiveResponse;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this hash
        // agrees with equals.
        return this.isPositiveResponse ? 1231 : 1237;
    }

    @NotNull
    public final String toString() {
        return "WishlistNudgeResponse(isPositiveResponse=" + this.isPositiveResponse + ")";
    }
}
