/*
 * Immutable UI state holding a loading flag and an error message object, with value equality over
 * both fields. The bit-mask constructor and copy$default follow Kotlin's default-argument
 * convention. A set bit 1 or 2 means the default or current value is used instead of the passed
 * loading or errorMessage.
 */
package in.zennobex.android.ui.homepage.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShopByUIState {

    private final boolean loading;

    private final Object errorMessage;

    public final boolean getLoading() {
        return this.loading;
    }

    public ShopByUIState(boolean loading, Object errorMessage) {
        this.loading = loading;
        this.errorMessage = errorMessage;
    }

    public final Object getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Bit 1 forces loading to false and bit 2 forces errorMessage to null. Mask 3, as the
     * no-argument constructor passes it, therefore gives (false, null).
     */
    public ShopByUIState(boolean loading, Object errorMessage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : loading, (mask & 2) != 0 ? null : errorMessage);
    }

    public ShopByUIState() {
        this(false, null, 3, null);
    }

    // Bit 2 keeps the current error message in place of the passed one.
    public static ShopByUIState copy$default(ShopByUIState state, boolean loading, Object errorMessage, int mask) {
        // Bit 1 keeps the current loading flag: with mask 1, copy$default(state, true, "x", 1)
        // yields state.loading with the error "x".
        if((mask & 1) != 0) {
            loading = state.loading;
        }

        if((mask & 2) != 0) {
            errorMessage = state.errorMessage;
            return new ShopByUIState(loading, errorMessage);
        } else {
            return new ShopByUIState(loading, errorMessage);
        }
    }

    /**
     * Same loading flag and error message, as copy$default with both bits set.
     */
    public final ShopByUIState copy() {
        return copy$default(this, false, null, 3);
    }

    public String toString() {
        return "ShopByUIState(loading=" + this.loading + ", errorMessage=" + this.errorMessage + ")";
    }

    public int hashCode() {
        // The flag counts as 1 or 0. For loading true and a null message the result is 0*31+1 = 1,
        // then 1*31+0 = 31.
        int loadingHash = this.loading ? 1 : 0;
        int result = 0;
        if(loadingHash != 0) {
            loadingHash = 1;
        }

        result = result * 31 + loadingHash;
        Object errorMessage = this.errorMessage;
        result = result * 31 + (errorMessage != null ? errorMessage.hashCode() : 0);
        return result;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ShopByUIState) {
                ShopByUIState that = (ShopByUIState)other;
                // Messages are compared with Intrinsics.areEqual, which treats two nulls as equal.
                if(this.loading == that.loading && Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
