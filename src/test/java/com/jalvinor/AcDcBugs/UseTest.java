/*
 * Tests the Use home screen under Robolectric: which activities the manifest puts in the launcher,
 * and that each button starts the expected screen. open() clicks a button and checks the class
 * named by the started intent. It then sets that screen up from the same intent so that roomText
 * or a view lookup can check its content.
 */
package com.jalvinor.AcDcBugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UseTest {
    private final Use use = Robolectric.buildActivity(Use.class).setup().get();

    @Test
    public void manifestLaunchesUseAndBothDetectorsAndUseHasActionBar() {
        // Limiting the query to this package keeps other packages' launcher activities out, so the
        // set must be exactly these three.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(use.getPackageName());
        Set<String> launched = new HashSet<>();
        for (ResolveInfo info : use.getPackageManager().queryIntentActivities(main, 0)) {
            launched.add(info.activityInfo.name);
        }
        assertEquals(Set.of(Use.class.getName(), MetalDetector.class.getName(),
                MetalDetectorSimple.class.getName()), launched);
        assertTrue(use.getSupportActionBar().isShowing());
    }

    @Test
    public void buttonsOpenTheirScreensAndBathroomShowsTheAd() {
        assertTrue(roomText(open(R.id.bd_btn, Bedroom.class)).contains("bed"));
        assertTrue(roomText(open(R.id.changing_btn, Changing_Room.class)).contains("mirror"));
        assertTrue(roomText(open(R.id.bt_btn, Bathroom.class)).contains("shower"));
        // Opening the bathroom also shows an interstitial; the InterstitialAd here reports it
        // displayed as soon as show() runs, which Use is expected to log under tag Use.
        assertTrue(ShadowLog.getLogsForTag("Use").stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
        assertTrue(open(R.id.outside_btn, Outside.class).findViewById(R.id.id_card).isShown());
    }

    private Activity open(int button, Class<? extends Activity> screen) {
        use.findViewById(button).performClick();
        Intent next = shadowOf(use).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Assumes the first child under the content frame is a TextView that holds the room's text.
     */
    private static String roomText(Activity room) {
        ViewGroup content = room.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
