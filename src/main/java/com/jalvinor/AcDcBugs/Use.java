/*
 * Menu screen that opens one activity per place to check, and on the bathroom button also loads an
 * interstitial ad. onCreate creates the ad object and a listener that only logs events, except
 * onAdLoaded, which shows the ad once loading finishes. The four buttons start Bedroom,
 * Changing_Room, Bathroom and Outside. onDestroy destroys the ad object before the activity is
 * torn down.
 */
package com.jalvinor.AcDcBugs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Use extends AppCompatActivity {
Button bd_btn;
Button changing_btn;
Button bt_btn;
Button outside_btn;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;

    private AdView adView;
    private final String TAG = Use.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use);


        interstitialAd=new InterstitialAd(Use.this,"YOUR_PLACEMENT_ID");
        // Declared final so the bathroom click handler can pass it to each load request.
        final InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad

                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        bd_btn=(Button) findViewById(R.id.bd_btn);
        bt_btn=(Button) findViewById(R.id.bt_btn);
        changing_btn=(Button) findViewById(R.id.changing_btn);

        outside_btn=(Button)findViewById(R.id.outside_btn);

        bd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it1=new Intent(Use.this,Bedroom.class);
                startActivity(it1);
            }
        });
        changing_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it2=new Intent(Use.this,Changing_Room.class);
                startActivity(it2);
            }
        });
        bt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it3=new Intent(Use.this,Bathroom.class);
                startActivity(it3);
                // Loading starts after the Bathroom screen is launched, so each tap requests a
                // fresh ad; success shows it through onAdLoaded, and a failure only reaches the
                // log in onError.
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
            }
        });
        outside_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it3=new Intent(Use.this,Outside.class);
                startActivity(it3);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Frees the ad object before the superclass finishes tearing down the activity.
        interstitialAd.destroy();
        super.onDestroy();
    }

}
