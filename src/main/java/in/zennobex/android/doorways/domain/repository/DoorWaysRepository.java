/*
 * Declares how doorway data is fetched by api key and request URL, in a DoorWays shape and a
 * DoorWaysOld shape, each wrapped in UiResult.
 */
package in.zennobex.android.doorways.domain.repository;

import in.zennobex.android.components.base.UiResult;
import in.zennobex.android.doorways.domain.model.DoorWays;
import in.zennobex.android.doorways.domain.model.old.DoorWaysOld;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DoorWaysRepository {

    /**
     * An Object return plus a trailing Continuation is the JVM form of a Kotlin suspend function:
     * either the result or a suspension marker comes back.
     */
    Object fetchDoorWays(@NotNull String apikey, @NotNull String requestUrl, @NotNull Continuation<? super UiResult<DoorWays>> continuation);

    Object fetchDoorWaysOld(@NotNull String apikey, @NotNull String requestUrl, @NotNull Continuation<? super UiResult<DoorWaysOld>> continuation);
}
