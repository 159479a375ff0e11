package `in`.zennobex.android.data.store.department

import `in`.zennobex.android.data.repository.department.DepartmentRemote

/**
 * Data store selector able to return instances of [DepartmentRemote] based on
 * which data store is needed in different scenarios.
 */
class DepartmentDataStoreSelector(
        private val departmentCacheDataStore: DepartmentCacheDataStore,
        private val departmentRemoteDataStore: DepartmentRemoteDataStore
) {

    /**
     * @return The cache data store used for retrieving department categories.
     */
    fun getCacheDataStore() = departmentCacheDataStore

    /**
     * Selects an instance of [DepartmentRemote] based on the parameters received describing
     * a request for department categories.
     *
     * @param isCacheAllowed Whether of not the caller accepts cache data
     * @param isRefresh Whether the caller asks for fresh remote data
     * @return An instance of [DepartmentRemote] to be used to fetch data.
     */
    fun selectDataStore(isCacheAllowed: Boolean, isRefresh: Boolean): DepartmentRemote {
        // The cache is used only when it is allowed and no refresh was asked for. A refresh
        // request always goes to the remote store, even when the cache is allowed.
        return if (isCacheAllowed && !isRefresh) {
            departmentCacheDataStore
        } else {
            departmentRemoteDataStore
        }
    }



}
