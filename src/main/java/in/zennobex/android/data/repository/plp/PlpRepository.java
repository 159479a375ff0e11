package in.zennobex.android.data.repository.plp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Coroutine contract for the product listing page feature flag and its data.
 */
public interface PlpRepository {
    public Unit updatePlp(boolean shouldDownload, @NotNull Continuation<? super Unit> continuation);

    Boolean isPlpEnabled(@NotNull Continuation<? super Boolean> continuation);
}
