/*
 * Gson type token that carries the DoorWays type for deserialization.
 */
package `in`.zennobex.android.doorways.data.repository

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.doorways.domain.model.DoorWays

class DoorWaysListType : TypeToken<DoorWays>()
