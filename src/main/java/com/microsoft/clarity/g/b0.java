/*
 * Wraps the function J as a java.util.function.Predicate. Each test is delegated to static K.a,
 * which receives the stored function and the tested element.
 */
package com.microsoft.clarity.g;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class b0 implements Predicate {
    public final Function1 a;

    public b0(J function) {
        this.a = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return K.a(this.a, obj);
    }
}
