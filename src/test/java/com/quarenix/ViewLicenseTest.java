/*
 * Robolectric tests that sign in as a station user and open a booking's licence or identity-card
 * screen from its options. They then check the document rows that screen lists. One test also
 * picks a side in the upload dialog, answers the camera request with a generated bitmap, and
 * expects a second row. The helpers opened and side let both tests reach the fragment shown in
 * R.id.frame and read a row's side label.
 */
package com.quarenix;

import static com.quarenix.Bookings.BookingOptionsTest.choose;
import static com.quarenix.Bookings.BookingOptionsTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The customer's licence and identity card of a booking, and uploading a side of one. */
public class ViewLicenseTest extends AppTest {

    /**
     * Polls until the fragment in R.id.frame is a ViewLicense and then returns it, so the cast
     * relies on waitFor having seen that fragment first.
     */
    static ViewLicense opened(MainActivity home) {
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ViewLicense);
        return (ViewLicense) home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Reads the side label of a laid-out child view of the document list, so rows must be on
     * screen before it is called.
     */
    static String side(ViewLicense licence, int row) {
        return ((TextView) licence.binding.documentList.getChildAt(row).findViewById(R.id.side)).getText().toString();
    }

    @Test
    public void viewTheLicenceAndUploadItsBackSide() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        choose(open(home, "QX1001"), R.id.mViewLicense);
        ViewLicense licence = opened(home);
        assertEquals("Driving Licence", licence.binding.title.getText().toString());
        // The rows load asynchronously, so the count is awaited before row 0 is read.
        waitFor(() -> licence.binding.documentList.getChildCount() == 1);
        assertEquals("Front Side", side(licence, 0));
        waitForPicture((ImageView) licence.binding.documentList.getChildAt(0).findViewById(R.id.image));

        click(licence.binding.mUploadDocument);
        Dialog upload = ShadowDialog.getLatestDialog();
        ((Spinner) upload.findViewById(R.id.side)).setSelection(1);
        click(upload.findViewById(R.id.camera));
        // The camera button must have started an ACTION_IMAGE_CAPTURE request for a result; the
        // reply puts a 40x30 bitmap in the data extra, where that action returns its thumbnail.
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        waitFor(() -> "Document Uploaded Successfully".equals(toast()));
        // The upload adds a row next to the front side instead of replacing it, so the count goes
        // from 1 to 2.
        waitFor(() -> licence.binding.documentList.getChildCount() == 2);
        assertEquals("Back Side", side(licence, 1));
    }

    @Test
    public void aCustomerWithoutAnIdentityCard() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        choose(open(home, "QX1002"), R.id.mViewIdentityCard);
        ViewLicense card = opened(home);
        assertEquals("Identity Card", card.binding.title.getText().toString());
        // With no identity card the screen shows a toast and keeps an empty adapter.
        waitFor(() -> "No Document Available".equals(toast()));
        assertEquals(0, card.binding.documentList.getAdapter().getItemCount());
    }
}
