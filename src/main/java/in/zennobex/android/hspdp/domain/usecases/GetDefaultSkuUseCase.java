/*
 * Declares no members, so it holds no state and offers no operations.
 */
package in.zennobex.android.hspdp.domain.usecases;

public final class GetDefaultSkuUseCase {}
