/*
 * Null and zero-length strings fail, while a string of only spaces passes.
 */
package in.zennobex.android.domain.usecase;

/**
 * Checks that a required field was filled in.
 */
public final class ValidateBasicUseCase {
    public boolean isNotEmpty(String value) {
        return value != null && value.length() != 0;
    }
}
