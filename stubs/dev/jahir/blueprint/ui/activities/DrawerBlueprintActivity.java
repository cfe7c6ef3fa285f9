package dev.jahir.blueprint.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.github.javiersantos.piracychecker.PiracyChecker;

import dev.jahir.blueprint.billing.DonationBilling;

/**
 * Stand-in for Blueprint's DrawerBlueprintActivity, which is not served here. It reads the theme,
 * billing and licence settings of its subclass, shows a toolbar and a status line, runs the
 * licence check and offers the AMOLED and Donate menu items.
 */
public abstract class DrawerBlueprintActivity extends Activity {

    private static final String PREFERENCES = "blueprint";
    private static final String AMOLED_PREFERENCE = "amoled_theme";
    public static final int TOOLBAR_ID = 1;
    public static final int STATUS_ID = 2;
    public static final int AMOLED_ITEM_ID = 1;
    public static final int DONATE_ITEM_ID = 2;

    private PiracyChecker checker;

    public abstract int defaultTheme();

    public abstract int amoledTheme();

    public abstract boolean getBillingEnabled();

    public abstract boolean isDebug();

    public abstract String getLicKey();

    public abstract boolean amazonInstallsEnabled();

    public abstract boolean checkLPF();

    public abstract boolean checkStores();

    public abstract View _$_findCachedViewById(int id);

    public abstract void _$_clearFindViewByIdCache();

    public PiracyChecker getLicenseChecker() {
        checker = new PiracyChecker(this, getLicKey(), checkLPF(), checkStores(),
                amazonInstallsEnabled());
        return checker;
    }

    public void destroyChecker() {
        if (checker != null) {
            checker.destroy();
            checker = null;
        }
    }

    private boolean isAmoled() {
        return getSharedPreferences(PREFERENCES, MODE_PRIVATE)
                .getBoolean(AMOLED_PREFERENCE, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(isAmoled() ? amoledTheme() : defaultTheme());
        super.onCreate(savedInstanceState);

        // Blueprint's DrawerBlueprintActivity shows a navigation drawer; this stub builds no
        // drawer, only a vertical toolbar and status line made in code with the fixed ids 1 and 2.
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(TOOLBAR_ID);
        TextView status = new TextView(this);
        status.setId(STATUS_ID);
        status.setPadding(32, 32, 32, 32);
        screen.addView(toolbar);
        screen.addView(status);
        setContentView(screen);

        setActionBar((Toolbar) _$_findCachedViewById(TOOLBAR_ID));
        setTitle(getApplicationInfo().loadLabel(getPackageManager()));
        TextView statusText = (TextView) _$_findCachedViewById(STATUS_ID);
        if (isDebug()) {
            statusText.setText("Debug build: licence not checked");
            return;
        }
        String reason = getLicenseChecker().check();
        statusText.setText("Licence refused: " + reason);
        new AlertDialog.Builder(this)
                .setTitle("Licence refused")
                .setMessage(reason)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, AMOLED_ITEM_ID, Menu.NONE, "AMOLED")
                .setCheckable(true)
                .setChecked(isAmoled());
        if (getBillingEnabled()) {
            menu.add(Menu.NONE, DONATE_ITEM_ID, Menu.NONE, "Donate");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == AMOLED_ITEM_ID) {
            getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit()
                    .putBoolean(AMOLED_PREFERENCE, !isAmoled()).apply();
            recreate();
            return true;
        }
        if (item.getItemId() == DONATE_ITEM_ID) {
            new AlertDialog.Builder(this)
                    .setTitle("Donate")
                    .setMessage(DonationBilling.isPurchased()
                            ? "Thank you: donation purchased" : "Donation not purchased")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        destroyChecker();
        _$_clearFindViewByIdCache();
        super.onDestroy();
    }
}
