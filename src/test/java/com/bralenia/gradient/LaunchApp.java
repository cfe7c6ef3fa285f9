/*
 * Boots the activity named by the manifest's launcher intent and idles the main looper. It then
 * reads the toolbar, status line and menu through DrawerBlueprintActivity's fixed view ids, and
 * the newest AlertDialog through its shadow. Finally it draws the decor view into a bitmap, and
 * NATIVE graphics mode is what makes that draw produce real pixels for the PNG.
 */
package com.bralenia.gradient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import dev.jahir.blueprint.ui.activities.DrawerBlueprintActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Start command, not a test (run with mvn test -Dtest=LaunchApp): launches the app from its
 * launcher intent, prints what the screen shows and saves a screenshot as
 * target/main-activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next statement
        // then fails on getComponent().
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity; setup()
        // takes the activity through create, start and resume before its views are read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class),
                launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(DrawerBlueprintActivity.TOOLBAR_ID);
        TextView status = activity.findViewById(DrawerBlueprintActivity.STATUS_ID);
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Theme: " + app.getResources().getResourceEntryName(activity.getThemeResId()));
        System.out.println("Title: " + toolbar.getTitle());
        System.out.println("Status: " + status.getText());
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu item: " + menu.getItem(i).getTitle()
                    + (menu.getItem(i).isCheckable() ? " (checked: " + menu.getItem(i).isChecked() + ")" : ""));
        }
        // A debug build returns from onCreate before the licence dialog is shown, so this line
        // expects a non-debug build.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());

        View decor = activity.getWindow().getDecorView();
        // Width and height come from the layout pass that setup() ran; Bitmap.createBitmap throws
        // on a zero width or height.
        Bitmap screenshot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screenshot));
        try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-activity.png");
    }
}
