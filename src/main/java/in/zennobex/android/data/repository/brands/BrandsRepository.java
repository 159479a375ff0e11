/*
 * Declares no members; both brands stores implement it as a shared type.
 */
package in.zennobex.android.data.repository.brands;

public interface BrandsRepository {
}
