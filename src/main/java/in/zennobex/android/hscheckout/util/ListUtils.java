/*
 * Pairs the first and last elements of a one- or two-element list.
 */
package in.zennobex.android.hscheckout.util;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ListUtils {
    @NotNull
    public static final ListUtils INSTANCE = new ListUtils();

    private ListUtils() {
    }

    /**
     * For example, [a] gives (a, a) and [a, b] gives (a, b); null, empty or three-plus lists
     * return null.
     */
    public static <T> Pair<T, T> firstAndLast(List<? extends T> list) {
        if (list != null && !list.isEmpty() && list.size() <= 2) {
            return new Pair<>(CollectionsKt.first(list), CollectionsKt.last(list));
        } else {
            return null;
        }
    }
}
