/*
 * Keeps the given Runnable in final field a as a g.a implementation.
 */
package com.romainpiel.shimmer;

public final class c implements g.a {

    public final Runnable a;

    public c(d shimmer, Runnable runnable) {
        this.a = runnable;
    }

}
