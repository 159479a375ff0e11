/*
 * Deprecated marker interface that adds nothing to the contract of e.
 */
package com.google.android.gms.ads.mediation;

@Deprecated
public interface u extends e {
}
