/*
 * Declares two Kotlin suspend functions seen from Java; each takes a Continuation and returns the
 * result or a suspension marker.
 */
package in.zennobex.android.data.repository.plp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PlpRepository {
    public Object updatePlp(boolean shouldDownload, @NotNull Continuation<? super Unit> continuation);

    Object isPlpEnabled(@NotNull Continuation<? super Boolean> continuation);
}
