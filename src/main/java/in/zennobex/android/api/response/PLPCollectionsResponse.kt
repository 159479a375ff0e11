/*
 * Wraps the collection list in an ActionResponse subtype; the list itself is never null.
 */
package `in`.zennobex.android.api.response

data class PLPCollectionsResponse(
    val plpCollections: List<PLPCollections>
) : ActionResponse()
