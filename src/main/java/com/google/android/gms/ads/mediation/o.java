/*
 * Deprecated empty marker interface that declares no members.
 */
package com.google.android.gms.ads.mediation;

@Deprecated
public interface o {
}
