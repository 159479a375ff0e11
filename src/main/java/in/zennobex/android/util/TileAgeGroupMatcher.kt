/*
 * A function object that pairs a sorting tile with its first age group whose query params all
 * equal the matching entries in targetParams. It returns null when the tile has no age groups or
 * none match.
 */
package `in`.zennobex.android.util

import android.util.Pair
import `in`.zennobex.android.model.AgeGroup
import `in`.zennobex.android.model.SortingTile

class TileAgeGroupMatcher(private val targetParams: Map<String, String>) :
    (SortingTile) -> Pair<SortingTile, AgeGroup>? {
    override fun invoke(tile: SortingTile): Pair<SortingTile, AgeGroup>? {
        val ageGroups = tile.ageGroups ?: return null
        val group = ageGroups.find { group ->
            val params = group.queryParams
            // A group with no params matches any target. For example, {a=1} matches the target
            // {a=1, b=2} but not {b=2}.
            params.isEmpty() || params.all { (key, value) -> targetParams[key] == value }
        }
        return if (group != null) Pair(tile, group) else null
    }
}
