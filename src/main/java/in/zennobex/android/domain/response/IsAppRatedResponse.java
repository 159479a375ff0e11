/*
 * An immutable value with one flag, allowedToRate; equals, hashCode and toString depend on that
 * flag alone.
 */
package in.zennobex.android.domain.response;

import org.jetbrains.annotations.NotNull;

public final class IsAppRatedResponse {

    private final boolean allowedToRate;

    public final boolean isAllowedToRate() {
        return this.allowedToRate;
    }

    public IsAppRatedResponse(boolean allowedToRate) {
        this.allowedToRate = allowedToRate;
    }


    /**
     * Checks the reference first, then the type, then the flag, so null or another type gives
     * false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IsAppRatedResponse) {
                if (this.allowedToRate == ((IsAppRatedResponse) obj).allowedToRate) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same values as Boolean.hashCode: 1231 for true and 1237 for false.
        return (this.allowedToRate ? 1231 : 1237);
    }

    @NotNull
    public final String toString() {
        return "IsAppRatedResponse(allowedToRate=" + this.allowedToRate + ")";
    }
}
