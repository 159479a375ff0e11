/*
 * Holds the single promos remote store and returns it unchanged.
 */
package `in`.zennobex.android.data.store.promos

class PromosDataStoreFactory(
    private val promosRemoteDataStore: PromosRemoteDataStore
) {

    fun getPromosRemoteDataStore(): PromosRemoteDataStore =
        promosRemoteDataStore
}
