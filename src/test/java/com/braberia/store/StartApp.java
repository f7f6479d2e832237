/*
 * Renders the app's first screen on the JVM. It starts the stub back end, builds the launcher
 * activity through its whole lifecycle and drains the main looper. It then prints the visible
 * texts and saves a picture. A dialog still showing on top is printed after the screen and painted
 * centred over a darkened copy of it.
 */
package com.braberia.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The README's start command: does the host's part under Robolectric. It starts the stub back end,
 * launches the app's launcher intent, runs the main looper, prints the texts the screen shows and
 * writes a PNG of it (target/start.png). Not part of the test suite (run with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The stub must run first, so that store.server.url is set before Constant is loaded by
        // the activity.
        StubBackend.url();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is taken from the launch intent's component, so the run starts whichever
        // activity the manifest marks as launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the tasks the activity posted while starting, such as a dialog shown after layout.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is still showing; otherwise the screen itself is
        // the top view.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen;
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(screen);
        if (top != screen) {
            printTexts(top);
        }

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != screen) {
            // Black at alpha 0x80 darkens the screen by about half under the dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            // Centres the dialog: for a screen 1080 wide and a dialog 900 wide, the shift is (1080
            // - 900) / 2 = 90 px.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The start.png system property overrides the output path.
        String out = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out);
    }

    private static void printTexts(View view) {
        // Any view that is not VISIBLE (INVISIBLE or GONE) hides its whole subtree from the
        // listing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped, so only texts a user can read are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
