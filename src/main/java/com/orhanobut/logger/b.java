/*
 * Contract for a strategy that writes one message, given its priority, tag and text.
 */
package com.orhanobut.logger;

import androidx.annotation.NonNull;

public interface b {
    void log(int i, String str, @NonNull String str2);
}
