/*
 * Drives MetalDetector and MetalDetectorSimple under Robolectric by pushing fake magnetic readings
 * through the shadow SensorManager, then checks their text views, beep player and error dialogs.
 * start() must run before read(), because it creates the sensor that read() addresses and
 * registers it before the activity is set up. A screen set up without that registration finds no
 * magnetometer. beepCanPlay registers the beep resource with ShadowMediaPlayer before every test
 * so the screens can prepare it.
 */
package com.jalvinor.AcDcBugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MetalDetectorTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private Sensor magnetometer;

    /**
     * Gives the beep a 100 ms duration and no preparation delay in ShadowMediaPlayer, so playback
     * can start as soon as it is prepared.
     */
    @Before
    public void beepCanPlay() {
        Uri beep = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.beep);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, beep), new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void withoutMagnetometerEachScreenSaysSo() {
        // No sensor has been added here, so each screen's setup meets no magnetometer and the test
        // reads the title of the dialog it leaves open.
        Robolectric.buildActivity(MetalDetector.class).setup();
        assertEquals("Sorry Not Working...", dialogTitle());
        Robolectric.buildActivity(MetalDetectorSimple.class).setup();
        assertEquals("Message...", dialogTitle());
    }

    @Test
    public void gaugeStatusAndBeepFollowReadingsUntilPause() {
        ActivityController<MetalDetector> controller = start(MetalDetector.class);
        MetalDetector detector = controller.get();
        // (3, 4, 0) has magnitude sqrt(9 + 16) = 5, so the x label shows the raw 3.0 while the
        // gauge shows 5.
        read(3, 4, 0);
        assertEquals("3.0", text(detector, R.id.txtx));
        assertEquals("Detecting...", text(detector, R.id.status));
        assertEquals("5", text(detector, R.id.digitalspeemeter));
        // At 80 the status already reports metal, but no player exists yet; only the reading of
        // 100 creates one and starts the beep.
        read(0, 0, 80);
        assertEquals("Metal/Magnetic Detected", text(detector, R.id.status));
        assertNull(detector.mediaPlayer);
        read(0, 0, 100);
        assertTrue(detector.mediaPlayer.isPlaying());
        read(0, 0, 150);
        assertEquals("STRONG MAGNETIC DEVICE DETECTED", text(detector, R.id.status));
        assertEquals("150", text(detector, R.id.digitalspeemeter));
        // After pause the screen is expected to have stopped listening, so the 5 that (3, 4, 0)
        // would give never reaches the gauge.
        controller.pause();
        read(3, 4, 0);
        assertEquals("150", text(detector, R.id.digitalspeemeter));
    }

    @Test
    public void simpleShowsMicroteslaCalibrationAndBeepUntilPause() {
        ActivityController<MetalDetectorSimple> controller = start(MetalDetectorSimple.class);
        MetalDetectorSimple detector = controller.get();
        // (3, 4, 12) has magnitude sqrt(9 + 16 + 144) = 13, shown in μT, while txtz_simple shows
        // the raw z; 13 is too weak to create the player.
        read(3, 4, 12);
        assertEquals("12.0", text(detector, R.id.txtz_simple));
        assertEquals("Detecting...", text(detector, R.id.status_simple));
        assertEquals("13 μT", text(detector, R.id.utvalue));
        assertNull(detector.mediaPlayer);
        read(0, 0, 95);
        assertEquals("Metal/Magnetic Detected", text(detector, R.id.status_simple));
        assertEquals("Calibration : 4.0", text(detector, R.id.sensorvalue));
        assertTrue(detector.mediaPlayer.isPlaying());
        read(0, 0, 150);
        assertEquals("STRONG MAGNETIC DEVICE DETECTED", text(detector, R.id.status_simple));
        controller.pause();
        read(0, 0, 95);
        assertEquals("150 μT", text(detector, R.id.utvalue));
    }

    private <T extends Activity> ActivityController<T> start(Class<T> screen) {
        // Each call builds a new sensor and keeps it in the field, so read() always addresses the
        // sensor of the screen started last.
        magnetometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_MAGNETIC_FIELD).build();
        shadowOf(sensorManager).addSensor(magnetometer);
        return Robolectric.buildActivity(screen).setup();
    }

    private void read(float x, float y, float z) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(magnetometer, new float[] {x, y, z}).build());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String dialogTitle() {
        // The id is appcompat's alertTitle, which is where an appcompat AlertDialog keeps its
        // title; only the newest dialog is read.
        TextView title = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }
}
