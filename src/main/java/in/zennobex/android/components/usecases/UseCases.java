package in.zennobex.android.components.usecases;

/**
 * Has no members.
 */
public final class UseCases {
}
