/*
 * Hands out the process-wide LiveData read-only, so postImageUrl is the only way to change it.
 */
package `in`.zennobex.android.ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The signed-in user's profile image URL, observed by the screens that show it.
 */
object ImageUrlHolder {
    private val imageUrl = MutableLiveData<String?>()

    fun getImageUrlLiveData(): LiveData<String?> = imageUrl

    /** Safe from any thread. */
    fun postImageUrl(url: String?) {
        // Several posts made before the main thread runs deliver only the last one to observers.
        imageUrl.postValue(url)
    }
}
