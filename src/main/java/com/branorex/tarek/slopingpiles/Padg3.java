/*
 * Fills a two-point screen with values stored in the private "mydata" SharedPreferences file.
 * onCreate inflates the padg3 layout, binds 24 TextViews, and copies one stored string into each,
 * with a placeholder default for any key that was never saved. The XB1 and XB2 blocks read
 * parallel key sets, so each point's values stay independent. A MediaPlayer created during
 * onCreate is released in onDestroy.
 */
package com.branorex.tarek.slopingpiles;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

public class Padg3 extends Activity {
    //############# Sound ###########//
    MediaPlayer playclik;
    //##############Archive Setting##################//
    public static final String myDataFile = "mydata";
    SharedPreferences myData;
    //-- Display fields "TextView"
    TextView EB1, NB1, EB2, NB2, ZXB1, EXB1, NXB1, ZXB2, EXB2, NXB2, DHXB1, MHXB1, SHXB1, DVXB1, MVXB1, SVXB1, DHXB2, MHXB2, SHXB2, DVXB2, MVXB2, SVXB2, DXB2, DXB1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, or every lookup returns null and
        // the first setText throws.
        setContentView(R.layout.padg3);
        // Display fields "TextView"
        EB1 = (TextView) findViewById(R.id.eb1);
        NB1 = (TextView) findViewById(R.id.nb1);
        EXB1 = (TextView) findViewById(R.id.exb1);
        NXB1 = (TextView) findViewById(R.id.nxb1);
        ZXB1 = (TextView) findViewById(R.id.zxb1);
        DHXB1 = (TextView) findViewById(R.id.dhxb1);
        MHXB1 = (TextView) findViewById(R.id.mhxb1);
        SHXB1 = (TextView) findViewById(R.id.shxb1);
        DVXB1 = (TextView) findViewById(R.id.dvxb1);
        MVXB1 = (TextView) findViewById(R.id.mvxb1);
        SVXB1 = (TextView) findViewById(R.id.svxb1);
        EB2 = (TextView) findViewById(R.id.eb2);
        NB2 = (TextView) findViewById(R.id.nb2);
        EXB2 = (TextView) findViewById(R.id.exb2);
        NXB2 = (TextView) findViewById(R.id.nxb2);
        ZXB2 = (TextView) findViewById(R.id.zxb2);
        DHXB2 = (TextView) findViewById(R.id.dhxb2);
        MHXB2 = (TextView) findViewById(R.id.mhxb2);
        SHXB2 = (TextView) findViewById(R.id.shxb2);
        DVXB2 = (TextView) findViewById(R.id.dvxb2);
        MVXB2 = (TextView) findViewById(R.id.mvxb2);
        SVXB2 = (TextView) findViewById(R.id.svxb2);
        DXB1 = (TextView) findViewById(R.id.dxb1);
        DXB2 = (TextView) findViewById(R.id.dxb2);

        //-- Sound
        playclik = MediaPlayer.create(Padg3.this, R.raw.ntitled);
        //#### Archive_SharedPreferences ####
        myData = getSharedPreferences(myDataFile, MODE_PRIVATE);
        //  *****   Point XB1        *****//
        DXB1.setText(myData.getString("--HDXXB1--", "HDIST X:XB1").toString());
        // A single-space default makes an unsaved coordinate look blank instead of showing a
        // label.
        EB1.setText(myData.getString("--EB1POINT--", " ").toString());
        NB1.setText(myData.getString("--NB1POINT--", " ").toString());
        EXB1.setText(myData.getString("--EXB1--", "E").toString());
        NXB1.setText(myData.getString("--NXB1--", "N").toString());
        ZXB1.setText(myData.getString("--ZXB1--", "Z").toString());
        DHXB1.setText(myData.getString("--DHXB1--", "D").toString());
        MHXB1.setText(myData.getString("--MHXB1--", "M").toString());
        SHXB1.setText(myData.getString("--SHXB1--", "S").toString());
        DVXB1.setText(myData.getString("--DVXB1--", "D").toString());
        MVXB1.setText(myData.getString("--MVXB1--", "M").toString());
        SVXB1.setText(myData.getString("--SVXB1--", "S").toString());
        //// * Point XB2   *////
        DXB2.setText(myData.getString("--HDXXB2--", "HDIST X:XB2").toString());
        EB2.setText(myData.getString("--EB2POINT--", " ").toString());
        NB2.setText(myData.getString("--NB2POINT--", " ").toString());
        EXB2.setText(myData.getString("--EXB2--", "E").toString());
        NXB2.setText(myData.getString("--NXB2--", "N").toString());
        ZXB2.setText(myData.getString("--ZXB2--", "Z").toString());
        DHXB2.setText(myData.getString("--DHXB2--", "D").toString());
        MHXB2.setText(myData.getString("--MHXB2--", "M").toString());
        SHXB2.setText(myData.getString("--SHXB2--", "S").toString());
        DVXB2.setText(myData.getString("--DVXB2--", "D").toString());
        MVXB2.setText(myData.getString("--MVXB2--", "M").toString());
        SVXB2.setText(myData.getString("--SVXB2--", "S").toString());

    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources. A released player cannot be played again.
        playclik.release();
        super.onDestroy();
    }
}
