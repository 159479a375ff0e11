/*
 * Gives Gson the VerifyReturn target type for DTO-to-domain conversion.
 */
package `in`.zennobex.android.data.repository

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.domain.model.VerifyReturn

class VerifyReturnType : TypeToken<VerifyReturn>()
