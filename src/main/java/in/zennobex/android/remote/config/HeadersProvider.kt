/*
 * Flattens the headers built by ApiHeadersBuilder into a single-valued map for the web app. Each
 * header name other than blank ones and X-Request-ID is looked up in the multimap. Its first
 * value, if StringUtils2.isValid accepts it, is stored after HeaderUtils.encode. An absent or
 * empty header set yields an empty map.
 */
package `in`.zennobex.android.remote.config

import `in`.zennobex.android.common.util.HeaderUtils
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.core.webapp.repository.WebAppDataProvider

class HeadersProvider(private val apiConfigProvider: ApiHeadersBuilder) : WebAppDataProvider {

    override fun getParams(): HashMap<String, String> {
        val headerMap: HashMap<String, String> = hashMapOf()
        val requestHeadersData = apiConfigProvider.buildHeaders()
        if (requestHeadersData != null && requestHeadersData.count() != 0) {
            val headerNames = requestHeadersData.names()
            if (headerNames.isEmpty()) {
                return headerMap
            }

            val headerMultiMap = requestHeadersData.toMultimap()
            if (headerMultiMap.isEmpty()) {
                return headerMap
            }
            for (headerName in headerNames) {
                // X-Request-ID is matched ignoring case, so every spelling of it is left out.
                if (headerName.isNotBlank() && !headerName.equals("X-Request-ID", ignoreCase = true)) {
                    if (headerMultiMap.containsKey(headerName)) {
                        val values = headerMultiMap[headerName]
                        if (values.isNullOrEmpty()) {
                            continue
                        } else {
                            // Only the first value is kept; for a header that appears twice, the
                            // second value is dropped.
                            val value = values[0]
                            if (StringUtils2.isValid(value)) {
                                headerMap[headerName] = HeaderUtils.encode(value)
                            }
                            continue
                        }

                    } else {
                        continue
                    }
                }
            }
            return headerMap
        } else {
            return headerMap
        }
    }

}
