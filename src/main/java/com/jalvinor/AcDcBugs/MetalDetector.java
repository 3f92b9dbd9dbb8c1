/*
 * Turns magnetometer readings into a live field strength, shown as x, y and z text, a status
 * message, a digit gauge and a beep. onCreate warns when the device has no magnetic sensor, finds
 * the views and prepares the beep player. onResume registers this activity as the listener and
 * onPause unregisters it, so readings arrive only while the screen is in the foreground. Each
 * reading computes the magnitude, then starts the shared MediaPlayer or stops and releases it
 * depending on the band, and picks a status text; onDestroy releases whatever player is left.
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

import com.github.capur16.digitspeedviewlib.DigitSpeedView;

public class MetalDetector extends AppCompatActivity implements SensorEventListener {
    private SensorManager mySensorManager;
    DigitSpeedView digitSpeedView;
    private TextView txtx,txty,txtz,status;
    private SensorManager sensorManager;
    /**
     * Single raw sound resource; index 0, its only entry, is what every player creation uses.
     */
    int [] beep = {R.raw.
            beep
    };
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metal_detector);
        mySensorManager=(SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The dialog only informs the user: onCreate carries on with the rest of its setup either
        // way, and OK just cancels the dialog.
        if (mySensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("Sorry Not Working...");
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
        digitSpeedView=(DigitSpeedView) findViewById(R.id.digitalspeemeter);
        // Fetched again from the same system sensor service as mySensorManager; this field is the
        // one used to register and unregister the listener.
        sensorManager=(SensorManager)getSystemService(SENSOR_SERVICE);
        txtx=(TextView) findViewById(R.id.txtx);
        txty=(TextView) findViewById(R.id.txty);
        txtz=(TextView) findViewById(R.id.txtz);
        status=(TextView) findViewById(R.id.status);
        // Created here; onSensorChanged creates it again if this returned null or a stop released it.
        mediaPlayer=MediaPlayer.create(MetalDetector.this,beep[0]);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType()==Sensor.TYPE_MAGNETIC_FIELD){
            float x=event.values[0];
            float y=event.values[1];
            float z=event.values[2];
            // Length of the field vector, truncated toward zero by the long cast: x=60, y=80, z=0
            // gives sqrt(10000)=100, while 99.9 would become 99.
            long mag=(long)Math.sqrt(x*x+y*y+z*z);
            txtx.setText(String.valueOf(x));
            txty.setText(String.valueOf(y));
            txtz.setText(String.valueOf(z));
            // The beeping band is 81 to 139 on the truncated value, and the next check is its
            // exact complement, so every reading either starts the player or stops, releases and
            // nulls it.
            if(mag>80 && mag <140)
            {
                if(mediaPlayer == null){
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
            // The ranges are not contiguous: 45 to 59 matches no branch, so the previous status
            // text stays. 140 falls in the 120–140 branch, so it shows a detection while the beep
            // has already been stopped.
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
            // The gauge takes an int; mag is already a whole number, so this cast only narrows the
            // type.
            digitSpeedView.updateSpeed((int) mag );



        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    @Override
    protected void onResume() {
        super.onResume();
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
        // Null check is needed because an out-of-band reading may have released the player and set
        // the field to null.
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
    }
}
