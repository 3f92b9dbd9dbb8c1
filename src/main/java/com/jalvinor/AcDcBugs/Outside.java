/*
 * Lets the user note whether a place has a hidden camera and share that as plain text. Each tap on
 * the card builds a fresh dialog; the checkbox listener rewrites the detail text, and the share
 * button reads the location field and the checkbox to choose the message sent through a share
 * chooser. The remaining text view only closes the dialog.
 */
package com.jalvinor.AcDcBugs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Outside extends AppCompatActivity {
    ImageView bk_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside);
        CardView
        id_crd=(CardView) findViewById(R.id.id_card);
        id_crd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap; its views are final so the nested listeners
                // can use them.
                final Dialog dialog=new Dialog(Outside.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custome_dialog);
                final EditText ed=(EditText)dialog.findViewById(R.id.ed);
                final CheckBox chk_box=(CheckBox)dialog.findViewById(R.id.chk_box);
                final TextView txt_detail=(TextView)dialog.findViewById(R.id.txt_detail);
                final TextView not=(TextView)dialog.findViewById(R.id.not);
                final TextView share=(TextView)dialog.findViewById(R.id.share);
                chk_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The else-if covers the only other case, so every toggle sets one of the
                        // two texts.
                        if(buttonView.isChecked())
                        {
                            txt_detail.setText("Found camera at this location");
                        }
                        else if(!buttonView.isChecked())
                        {
                            txt_detail.setText("This place is safe");
                        }
                    }
                });
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String edlocation=ed.getText().toString();
                        // Only the checked case reuses the detail text. After the user checks the
                        // box it holds the camera text, so a location of "Hotel lobby" shares
                        // "Found camera at this location Hotel lobby".
                        if(!edlocation.equals("") && chk_box.isChecked()) {
                            Intent cambtn = new Intent(Intent.ACTION_SEND);
                            cambtn.setType("text/plain");
                            cambtn.putExtra(Intent.EXTRA_TEXT, txt_detail.getText().toString() + " " + edlocation);
                            startActivity(Intent.createChooser(cambtn, "Share using"));
                        }
                        else if(!edlocation.equals("") && !chk_box.isChecked())
                        {
                            Intent cambtn = new Intent(Intent.ACTION_SEND);
                            cambtn.setType("text/plain");
                            cambtn.putExtra(Intent.EXTRA_TEXT, edlocation + " seems to be safe from hidden camera");
                            startActivity(Intent.createChooser(cambtn, "Share using"));

                        }
                        else if(edlocation.equals(""))
                        {
                            Toast.makeText(Outside.this, "Enter Location To Share", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                not.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog without sharing; the next card tap builds a new one.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });



    }

}
