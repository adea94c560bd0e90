package com.quarenix;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.quarenix.CheckInOutPage.CheckInOut;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;


/** Little helpers of the cash, fuel/km and attendance job tests (the app's own screens, reached as a user reaches them). */
public abstract class StaffJobTest extends AppTest {

    /** Signs in as an on_Station member: home first opens the check-in screen, which is left open behind. */
    public MainActivity signInNotCheckedIn(String email, String password) {
        MainActivity home = signIn(email, password);
        next(home, CheckInOut.class);
        return home;
    }

    /** Picks a drawer item of the home screen and opens the screen it starts. */
    public static <T extends Activity> T drawer(MainActivity home, int item, Class<T> type) {
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(item));
        return next(home, type);
    }

    /** The page fragment of the given class, once the pager has made it. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** The text of view id of the i-th row of a list, once it is laid out. */
    public static String text(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** The i-th row of a list, scrolled into view once the list has it. */
    public static View row(RecyclerView list, int i) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The row of a list whose view id shows the given text (rows are ordered by time, so a new one's place depends on the hour). */
    public static View rowWith(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (text.equals(text(list, i, id))) return row(list, i);
        throw new AssertionError("no row shows " + text);
    }

    /** Whether, among the activities started since the last look, one is of the given class. */
    public static boolean opened(Activity from, Class<? extends Activity> type) {
        boolean found = false;
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; )
            found |= started.getComponent() != null && started.getComponent().getClassName().equals(type.getName());
        return found;
    }

    /** The camera request made since the last look, or null. */
    public static Intent camera(Activity from) {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(from).getNextStartedActivityForResult()) != null; )
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) return started.intent;
        return null;
    }

    /** The message of the alert the app shows for a refused request, waiting for it; the alert is then dismissed. */
    public static String alert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    /** The camera app's reply: a thumbnail under "data". */
    public static Intent photo() {
        return new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
    }

    /** Returns a photo to the camera request the activity (or one of its fragments) made. */
    public static void takePhoto(Activity activity) {
        Intent camera = camera(activity);
        assertNotNull("no camera request", camera);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, photo());
    }

    /** Whether a view with this text is shown anywhere in the activity's window (e.g. a Snackbar). */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
