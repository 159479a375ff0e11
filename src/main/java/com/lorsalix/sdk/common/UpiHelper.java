package com.lorsalix.sdk.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lorsalix.sdk.PaymentOptions;

import java.util.ArrayList;
import java.util.List;

import com.lorsalix.sdk.R;

public class UpiHelper {

    /**
     * Result order follows allSupportedApps, not install order. A key listed twice yields two
     * entries, while an unknown key, or a known key whose app is not installed, adds nothing. With
     * no installed handler the list comes back empty.
     */
    public static ArrayList<PaymentOptions> getAvailableUpiApps(PackageManager packageManager, List<String> allSupportedApps) {
        ArrayList<PaymentOptions> availableUpiApps = new ArrayList<>();
        // Collect the packages of all installed apps that handle upi://pay
        Intent upiIntent = new Intent(Intent.ACTION_MAIN, null);
        upiIntent.addCategory(Intent.CATEGORY_DEFAULT);
        upiIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        upiIntent.setAction(Intent.ACTION_VIEW);
        upiIntent.setData(new Uri.Builder().scheme("upi").authority("pay").build());
        List<ResolveInfo> upiAppList = packageManager.queryIntentActivities(upiIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // One package can contribute several matching activities, so names may repeat;
        // containsPackage needs only one hit, so repeats do not change the result.
        ArrayList<String> packageNames = new ArrayList<>();
        for (int i = 0; i < upiAppList.size(); i++) {
            packageNames.add(upiAppList.get(i).activityInfo.packageName);
        }
        for (String appName : allSupportedApps) {
            // Keys are lowercased first, so "PhonePe", "phonepe" and "PHONEPE" all reach the same
            // case; a null entry in the list throws NullPointerException here.
            switch (appName.toLowerCase()) {
                // Each case pairs a key with one package name, and the same package string is both
                // looked up among the handlers and stored in the option, with a display label, a
                // drawable and an enum value. For example, "tez" yields the Google Pay entry only
                // when com.google.android.apps.nbu.paisa.user is among the handlers.
                case "tez":
                    if (containsPackage(packageNames, "com.google.android.apps.nbu.paisa.user"))
                        availableUpiApps.add(new PaymentOptions("Google Pay", R.drawable.gk_app_gpay, Constants.UpiApp.GooglePay, "com.google.android.apps.nbu.paisa.user"));
                    break;
                case "phonepe":
                    if (containsPackage(packageNames, "com.phonepe.app"))
                        availableUpiApps.add(new PaymentOptions("PhonePe", R.drawable.gk_app_phonepe, Constants.UpiApp.PhonePe, "com.phonepe.app"));
                    break;
                case "amazonpay":
                    if (containsPackage(packageNames, "in.amazon.mShop.android.shopping"))
                        availableUpiApps.add(new PaymentOptions("Amazon Pay", R.drawable.gk_app_amazonpay, Constants.UpiApp.AmazonPay, "in.amazon.mShop.android.shopping"));
                    break;
                // The key "upi" is matched through package in.org.npci.upiapp and produces the
                // entry labelled BHIM.
                case "upi":
                    if (containsPackage(packageNames, "in.org.npci.upiapp"))
                        availableUpiApps.add(new PaymentOptions("BHIM ", R.drawable.gk_app_bhimpay, Constants.UpiApp.BHIM, "in.org.npci.upiapp"));
                    break;
                case "paytm":
                    if (containsPackage(packageNames, "net.one97.paytm"))
                        availableUpiApps.add(new PaymentOptions("Paytm", R.drawable.gk_app_paytmpay, Constants.UpiApp.Paytm, "net.one97.paytm"));
                    break;
                case "sbipay":
                    if (containsPackage(packageNames, "com.sbi.upi"))
                        availableUpiApps.add(new PaymentOptions("SBI Pay", R.drawable.gk_app_sbibank, Constants.UpiApp.SbiPay, "com.sbi.upi"));
                    break;
                case "imobileicici":
                    if (containsPackage(packageNames, "com.csam.icici.bank.imobile"))
                        availableUpiApps.add(new PaymentOptions("iMobile by ICICI", R.drawable.gk_app_icicibank, Constants.UpiApp.IMobileICICI, "com.csam.icici.bank.imobile"));
                    break;
                case "mipay":
                    if (containsPackage(packageNames, "com.mipay.in.wallet"))
                        availableUpiApps.add(new PaymentOptions("miPay", R.drawable.gk_app_mipay, Constants.UpiApp.MiPay, "com.mipay.in.wallet"));
                    break;
                case "axispay":
                    if (containsPackage(packageNames, "com.upi.axispay"))
                        availableUpiApps.add(new PaymentOptions("Axis Pay", R.drawable.gk_app_axisbank, Constants.UpiApp.AxisPay, "com.upi.axispay"));
                    break;
                case "barodapay":
                    if (containsPackage(packageNames, "com.bankofbaroda.upi"))
                        availableUpiApps.add(new PaymentOptions("BHIM Baroda Pay", R.drawable.gk_app_barodabank, Constants.UpiApp.BarodaPay, "com.bankofbaroda.upi"));
                    break;
                case "rblpay":
                    if (containsPackage(packageNames, "com.rblbank.upi"))
                        availableUpiApps.add(new PaymentOptions("BHIM RBL Pay", R.drawable.gk_app_rblbank, Constants.UpiApp.RBLPay, "com.rblbank.upi"));
                    break;
                case "induspay":
                    if (containsPackage(packageNames, "com.mgs.induspsp"))
                        availableUpiApps.add(new PaymentOptions("BHIM Indus Pay", R.drawable.gk_app_indusbank, Constants.UpiApp.IndusPay, "com.mgs.induspsp"));
                    break;
                case "lotzaupi":
                    if (containsPackage(packageNames, "com.upi.federalbank.org.lotza"))
                        availableUpiApps.add(new PaymentOptions("BHIM LOTZA UPI", R.drawable.gk_app_lotzapay, Constants.UpiApp.LotzaUPI, "com.upi.federalbank.org.lotza"));
                    break;
                case "yespay":
                    if (containsPackage(packageNames, "com.YesBank"))
                        availableUpiApps.add(new PaymentOptions("BHIM YES PAY", R.drawable.gk_app_yesbank, Constants.UpiApp.YESPAY, "com.YesBank"));
                    break;
                case "citimobile":
                    if (containsPackage(packageNames, "com.citiuat"))
                        availableUpiApps.add(new PaymentOptions("Citi Mobile", R.drawable.gk_app_citibank, Constants.UpiApp.RBLPay, "com.citiuat"));
                    break;
                case "digibank":
                    if (containsPackage(packageNames, "com.dbs.in.digitalbank"))
                        availableUpiApps.add(new PaymentOptions("digibank", R.drawable.gk_app_digibank, Constants.UpiApp.DigiBank, "com.dbs.in.digitalbank"));
                    break;
                case "hsbcsimplypay":
                    if (containsPackage(packageNames, "com.mgs.hsbcupi"))
                        availableUpiApps.add(new PaymentOptions("HSBC Simply Pay", R.drawable.gk_app_hsbcbank, Constants.UpiApp.HSBCSimplyPay, "com.mgs.hsbcupi"));
                    break;
                case "kotakmobile":
                    if (containsPackage(packageNames, "com.msf.kbank.mobile"))
                        availableUpiApps.add(new PaymentOptions("Kotak Mobile", R.drawable.gk_app_kotakbank, Constants.UpiApp.KotakMobile, "com.msf.kbank.mobile"));
                    break;
                case "sibmirror":
                    if (containsPackage(packageNames, "com.SIBMobile"))
                        availableUpiApps.add(new PaymentOptions("SIB Mirror", R.drawable.gk_app_sibbank, Constants.UpiApp.SIBMirror, "com.SIBMobile"));
                    break;
                case "myairtelupi":
                    if (containsPackage(packageNames, "com.myairtelapp"))
                        availableUpiApps.add(new PaymentOptions("MyAirtel UPI", R.drawable.gk_app_airtelpay, Constants.UpiApp.MyAirtelUpi, "com.myairtelapp"));
                    break;
                case "truecaller":
                    if (containsPackage(packageNames, "com.truecaller"))
                        availableUpiApps.add(new PaymentOptions("Truecaller", R.drawable.gk_app_truecaller, Constants.UpiApp.TrueCallerUpi, "com.truecaller"));
                    break;
            }
        }
        // A new ArrayList is built on every call, so the caller may change it without affecting
        // later calls.
        return availableUpiApps;
    }

    /**
     * Compares the package case-insensitively against each known package in turn and returns the
     * first match's key. Keys keep mixed case, e.g. com.upi.axispay gives "axisPay", which
     * getAvailableUpiApps accepts after lowercasing it to "axispay". A null packageName throws
     * NullPointerException at the first comparison.
     */
    public static String packageToAppKey(String packageName) {
        if (packageName.equalsIgnoreCase("com.phonepe.app")) {
            return "phonepe";
        } else if (packageName.equalsIgnoreCase("net.one97.paytm")) {
            return "Paytm";
        } else if (packageName.equalsIgnoreCase("com.google.android.apps.nbu.paisa.user")) {
            return "tez";
        } else if (packageName.equalsIgnoreCase("in.org.npci.upiapp")) {
            return "upi";
        } else if (packageName.equalsIgnoreCase("in.amazon.mShop.android.shopping")) {
            return "amazonpay";
        } else if (packageName.equalsIgnoreCase("com.upi.axispay")) {
            return "axisPay";
        } else if (packageName.equalsIgnoreCase("com.sbi.upi")) {
            return "sbiPay";
        } else if (packageName.equalsIgnoreCase("com.csam.icici.bank.imobile")) {
            return "iMobileICICI";
        } else if (packageName.equalsIgnoreCase("com.msf.kbank.mobile")) {
            return "KotakMobile";
        } else if (packageName.equalsIgnoreCase("com.bankofbaroda.upi")) {
            return "barodaPay";
        } else if (packageName.equalsIgnoreCase("com.rblbank.upi")) {
            return "RBLPay";
        } else if (packageName.equalsIgnoreCase("com.mgs.induspsp")) {
            return "IndusPay";
        } else if (packageName.equalsIgnoreCase("com.YesBank")) {
            return "YESPAY";
        } else if (packageName.equalsIgnoreCase("com.citiuat")) {
            return "CitiMobile";
        } else if (packageName.equalsIgnoreCase("com.dbs.in.digitalbank")) {
            return "DigiBank";
        } else if (packageName.equalsIgnoreCase("com.mgs.hsbcupi")) {
            return "HSBCSimplyPay";
        } else if (packageName.equalsIgnoreCase("com.SIBMobile")) {
            return "SIBMirror";
        } else if (packageName.equalsIgnoreCase("com.myairtelapp")) {
            return "myAirtelUpi";
        } else if (packageName.equalsIgnoreCase("com.upi.federalbank.org.lotza")) {
            return "LotzaUPI";
        } else if (packageName.equalsIgnoreCase("com.truecaller")) {
            return "Truecaller";
        } else if (packageName.equalsIgnoreCase("com.mipay.in.wallet")) {
            return "miPay";
        }
        // An unmatched package gives the empty string rather than null, so callers always get a
        // non-null result.
        return "";
    }

    /**
     * A linear scan that returns true at the first name equal to packageToCheck ignoring case, so
     * "com.yesbank" matches an installed "com.YesBank". An empty list returns false, and
     * getAvailableUpiApps makes at most one call per key.
     */
    public static boolean containsPackage(List<String> packageNames, String packageToCheck) {
        for (String packageName : packageNames) {
            if(packageName.equalsIgnoreCase(packageToCheck)) {
                return true;
            }
        }
        return false;
    }
}
