/*
 * An immutable value holding one flag, isRated; equals, hashCode and toString all derive from that
 * flag alone.
 */
package in.zennobex.android.domain.request.appratings;

import org.jetbrains.annotations.NotNull;

public final class AppRatedRequest {

    private final boolean isRated;

    public AppRatedRequest(boolean isRated) {
        this.isRated = isRated;
    }

    /**
     * Checks the same reference first, then the type, then the flag, so null or any other type
     * yields false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppRatedRequest) {
                if (this.isRated == ((AppRatedRequest) obj).isRated) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this matches
        // Boolean.valueOf(isRated).hashCode().
        return (this.isRated ? 1231 : 1237);
    }

    @NotNull
    public final String toString() {
        return "AppRatedRequest(isRated=" + this.isRated + ")";
    }
}
