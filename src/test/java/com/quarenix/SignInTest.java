/*
 * Robolectric tests of signing in and the screens around it: the launcher entry, the version
 * dialog, permission requests, field checks, the two-step sign-in with a texted code, password
 * reset, suspended accounts, ended sessions and reply code 303. The app reaches its server through
 * the api_base_url system property. reseed restarts the Backend stub with edited seed data and
 * points that property at it, and one test swaps in a bare HttpServer instead. alert, owner and
 * message wait for and read the latest AlertDialog. A reseed stays in effect after its test, since
 * nothing shown restores the default seed.
 */
package com.quarenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.Temperory_Storage;


import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

public class SignInTest extends AppTest {

    /** Restarts the backend from a copy of its seed with one text replaced (test-only state change). */
    public static void reseed(String text, String replacement) throws Exception {
        // The seed path is relative to the working directory. The assertTrue stops a test whose
        // search text is mistyped, which would otherwise run on unchanged data; String.replace
        // changes every occurrence of the text.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8);
        assertTrue(seed.contains(text));
        Path copy = Files.createTempFile("seed", ".json");
        Files.write(copy, seed.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
        Backend.stop();
        // backend.seed is set only around Backend.start(0), so it affects this start alone. Port 0
        // lets the start pick a free port, and the port that start returns becomes the new
        // api_base_url.
        System.setProperty("backend.seed", copy.toString());
        System.setProperty("api_base_url", "http://127.0.0.1:" + Backend.start(0) + "/");
        System.clearProperty("backend.seed");
    }

    /** Waits for an alert dialog of the given screen and returns it. */
    static AlertDialog alert(Activity owner) {
        // The owner check is needed because the latest dialog may still be one from an earlier
        // screen. In updateDialogOnlyForANewerVersion, for example, the login screen's update
        // dialog would otherwise satisfy the wait meant for home.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && owner(ShadowAlertDialog.getLatestAlertDialog()) == owner);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static Context owner(AlertDialog dialog) {
        // The loop unwraps ContextWrappers until it reaches an Activity or a context that wraps
        // nothing. If no Activity turns up, the last context is returned, and it then never equals
        // the owner alert compares it with.
        Context c = dialog.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    static String message(AlertDialog dialog) {
        // getMessage returns a CharSequence. String.valueOf turns it into a String so that
        // assertEquals against a String literal compares the text and not the object types.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Opens the app from its launcher entry, as the home screen of a device does. */
    static Splash launcher() {
        // The launch intent is resolved from the package's launcher entry; the assertion pins that
        // entry to Splash.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage("com.quarenix");
        assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
        return launch(Splash.class, intent);
    }

    /**
     * After the email and password are accepted, the code-entry step is a ForgotPasswordActivity;
     * this returns it with the code still to be typed.
     */
    static ForgotPasswordActivity passwordStep(String email, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login.binding.email, email);
        type(login.binding.password, password);
        click(login.binding.loginBtn);
        return next(login, ForgotPasswordActivity.class);
    }

    @Test
    public void splashOpensSignInThenHomeOnceSignedIn() {
        next(launcher(), LoginActivity.class);
        ForgotPasswordActivity verify = passwordStep("anil@station.example", "anil@123");
        // A second launch while the code is still pending lands on login again, so the password
        // alone does not count as being signed in.
        next(launcher(), LoginActivity.class);
        type(verify.binding.password, code("sign-in code"));
        // Typing the code is enough to move on; no button is clicked.
        next(verify, MainActivity.class);
        next(launcher(), MainActivity.class);
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        launch(LoginActivity.class, new Intent());
        // With the default seed version "1", no dialog appears once pending work has settled.
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        reseed("\"android_station_version\": \"1\"", "\"android_station_version\": \"2\"");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        AlertDialog update = alert(login);
        assertEquals("New Update Available on play store. Please update your App.", message(update));
        // The negative button closes the dialog and leaves the login screen in place.
        click(update.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(update.isShowing());

        MainActivity home = signIn("anil@station.example", "anil@123");
        // The home screen runs the same check after sign-in and shows its own dialog, which alert
        // tells apart by its owner.
        assertEquals("New Update Available on play store. Please update your App.", message(alert(home)));
    }

    @Test
    public void aVersionReplyWithoutItsCodeLeavesTheSignInScreenUsable() throws Exception {
        // Port 0 gives a free port. The /version reply has a message and data but no code field.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version", exchange -> {
            byte[] body = "{\"message\": \"Current version\", \"data\": {\"android_station_version\": \"1\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String backend = System.getProperty("api_base_url");
        // api_base_url is saved and restored in finally, so later tests reach the Backend stub
        // again even if an assertion here fails.
        System.setProperty("api_base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            LoginActivity login = launch(LoginActivity.class, new Intent());
            // The reply without a code gives the generic toast, and the login activity is not
            // finishing.
            assertEquals("Something went wrong", toast());
            assertFalse(login.isFinishing());
        } finally {
            server.stop(0);
            System.setProperty("api_base_url", backend);
        }
    }

    @Test
    public void deniedPermissionsAreAskedForOnceEach() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ShadowActivity.PermissionsRequest phone = shadowOf(login).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.READ_PHONE_STATE, phone.requestedPermissions[0]);
        // Denying the phone permission leads straight to the storage request.
        login.onRequestPermissionsResult(phone.requestCode, phone.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest storage = shadowOf(login).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, storage.requestedPermissions[0]);
        login.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The last request stays the same object after the second denial, so neither denied
        // permission is asked for again.
        assertSame(storage, shadowOf(login).getLastRequestedPermission());
    }

    @Test
    public void signInChecksTheFieldsThenTheServersAnswer() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // The checks run in order: empty email, then malformed email, then empty password, with
        // each error set on its field.
        click(login.binding.loginBtn);
        assertEquals("Enter Email", String.valueOf(login.binding.email.getError()));
        type(login.binding.email, "anil.station.example");
        click(login.binding.loginBtn);
        assertEquals("Enter Valid Email", String.valueOf(login.binding.email.getError()));
        // The email with spaces around it gets past both email checks, since the next error is the
        // one on the password.
        type(login.binding.email, " anil@station.example ");
        click(login.binding.loginBtn);
        assertEquals("Enter Password", String.valueOf(login.binding.password.getError()));
        settle();
        // No dialog appears while the password is missing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        type(login.binding.password, "anil@124");
        click(login.binding.loginBtn);
        assertEquals("Wrong email or password", message(alert(login)));
        // A wrong password leaves the stored uid empty.
        assertEquals("", Temperory_Storage.get_uid(login));
    }

    @Test
    public void signInWithTheCodeOpensHome() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        // The token is polled rather than read at once because it may be stored after home is
        // already showing.
        waitFor(() -> !Temperory_Storage.get_token(home).isEmpty());
        // These values come from the seed's account for this email: verify flag "1", uid "u3",
        // role "city_Manager".
        assertEquals("1", Temperory_Storage.get_Verify_Check(home));
        assertEquals("u3", Temperory_Storage.get_uid(home));
        assertEquals("city_Manager", Temperory_Storage.get_role(home));
    }

    @Test
    public void wrongCodeIsRefusedAndResendComesAfterTheCount() {
        ForgotPasswordActivity verify = passwordStep("anil@station.example", "anil@123");
        assertEquals("Verify OTP", verify.binding.text.getText().toString());
        String sent = code("sign-in code");
        // The wrong code is "1111" unless the code sent is "1111", in which case it is "2222", so
        // it never matches.
        type(verify.binding.password, sent.equals("1111") ? "2222" : "1111");
        assertEquals("Wrong sign-in code. Please check the SMS and try again.", message(alert(verify)));
        // A refused code leaves the verify flag empty.
        assertEquals("", Temperory_Storage.get_Verify_Check(verify));

        assertEquals(View.GONE, verify.binding.resend.getVisibility());
        // Resend stays hidden through 29 seconds of looper time; at 30 seconds the timer reads
        // 00:00 and the button can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(View.GONE, verify.binding.resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00", verify.binding.timer.getText().toString());
        click(verify.binding.resend);
        waitFor(() -> verify.binding.resend.getVisibility() == View.GONE);
        assertEquals("The code has been sent again to your registered mobile number", toast());
        // The field is cleared before the resent code is typed.
        type(verify.binding.password, "");
        type(verify.binding.password, code("sign-in code"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(verify, MainActivity.class);
    }

    @Test
    public void forgotPasswordThenSignInWithTheNewPassword() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // The same ForgotPasswordActivity serves for the reset, with the heading "Forgot
        // Password".
        click(login.binding.forgotPassword);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        assertEquals("Forgot Password", forgot.binding.text.getText().toString());
        type(forgot.binding.email, "priya@station.example");
        click(forgot.binding.send);
        // The code field appears only after the email has been sent.
        waitFor(() -> forgot.binding.passwordLayout.getVisibility() == View.VISIBLE);
        type(forgot.binding.password, code("password reset code"));
        ChangePasswordActivity change = next(forgot, ChangePasswordActivity.class);
        type(change.binding.password, "priya@456");
        type(change.binding.confirmPassword, "priya@456");
        click(change.binding.send);
        // A changed password ends back at login with a toast, and signing in with the new password
        // must then work.
        next(change, LoginActivity.class);
        assertEquals("Your password has been changed. Please sign in with the new password.", toast());
        signIn("priya@station.example", "priya@456");
    }

    @Test
    public void resendInForgotPasswordGoesToTheAccountOfTheEmail() {
        // The "before" type extra opens the reset mode directly, without going through login.
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, new Intent().putExtra("type", "before"));
        type(forgot.binding.email, "priya@station.example");
        click(forgot.binding.send);
        waitFor(() -> forgot.binding.passwordLayout.getVisibility() == View.VISIBLE);
        // Thirty seconds is the full countdown before resend can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        click(forgot.binding.resend);
        waitFor(() -> forgot.binding.resend.getVisibility() == View.GONE);
        assertEquals("The code has been sent again to your registered mobile number", toast());
        // The resent code is read as the reset code for this email's account, and it leads on to
        // the change screen.
        type(forgot.binding.password, code("password reset code"));
        next(forgot, ChangePasswordActivity.class);
    }

    @Test
    public void passwordResetChecks() {
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, new Intent().putExtra("type", "before"));
        click(forgot.binding.send);
        assertEquals("Enter Email", String.valueOf(forgot.binding.email.getError()));
        type(forgot.binding.email, "nobody@station.example");
        click(forgot.binding.send);
        // An unknown email brings up an alert, and the email entry stays visible.
        assertEquals("No account has this email", message(alert(forgot)));
        assertEquals(View.VISIBLE, forgot.binding.emailLayout.getVisibility());

        ChangePasswordActivity change = launch(ChangePasswordActivity.class, new Intent());
        click(change.binding.send);
        assertEquals("Enter Password", String.valueOf(change.binding.password.getError()));
        type(change.binding.password, "priya@456");
        click(change.binding.send);
        // The confirmation field is checked only after the first password is filled, and a
        // mismatch gives its own error.
        assertEquals("Enter Password", String.valueOf(change.binding.confirmPassword.getError()));
        type(change.binding.confirmPassword, "priya@457");
        click(change.binding.send);
        assertEquals("Enter Same Password", String.valueOf(change.binding.confirmPassword.getError()));
        settle();
        // After the failed checks, no activity has been started.
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void suspendedAccountOpensTheSuspendedScreen() throws Exception {
        // A suspended flag is inserted into the on_Station account's record.
        reseed("\"role\": \"on_Station\", \"wallet\": 2500", "\"role\": \"on_Station\", \"suspended\": true, \"wallet\": 2500");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login.binding.email, "ravi@station.example");
        type(login.binding.password, "ravi@123");
        click(login.binding.loginBtn);
        AccountSuspendActivity suspended = next(login, AccountSuspendActivity.class);
        // The message is read as the first child of the close button's parent.
        TextView words = (TextView) ((ViewGroup) suspended.binding.close.getParent()).getChildAt(0);
        assertEquals("Your account has been suspended.", words.getText().toString());
        // A suspended account does not get a stored uid.
        assertEquals("", Temperory_Storage.get_uid(login));
    }

    @Test
    public void anEndedSessionSignsOut() throws Exception {
        signIn("anil@station.example", "anil@123");
        // Restarting the stub on a new port without backend.seed is what this test relies on to
        // end the session held by the stored token.
        Backend.stop();
        System.setProperty("api_base_url", "http://127.0.0.1:" + Backend.start(0) + "/");
        MainActivity home = next(launcher(), MainActivity.class);
        // The launcher still opens home because local state says signed in; home then sends the
        // user to login and clears uid, verify flag and token.
        next(home, LoginActivity.class);
        assertEquals("Your session has ended. Please sign in again.", toast());
        assertEquals("", Temperory_Storage.get_uid(home));
        assertEquals("", Temperory_Storage.get_Verify_Check(home));
        assertEquals("", Temperory_Storage.get_token(home));
        next(launcher(), LoginActivity.class);
    }

    @Test
    public void code303ShowsTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        settle();
        // AllValidation.check is called directly with code "303"; for that code the alert shows
        // the server's message text as given.
        AllValidation.check(login, "303", "Please update your details at the office");
        assertEquals("Please update your details at the office", message(alert(login)));
    }
}
