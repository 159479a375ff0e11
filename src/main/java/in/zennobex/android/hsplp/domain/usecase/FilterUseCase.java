/*
 * Declares an empty final class with no fields or methods.
 */
package in.zennobex.android.hsplp.domain.usecase;

public final class FilterUseCase {
}
