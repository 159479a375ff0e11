/*
 * Contract with two window operations: b takes two l0 values, a window, a view and two flags, and
 * a takes only a window.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

import org.jetbrains.annotations.NotNull;

public interface z {
    void b(@NotNull l0 firstStyle, @NotNull l0 secondStyle, @NotNull Window window, @NotNull View view, boolean firstFlag, boolean secondFlag);

    void a(@NotNull Window window);
}
