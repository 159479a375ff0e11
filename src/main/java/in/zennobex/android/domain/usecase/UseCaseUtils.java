package in.zennobex.android.domain.usecase;

/**
 * Has no members.
 */
public final class UseCaseUtils {
}
