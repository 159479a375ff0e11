// Stand-in for com.amazon.android.apay.upi.utils.IntentResolver (the Amazon Pay UPI SDK is not
// served): asks the package manager whether an intent resolves, and whether a package is signed
// by the signer named in the system property "apay.amazon.signature" (SHA-256 hex of the signing
// certificate); without that setting no package counts as Amazon's.
package com.amazon.android.apay.upi.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * canResolve is true when at least one activity matches. hasValidSignature hashes each signature
 * with SHA-256 and compares the lowercase hex, ignoring case. It is false when the property or the
 * signatures are missing, or SHA-256 is unavailable.
 */
public final class IntentResolver {

    public static final IntentResolver INSTANCE = new IntentResolver();

    private IntentResolver() {
    }

    public boolean canResolve(Intent intent, Context context) {
        // Intent.resolveActivity answers an explicit component without looking it up; the package manager checks it is there.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public boolean hasValidSignature(Context context, PackageInfo packageInfo) {
        String expected = System.getProperty("apay.amazon.signature");
        if (expected == null || packageInfo.signatures == null) {
            return false;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Signature signature : packageInfo.signatures) {
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest(signature.toByteArray())) {
                    hex.append(String.format("%02x", b));
                }
                if (hex.toString().equalsIgnoreCase(expected)) {
                    return true;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
        return false;
    }
}
