/*
 * Checks Outside's share dialog under Robolectric. openDialog clicks id_card, takes the newest
 * dialog and types the place into it. share() clicks the share button and unwraps the started
 * chooser to return the text that the inner send intent carries.
 */
package com.jalvinor.AcDcBugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OutsideTest {
    /**
     * JUnit makes a new test instance for each test, so every test works on a freshly set up
     * activity with no started intents recorded.
     */
    private final Outside outside = Robolectric.buildActivity(Outside.class).setup().get();

    @Test
    public void checkedShareSendsCameraFoundAtPlace() {
        Dialog dialog = openDialog("Hotel");
        dialog.findViewById(R.id.chk_box).performClick();
        assertEquals("Found camera at this location", detail(dialog));
        assertEquals("Found camera at this location Hotel", share(dialog));
    }

    @Test
    public void uncheckedShareSendsPlaceIsSafe() {
        Dialog dialog = openDialog("Hotel");
        // The second click unchecks the box again, so both the detail line and the shared text
        // fall back to the safe wording.
        dialog.findViewById(R.id.chk_box).performClick();
        dialog.findViewById(R.id.chk_box).performClick();
        assertEquals("This place is safe", detail(dialog));
        assertEquals("Hotel seems to be safe from hidden camera", share(dialog));
    }

    @Test
    public void emptyPlaceToastsAndSharesNothing() {
        // With an empty place, the share click shows a toast and starts nothing, so
        // getNextStartedActivity gives null.
        openDialog("").findViewById(R.id.share).performClick();
        assertEquals("Enter Location To Share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(outside).getNextStartedActivity());
    }

    @Test
    public void notClosesTheDialog() {
        Dialog dialog = openDialog("Hotel");
        dialog.findViewById(R.id.not).performClick();
        assertFalse(dialog.isShowing());
    }

    private Dialog openDialog(String place) {
        outside.findViewById(R.id.id_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed)).setText(place);
        return dialog;
    }

    private static String detail(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txt_detail)).getText().toString();
    }

    private String share(Dialog dialog) {
        dialog.findViewById(R.id.share).performClick();
        // getNextStartedActivity removes the intent it returns, and the actual send intent travels
        // inside the chooser as EXTRA_INTENT.
        Intent chooser = shadowOf(outside).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
