/*
 * Tests the check-in/check-out screen, which takes a photo and uses the device location. Helpers
 * grant the camera and fine-location permissions, place a fixed GPS fix as the last known
 * location, read the button label after pending work settles, and tap the button while answering
 * the camera request. The tests cover one full day with a check-in and a check-out, the permission
 * request and the missing-location toast, and the alert for a second check-in on the same day.
 */
package com.quarenix.CheckInOutPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.quarenix.MainActivity;
import com.quarenix.R;
import com.quarenix.StaffJobTest;

import org.junit.Test;

import java.util.Arrays;

public class CheckInOutTest extends StaffJobTest {

    static void grantCameraAndLocation() {
        // The permissions are granted on the application's shadow, so every activity in the test
        // sees them.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static void atStation() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        // Without this last known location, a press ends with the "Location not available" toast,
        // as checkInNeedsCameraAndLocation shows.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    static String button(CheckInOut screen) {
        // The label depends on the member's attendance state, which loads asynchronously, so the
        // helper settles before reading it.
        settle();
        return screen.binding.checkInOut.getText().toString();
    }

    /** Taps the button and returns a photo to the camera request. */
    static void press(CheckInOut screen) {
        click(screen.binding.checkInOut);
        takePhoto(screen);
    }

    @Test
    public void checkInLetsTheUserHomeThenCheckOut() {
        MainActivity home = signIn("ravi@station.example", "ravi@123");
        CheckInOut screen = next(home, CheckInOut.class);
        assertEquals("Check In", button(screen));
        grantCameraAndLocation();
        atStation();
        press(screen);
        // A successful check-in finishes the screen.
        waitFor(screen::isFinishing);
        assertTrue(toast().startsWith("Checked in at "));

        // the home screen's attendance gate now lets Ravi through
        opened(home, CheckInOut.class); // forgets what was started so far
        // A relaunched home screen that does not start the check-in screen shows that the
        // attendance gate now passes.
        MainActivity back = launch(MainActivity.class, new Intent());
        settle();
        assertFalse(opened(back, CheckInOut.class));

        CheckInOut again = drawer(home, R.id.mAttendance, CheckInOut.class);
        // Once the member has checked in, the same button offers to check out.
        assertEquals("Check Out", button(again));
        press(again);
        waitFor(again::isFinishing);
        assertTrue(toast().startsWith("Checked out at "));
    }

    @Test
    public void checkInNeedsCameraAndLocation() {
        CheckInOut screen = next(signIn("ravi@station.example", "ravi@123"), CheckInOut.class);
        button(screen);
        click(screen.binding.checkInOut);
        // Both permissions are requested together, camera first, on the first tap.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
        // No camera starts until both permissions have been granted.
        assertNull(camera(screen));

        grantCameraAndLocation();
        // Here no location is set, so the photo is taken but the location check fails.
        press(screen);
        assertEquals("Location not available, turn on GPS", toast());
        settle();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void oneCheckInADay() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        grantCameraAndLocation();
        atStation();
        CheckInOut screen = drawer(home, R.id.mAttendance, CheckInOut.class);
        // This member is already checked in according to the seeded data, so the button starts at
        // "Check Out".
        assertEquals("Check Out", button(screen));
        press(screen);
        waitFor(screen::isFinishing);

        CheckInOut again = drawer(home, R.id.mAttendance, CheckInOut.class);
        // After checking out, the label goes back to "Check In"…
        assertEquals("Check In", button(again));
        press(again);
        // …but a second check-in on the same day is refused with an alert that gives the earlier
        // time.
        assertEquals("You have already checked in today at 08:30", alert());
        assertFalse(again.isFinishing());
    }
}
