/*
 * Shows the coordinates of point A and three bearings in degrees, minutes and seconds from the
 * "mydata" preferences written by Padg1. onCreate fills each view once from its key, so values
 * saved later are not shown until the screen is recreated. The next button plays a click and opens
 * Padg3.
 */
package com.branorex.tarek.slopingpiles;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Padg2 extends Activity  {
/**
 * Must equal Padg1's file name, or every view falls back to its default text.
 */
public static final String myDataFile = "mydata";

TextView eaPointView,naPointView,degree1View,minute1View,second1View,degreeCView,minuteCView,secondCView,degree2View,minute2View,second2View;
Button nextButton;
    SharedPreferences myData;
    MediaPlayer playclik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.padg2);

       eaPointView = (TextView) findViewById(R.id.ea);
       naPointView = (TextView) findViewById(R.id.na);
       degree1View = (TextView) findViewById(R.id.adr);
       minute1View = (TextView) findViewById(R.id.amr);
       second1View = (TextView) findViewById(R.id.asr);
       degreeCView = (TextView) findViewById(R.id.adc);
       minuteCView = (TextView) findViewById(R.id.amc);
       secondCView = (TextView) findViewById(R.id.asc);
       degree2View = (TextView) findViewById(R.id.adl);
       minute2View = (TextView) findViewById(R.id.aml);
       second2View = (TextView) findViewById(R.id.asl);
        nextButton =(Button) findViewById(R.id.next);
        playclik=MediaPlayer.create(this,R.raw.ntitled);
        myData = getSharedPreferences(myDataFile, MODE_PRIVATE);

//calculation results for coordinates calculations
        eaPointView.setText(myData.getString("--EAPOINT--", " ").toString());
        naPointView.setText(myData.getString("--NAPOINT--", " ").toString());
//calculation result for angle calculations
        degree1View.setText(myData.getString("--d1--", "D").toString());
        minute1View.setText(myData.getString("--m1--", "M").toString());
        second1View.setText(myData.getString("--s1--", "S").toString());
        degreeCView.setText(myData.getString("--dc--", "D").toString());
        minuteCView.setText(myData.getString("--mc--", "M").toString());
        secondCView.setText(myData.getString("--sc--", "S").toString());
        degree2View.setText(myData.getString("--d2--", "D").toString());
        minute2View.setText(myData.getString("--m2--", "M").toString());
        second2View.setText(myData.getString("--s2--", "S").toString());
        //to next button
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playclik.start();
                // Padg2 stays on the back stack under Padg3.
                Intent I1 = new Intent(Padg2.this,Padg3.class);
                startActivity(I1);

            }
        });

}

    @Override
    protected void onDestroy() {
        // Releases the player made in onCreate when the screen is destroyed.
        playclik.release();
        super.onDestroy();
    }
}
