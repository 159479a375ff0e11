package com.lorsalix.sdk.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lorsalix.sdk.R;
import com.lorsalix.sdk.common.Constants.UpiApp;
import com.lorsalix.sdk.PaymentOptions;

import java.util.ArrayList;
import java.util.List;

public final class UpiAppUtils {

    /**
     * Returns the key for a known package, compared without regard to case, or an empty string
     * when the package is not in the table; packageName must be non-null because equalsIgnoreCase
     * is called on it. Keys are mixed case, e.g. "Paytm" or "myAirtelUpi";
     * getAvailablePaymentOptions lowercases its inputs, so "Paytm" becomes "paytm" and matches
     * there.
     */
    public static String getAppKeyForPackage(String packageName) {
        // Comparisons run top to bottom and stop at the first match; each package appears once in
        // the chain, so the order does not change the answer.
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
        // Unknown packages fall through to the empty key, which matches no case in
        // getAvailablePaymentOptions and so yields no option.
        return "";
    }

    /**
     * Linear, case-insensitive scan; an empty list gives false, and a null list or null element
     * throws when reached. Ignoring case lets "com.yesbank" match an installed "com.YesBank".
     */
    public static boolean containsPackage(String packageName, ArrayList<String> packageList) {
        for (String pkgName : packageList) {
            if (pkgName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<PaymentOptions> getAvailablePaymentOptions(PackageManager pm, List<String> appsToCheck) {
        ArrayList<PaymentOptions> finalUpiApps = new ArrayList<>();


        // The action given here is replaced by setAction below, so the query matches ACTION_VIEW
        // with the DEFAULT and BROWSABLE categories.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setAction(Intent.ACTION_VIEW);
        final Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .build();
        intent.setData(uri);

        // get all apps which can handle upi://pay
        final List<ResolveInfo> activityList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // One entry per resolved activity, so an app with several matching activities appears more
        // than once; containsPackage only tests presence, so the duplicates do no harm.
        ArrayList<String> packagesInstalledOnDevice = new ArrayList<>();
        for (int i = 0; i < activityList.size(); i++) {
            String packageName = activityList.get(i).activityInfo.packageName;
            packagesInstalledOnDevice.add(packageName);
        }

        // An empty appsToCheck still runs the device query above but returns an empty list.
        for (int i = 0; i < appsToCheck.size(); i++) {

            // Keys are lowercased before matching, so callers may pass them in any case; a null
            // element would throw here.
            switch (appsToCheck.get(i).toLowerCase()) {
                case "amazonpay":
                    if (UpiAppUtils.containsPackage("in.amazon.mShop.android.shopping", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("Amazon Pay", R.drawable.gk_app_amazonpay, UpiApp.AmazonPay, "in.amazon.mShop.android.shopping"));
                    }
                    break;
                case "tez":
                    if (UpiAppUtils.containsPackage("com.google.android.apps.nbu.paisa.user", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("Google Pay", R.drawable.gk_app_gpay, UpiApp.GooglePay, "com.google.android.apps.nbu.paisa.user"));
                    }
                    break;

                case "phonepe":
                    if (UpiAppUtils.containsPackage("com.phonepe.app", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("PhonePe", R.drawable.gk_app_phonepe, UpiApp.PhonePe, "com.phonepe.app"));
                    }
                    break;

                case "sbipay":
                    if (UpiAppUtils.containsPackage("com.sbi.upi", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("SBI Pay", R.drawable.gk_app_sbibank, UpiApp.SbiPay, "com.sbi.upi"));
                    }
                    break;

                case "upi":
                    if (UpiAppUtils.containsPackage("in.org.npci.upiapp", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("BHIM ", R.drawable.gk_app_bhimpay, UpiApp.BHIM, "in.org.npci.upiapp"));
                    }
                    break;

                case "myairtelupi":
                    if (UpiAppUtils.containsPackage("com.myairtelapp", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("MyAirtel UPI", R.drawable.gk_app_airtelpay, UpiApp.MyAirtelUpi, "com.myairtelapp"));
                    }
                    break;

                case "imobileicici":
                    if (UpiAppUtils.containsPackage("com.csam.icici.bank.imobile", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("iMobile by ICICI", R.drawable.gk_app_icicibank, UpiApp.IMobileICICI, "com.csam.icici.bank.imobile"));
                    }
                    break;

                case "digibank":
                    if (UpiAppUtils.containsPackage("com.dbs.in.digitalbank", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("digibank", R.drawable.gk_app_digibank, UpiApp.DigiBank, "com.dbs.in.digitalbank"));
                    }
                    break;

                case "kotakmobile":
                    if (UpiAppUtils.containsPackage("com.msf.kbank.mobile", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("Kotak Mobile", R.drawable.gk_app_kotakbank, UpiApp.KotakMobile, "com.msf.kbank.mobile"));
                    }
                    break;

                case "hsbcsimplypay":
                    if (UpiAppUtils.containsPackage("com.mgs.hsbcupi", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("HSBC Simply Pay", R.drawable.gk_app_hsbcbank, UpiApp.HSBCSimplyPay, "com.mgs.hsbcupi"));
                    }
                    break;

                case "induspay":
                    if (UpiAppUtils.containsPackage("com.mgs.induspsp", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("BHIM Indus Pay", R.drawable.gk_app_indusbank, UpiApp.IndusPay, "com.mgs.induspsp"));
                    }
                    break;

                case "barodapay":
                    if (UpiAppUtils.containsPackage("com.bankofbaroda.upi", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("BHIM Baroda Pay", R.drawable.gk_app_barodabank, UpiApp.BarodaPay, "com.bankofbaroda.upi"));
                    }
                    break;

                case "citimobile":
                    if (UpiAppUtils.containsPackage("com.citiuat", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("Citi Mobile", R.drawable.gk_app_citibank, UpiApp.RBLPay, "com.citiuat"));
                    }
                    break;

                case "rblpay":
                    if (UpiAppUtils.containsPackage("com.rblbank.upi", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("BHIM RBL Pay", R.drawable.gk_app_rblbank, UpiApp.RBLPay, "com.rblbank.upi"));
                    }
                    break;

                case "axispay":
                    if (UpiAppUtils.containsPackage("com.upi.axispay", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("Axis Pay", R.drawable.gk_app_axisbank, UpiApp.AxisPay, "com.upi.axispay"));
                    }
                    break;

                case "yespay":
                    if (UpiAppUtils.containsPackage("com.YesBank", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("BHIM YES PAY", R.drawable.gk_app_yesbank, UpiApp.YESPAY, "com.YesBank"));
                    }
                    break;

                case "mipay":
                    if (UpiAppUtils.containsPackage("com.mipay.in.wallet", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("miPay", R.drawable.gk_app_mipay, UpiApp.MiPay, "com.mipay.in.wallet"));
                    }
                    break;

                case "paytm":
                    if (UpiAppUtils.containsPackage("net.one97.paytm", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("Paytm", R.drawable.gk_app_paytmpay, UpiApp.Paytm, "net.one97.paytm"));
                    }
                    break;

                case "truecaller":
                    if (UpiAppUtils.containsPackage("com.truecaller", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("Truecaller", R.drawable.gk_app_truecaller, UpiApp.TrueCallerUpi, "com.truecaller"));
                    }
                    break;

                case "lotzaupi":
                    if (UpiAppUtils.containsPackage("com.upi.federalbank.org.lotza", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("BHIM LOTZA UPI", R.drawable.gk_app_lotzapay, UpiApp.LotzaUPI, "com.upi.federalbank.org.lotza"));
                    }
                    break;

                case "sibmirror":
                    if (UpiAppUtils.containsPackage("com.SIBMobile", packagesInstalledOnDevice)) {
                        finalUpiApps.add(new PaymentOptions("SIB Mirror", R.drawable.gk_app_sibbank, UpiApp.SIBMirror, "com.SIBMobile"));
                    }
                    break;
            }

        }


        return finalUpiApps;
    }
}
