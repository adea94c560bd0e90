/*
 * Drives the app without a device from its launcher entry to the screen it settles on. A local
 * backend is started and its port handed over through a system property. Each newly started
 * activity replaces the one being watched until three seconds pass with no new start. The final
 * screen's window is then printed as text by print and drawn into a PNG.
 */
package com.quarenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command of the README, not a test (surefire runs it only when named): starts the backend replacement, then
 * the app from its launcher activity as a device would, following the screens it opens; prints what the last screen
 * shows and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the backend pick a free port; the port it returns is set into the property
        // before any activity is built.
        System.setProperty("api_base_url", "http://127.0.0.1:" + Backend.start(0) + "/");
        Intent intent = AppTest.context().getPackageManager().getLaunchIntentForPackage("com.quarenix");
        Activity screen = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The deadline moves three seconds ahead each time a new screen starts, so the loop ends
        // only after three seconds in which nothing new was started.
        for (long quiet = System.currentTimeMillis() + 3000; System.currentTimeMillis() < quiet; ) {
            AppTest.waitFor(() -> true);
            // Only the current screen is asked for started activities; a start from a screen that
            // was already replaced is not seen.
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                // The new screen is built from the intent that started it, so that intent's extras
                // reach it.
                screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup().get();
                quiet = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(50);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(root);
        // The decor view has no size until it is measured and laid out; 720 by 1280 matches the
        // bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screenshot: target/screen.png");
        Backend.stop();
    }

    private static void print(View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in parentheses; a view with neither prints
            // nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) System.out.println((view instanceof EditText ? "  field: " : "  ") + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
