package `in`.zennobex.android.core.util

object CtrStore {
    // in memory store for screen <-> if ctr is sent
    private val ctrStore: MutableMap<String, Boolean> = hashMapOf()

    /**
     * Clears all values in the store
     */
    @JvmStatic
    fun clearAll() = ctrStore.clear()

    /**
     * Gets flag for [key]
     */
    @JvmStatic
    fun getFlag(key: String): Boolean = ctrStore[key] ?: false

    /**
     * Sets flag to false
     */
    @JvmStatic
    fun setFlagFalse(key: String?) {
        // A null key is ignored.
        if (key == null)
            return
        ctrStore[key] = false
    }
    /**
     * Removal of [screenId]
     */
    @JvmStatic
    fun removeFlag(screenId: String){
        ctrStore.remove(screenId)
    }

    /**
     * Sets flag to true
     */
    @JvmStatic
    fun setFlagTrue(key:String) {
        ctrStore[key] = true
    }

}
