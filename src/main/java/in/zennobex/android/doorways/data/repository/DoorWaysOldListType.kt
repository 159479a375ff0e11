/*
 * Gson type token that carries the DoorWaysOld type for deserialization.
 */
package `in`.zennobex.android.doorways.data.repository

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.doorways.domain.model.old.DoorWaysOld

class DoorWaysOldListType : TypeToken<DoorWaysOld>()
