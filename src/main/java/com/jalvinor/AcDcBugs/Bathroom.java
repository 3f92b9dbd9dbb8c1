/*
 * Sets activity_bathroom as the screen's content once the base class has created the activity; it
 * keeps no state and defines no handlers.
 */
package com.jalvinor.AcDcBugs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tells where to look for a hidden camera in a bathroom.
 */
public class Bathroom extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bathroom);
    }
}
