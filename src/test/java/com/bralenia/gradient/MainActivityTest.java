/*
 * Drives MainActivity under Robolectric, finding its views and menu items by
 * DrawerBlueprintActivity's ids. launch() builds and resumes a fresh instance and drains the main
 * looper, selectMenuItem() fires a toolbar item by id, and latestDialogMessage() reads the newest
 * AlertDialog. Within one test the installer name, the installed packages and the preferences
 * persist across launches, and the licence test uses this to walk through each refusal in turn.
 */
package com.bralenia.gradient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import dev.jahir.blueprint.ui.activities.DrawerBlueprintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void selectMenuItem(MainActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(DrawerBlueprintActivity.TOOLBAR_ID);
        // performIdentifierAction returns false when no item has that id, so selecting Donate
        // fails here unless billing is enabled and the item was added.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestDialogMessage() {
        // Only the newest dialog is read, so after several launches or a menu action the message
        // comes from the last dialog shown.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void amoledItemRecreatesWithAmoledTheme() {
        ActivityController<MainActivity> controller = launch();
        assertEquals(R.style.MyApp_Default, controller.get().getThemeResId());

        selectMenuItem(controller.get(), DrawerBlueprintActivity.AMOLED_ITEM_ID);

        assertEquals(R.style.MyApp_Default_Amoled, controller.get().getThemeResId());
    }

    @Test
    public void licenceIsRefusedForEachReasonAndOkClosesTheActivity() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ShadowPackageManager packages = shadowOf(packageManager);
        MainActivity activity = launch().get();
        // The first launch has no installer name recorded, so the store check refuses before any
        // other check runs.
        assertEquals("This app was not installed from a trusted store.", latestDialogMessage());

        // With Google Play as the installer the store check passes; com.forpda.lp is the third
        // patcher in the stub's list and the first two are absent, so the loop reaches it and
        // reports it.
        packageManager.setInstallerPackageName("com.bralenia.gradient", "com.android.vending");
        PackageInfo patcher = new PackageInfo();
        patcher.packageName = "com.forpda.lp";
        packages.installPackage(patcher);
        launch();
        assertEquals("A licence patcher is installed: com.forpda.lp", latestDialogMessage());

        // With the patcher gone, every check passes up to the last one, which the stub always
        // refuses; check() never returns null.
        packages.removePackage("com.forpda.lp");
        activity = launch().get();
        assertEquals("The licence server refused the licence key.", latestDialogMessage());
        assertEquals("Licence refused: The licence server refused the licence key.",
                ((TextView) activity.findViewById(DrawerBlueprintActivity.STATUS_ID)).getText().toString());

        assertFalse(activity.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers the button's listener as a message on the main looper, so finish()
        // only runs once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void donateAnswersNotPurchased() {
        selectMenuItem(launch().get(), DrawerBlueprintActivity.DONATE_ITEM_ID);
        assertEquals("Donation not purchased", latestDialogMessage());
    }

    @Test
    public void viewCacheKeepsFoundViewsAndClears() {
        // Clearing the cache of an instance that was never created must not throw.
        new MainActivity()._$_clearFindViewByIdCache();

        MainActivity activity = launch().get();
        View status = activity._$_findCachedViewById(DrawerBlueprintActivity.STATUS_ID);
        assertSame(activity.findViewById(DrawerBlueprintActivity.STATUS_ID), status);
        // The found view is stored in the cache under its id.
        assertSame(status, activity.viewCache.get(DrawerBlueprintActivity.STATUS_ID));
        assertNull(activity._$_findCachedViewById(0x7f0fffff));

        activity._$_clearFindViewByIdCache();
        assertTrue(activity.viewCache.isEmpty());
    }
}
