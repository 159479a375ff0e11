/*
 * Java-serializable holder of action labels, icon URL, title and description; all start null and
 * only the class itself can set them.
 */
package `in`.zennobex.android.domain.response.base

import java.io.Serializable

class ResponseDetails:Serializable {

    var actions: List<ActionLabel>? = null
        private set
    var iconUrl: String? = null
        private set
    var title: String? = null
        private set
    var description: String? = null
        private set

    companion object
}
