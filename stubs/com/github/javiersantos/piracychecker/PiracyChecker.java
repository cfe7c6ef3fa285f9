package com.github.javiersantos.piracychecker;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for PiracyChecker, which is not served here. It runs the store and licence-patcher
 * checks against this device's PackageManager. The licence server cannot be reached from here, so
 * that last check always refuses: no key and no setting passes it.
 */
public class PiracyChecker {

    private static final String GOOGLE_PLAY = "com.android.vending";
    private static final String AMAZON_APPSTORE = "com.amazon.venezia";
    private static final String[] LICENCE_PATCHERS = {
            "com.chelpus.lackypatch",
            "com.dimonvideo.luckypatcher",
            "com.forpda.lp",
            "com.android.vending.billing.InAppBillingService.LUCK",
            "com.android.vending.billing.InAppBillingService.CLON"};

    private Context context;
    private final boolean checkLPF;
    private final boolean checkStores;
    private final boolean amazonInstallsEnabled;

    /** The licence server this stands in for refuses every key, so licenseKey is not kept. */
    public PiracyChecker(Context context, String licenseKey, boolean checkLPF,
                         boolean checkStores, boolean amazonInstallsEnabled) {
        this.context = context;
        this.checkLPF = checkLPF;
        this.checkStores = checkStores;
        this.amazonInstallsEnabled = amazonInstallsEnabled;
    }

    /**
     * Runs the checks in order and returns the reason of the first that fails; null would mean
     * the app may run.
     */
    public String check() {
        PackageManager pm = context.getPackageManager();
        if (checkStores) {
            String installer = pm.getInstallerPackageName(context.getPackageName());
            if (!GOOGLE_PLAY.equals(installer)
                    && !(amazonInstallsEnabled && AMAZON_APPSTORE.equals(installer))) {
                return "This app was not installed from a trusted store.";
            }
        }
        if (checkLPF) {
            for (String patcher : LICENCE_PATCHERS) {
                try {
                    pm.getPackageInfo(patcher, 0);
                    return "A licence patcher is installed: " + patcher;
                } catch (PackageManager.NameNotFoundException notInstalled) {
                    // not on this device
                }
            }
        }
        // The library's licence check asks Google Play's licensing service and can let the app
        // run; this stub refuses here for every key, so check() never returns null.
        return "The licence server refused the licence key.";
    }

    /** Ends this checker; it keeps no reference to the activity after this. */
    public void destroy() {
        context = null;
    }
}
