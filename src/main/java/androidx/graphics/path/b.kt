package androidx.graphics.path

import android.graphics.Path

/**
 * Holds a [Path] with its conic evaluation mode and tolerance. The native path library is loaded
 * together with this class.
 */
internal abstract class b(
    private val path: Path,
    private val conicEvaluation: a = a.AsQuadratics,
    private val tolerance: Float = 0.25f
) {
    /**
     * Scratch buffer of eight floats, enough for the up to four x,y points a single path segment
     * can carry.
     */
    private val pointsData = FloatArray(8)

    private companion object {
        // Runs once, on first use of the companion, so native calls can resolve.
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
