/*
 * Same magnetometer logic as the gauge screen, but the magnitude is shown as text in microtesla
 * together with a "Calibration" figure, the magnitude as a percentage of 2000. onCreate warns when
 * no magnetic sensor exists, finds the views and prepares the beep player. onResume and onPause
 * register and unregister the listener, so readings come only while the screen is in front. Each
 * reading updates the axis texts, starts or stops and releases the shared player by band, sets a
 * status and fills both value texts.
 */
package com.jalvinor.AcDcBugs;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class MetalDetectorSimple extends AppCompatActivity implements SensorEventListener {
    private SensorManager mySensorManager;
    /**
     * sensorvalue receives the "Calibration" line and utvalue the magnitude with its μT unit.
     */
    private TextView txtx,txty,txtz,status,sensorvalue,utvalue;

    private SensorManager sensorManager;
    int [] beep = {R.raw.
            beep
    };
    MediaPlayer mediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metal_detector_simple);
        mySensorManager=(SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Only informs the user; setup continues after the dialog is shown whether or not the
        // sensor exists.
        if (mySensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("Message...");
            builder.setMessage("Sorry Your device doses not support this app beacuse its need magnetic sensor in device");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog dialog=builder.create();
            dialog.show();

        }
        sensorManager=(SensorManager)getSystemService(SENSOR_SERVICE);
        txtx=(TextView) findViewById(R.id.txtx_simple);
        txty=(TextView) findViewById(R.id.txty_simple);
        txtz=(TextView) findViewById(R.id.txtz_simple);
        status=(TextView) findViewById(R.id.status_simple);
        sensorvalue=(TextView) findViewById(R.id.sensorvalue);
        utvalue=(TextView) findViewById(R.id.utvalue);
        mediaPlayer=MediaPlayer.create(MetalDetectorSimple.this,beep[0]);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType()==Sensor.TYPE_MAGNETIC_FIELD){
            float x=event.values[0];
            float y=event.values[1];
            float z=event.values[2];
            // Vector length truncated by the long cast: x=30, y=40, z=0 gives 50, and 79.9 becomes
            // 79.
            long mag=(long)Math.sqrt(x*x+y*y+z*z);
            txtx.setText(String.valueOf(x));
            txty.setText(String.valueOf(y));
            txtz.setText(String.valueOf(z));
            // Beeps for 81 through 139; the following check covers every other value, so the
            // player is either started or released and nulled on each reading.
            if(mag>80 && mag <140)
            {
                if(mediaPlayer == null){
                    // MediaPlayer.create returns null when the sound cannot be prepared, and a stop
                    // below releases it, so it is made again here before start.
                    mediaPlayer = MediaPlayer.create(this, beep[0]);
                }
                mediaPlayer.start();
            }
            if(mag<=80 || mag>=140){
                if(mediaPlayer != null){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            // Values 45 to 59 hit no branch and keep the last status; 140 reads as a detection
            // even though the beep has stopped.
            if(mag<45){
                status.setText("Detecting...");
            }
            else if(mag>=60 && mag<=80)
            {
                status.setText("Metal/Magnetic Detected");
            }
            else if(mag>80 && mag<=120)
            {
                status.setText("Metal/Magnetic Detected");

            }
            else if(mag>120 && mag<=140) {
                status.setText("Metal/Magnetic Detected");
            }
            else if(mag>140) {
                status.setText("STRONG MAGNETIC DEVICE DETECTED");
            }
            // Shows the truncated whole number, for example "100 μT".
            utvalue.setText(String.valueOf(mag)+" μT");
            // Percentage of 2000, cut to a whole number by the long cast and printed as a float:
            // mag 47 gives 2.35, then 2, shown as "Calibration : 2.0"; mag 100 gives "5.0".
            sensorvalue.setText("Calibration : "+ String.valueOf((float)(long)((mag/2000.0)*100)));



        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered at the normal rate here and removed in onPause, so no events are delivered
        // while the screen is hidden.
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player may already be null after an out-of-band reading released it.
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
    }
}
