/*
 * Declares a coroutine-style contract for Genie lookups: each method takes a trailing Continuation
 * and returns Object, following the Kotlin suspend convention, with the result delivered as a
 * UiResult wrapping an ActionResult.
 */
package in.zennobex.android.hsplp.domain.repository;

import in.zennobex.android.components.base.ActionResult;
import in.zennobex.android.components.base.UiResult;
import in.zennobex.android.hsplp.data.model.GenieRequest;
import in.zennobex.android.hsplp.domain.model.genie.GenieData;
import in.zennobex.android.hsplp.domain.model.genie.Metadata;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GenieRepository {
    Object getGenieData(@NotNull GenieRequest request, @NotNull Continuation<? super UiResult<ActionResult<GenieData>>> continuation);

    /**
     * Metadata is keyed by the numeric skuId alone, with no request object.
     */
    Object getGenieMetadata(int skuId, @NotNull Continuation<? super UiResult<ActionResult<Metadata>>> continuation);
}
