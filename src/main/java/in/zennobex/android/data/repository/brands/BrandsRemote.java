/*
 * Declares no members; BrandsRemoteStore casts it to BrandsRemoteRepository for every call.
 */
package in.zennobex.android.data.repository.brands;

public interface BrandsRemote {
}
