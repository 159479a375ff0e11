/*
 * Declares two coroutine-style lookups, one to fetch a listing and one to search. Each takes an
 * untyped key-value request map and delivers ListingData wrapped in UiResult through the
 * Continuation.
 */
package in.zennobex.android.hsplp.domain.repository;

import in.zennobex.android.components.base.UiResult;
import in.zennobex.android.hsplp.domain.model.main.ListingData;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ListingRepository {

    Object fetchListing(@NotNull Map<String, ? extends Object> request, @NotNull Continuation<? super UiResult<ListingData>> continuation);

    Object searchListing(@NotNull Map<String, ? extends Object> request, @NotNull Continuation<? super UiResult<ListingData>> continuation);
}
