/*
 * Validates an email address loosely. isValidEmail removes every whitespace character, then
 * requires a non-empty run of letters, digits or + _ . - followed by @ and at least one more
 * character.
 */
package in.zennobex.android.domain.usecase;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ValidateEmailUseCase {
    public boolean isValidEmail(String email) {
        boolean isValid = false;
        // Null and empty input both give false without reaching either regex.
        if (email != null && email.length() != 0) {
            // Worked example: " a b@x " trims to "a b@x", loses its space to become "ab@x", and
            // matches.
            String trimmed = StringsKt.trim(email).toString();
            // whitespace anywhere in the address is ignored
            String withoutSpaces = new Regex("\\s+").replace(trimmed, "");
            // Input made only of whitespace becomes empty here and is rejected.
            if (withoutSpaces.length() != 0) {
                // Only the part before the at sign is restricted; anything after it is accepted.
                isValid = new Regex("^[A-Za-z0-9+_.-]+@(.+)$").matches(withoutSpaces);
            }
        }
        return isValid;
    }
}
