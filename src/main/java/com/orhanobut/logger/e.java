/*
 * An empty implementation of d, which a.java installs as the builder's default c.
 */
package com.orhanobut.logger;

public final class e implements d {
}
