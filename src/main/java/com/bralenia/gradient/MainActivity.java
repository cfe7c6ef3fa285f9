/*
 * Configures a drawer-based Blueprint activity with fixed answers for license, store and billing
 * checks, two theme styles, and a lazily built map that caches views by id.
 */
package com.bralenia.gradient;

import android.view.View;

import com.github.javiersantos.piracychecker.PiracyChecker;

import dev.jahir.blueprint.ui.activities.DrawerBlueprintActivity;

import java.util.HashMap;

public final class MainActivity extends DrawerBlueprintActivity {

    /**
     * Stays null until the first cached lookup creates it; clearing empties the map but keeps it.
     */
    public HashMap<Integer, View> viewCache;

    public boolean getBillingEnabled() {
        return this.billingEnabled;
    }

    /**
     * destroyChecker runs on every call, before the parent's getLicenseChecker is asked for the
     * checker.
     */
    public PiracyChecker getLicenseChecker() {
        destroyChecker();
        return super.getLicenseChecker();
    }

    public boolean isDebug() {
        return false;
    }

    public String getLicKey() {
        return "YOUR_LICENSE_KEY";
    }

    public boolean amazonInstallsEnabled() {
        return false;
    }

    public boolean checkLPF() {
        return true;
    }

    public boolean checkStores() {
        return true;
    }

    public final boolean billingEnabled = true;

    public int amoledTheme() {
        return R.style.MyApp_Default_Amoled;
    }

    public int defaultTheme() {
        return R.style.MyApp_Default;
    }

    public void citrus() {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        // A null entry counts as a miss, so an id that findViewById cannot resolve is looked up
        // again on every call and null is stored again.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public MainActivity() {
    }
}
