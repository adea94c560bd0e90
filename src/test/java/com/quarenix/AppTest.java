package com.quarenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.quarenix.Utils.RetrofitClass;

import backend.Backend;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the app under Robolectric against the backend replacement of stubs/, started fresh on a free port for each test.
 * The codes that the backend "sends by SMS" are read back from its log, as a person trying the app reads them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void startBackend() throws Exception {
        console = System.out;
        System.setOut(new PrintStream(log, true) {
            @Override
            public void println(String line) {
                super.println(line);
                console.println(line);
            }
        });
        System.setProperty("api_base_url", "http://127.0.0.1:" + Backend.start(0) + "/");
    }

    @After
    public void stopBackend() {
        Backend.stop();
        System.setOut(console);
    }

    /** Runs the main looper until the condition holds, while the replies of the backend arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The last code of the backend's SMS log whose line contains the given words. */
    public String code(String words) {
        String text = log.toString();
        Matcher m = Pattern.compile("SMS to [^\\n]*" + Pattern.quote(words) + "[^\\d\\n]*(\\d+)").matcher(text);
        String code = null;
        while (m.find()) code = m.group(1);
        assertNotNull("no SMS with " + words, code);
        return code;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Waits for the activity that the given one starts (past requests such as permissions), checks its class and opens it as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) started[0] = intent;
            return started[0] != null;
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return launch(type, started[0]);
    }

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** Clicks, then lets the requests that the click starts, and those their replies start, come back. */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** Runs the main looper until no request of the app is in flight and nothing is left to run now. */
    public static void settle() {
        Dispatcher calls = ((OkHttpClient) RetrofitClass.getClient().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * The text of the newest Snackbar in the window of the given view, waiting for one. That Snackbar is then let
     * time out, so that the next one shows at once: one queued behind another is held only weakly until the first
     * has gone, and a garbage collection meanwhile drops it.
     */
    public static String snackbar(View inWindow) {
        List<TextView> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            snackbars(inWindow.getRootView(), found);
            return !found.isEmpty();
        });
        String text = found.get(found.size() - 1).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return text;
    }

    /** Waits for a picture that Picasso loads; its dispatcher thread batches with a delay, so the clock is moved on. */
    public static void waitForPicture(ImageView image) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return image.getDrawable() != null;
        });
    }

    private static void snackbars(View view, List<TextView> found) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) found.add((TextView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) snackbars(((ViewGroup) view).getChildAt(i), found);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through the app's own screens: email and password, then the code that the backend sent. */
    public MainActivity signIn(String email, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login.binding.email, email);
        type(login.binding.password, password);
        click(login.binding.loginBtn);
        ForgotPasswordActivity verify = next(login, ForgotPasswordActivity.class);
        type(verify.binding.password, code("sign-in code"));
        return next(verify, MainActivity.class);
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
