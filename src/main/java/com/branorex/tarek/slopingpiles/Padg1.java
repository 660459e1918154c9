/*
 * Sets out a sloping pile from fifteen typed inputs and stores the results for Padg2 to show. A
 * click on the calculate button checks that every input is non-empty and parses each one to a
 * double. From these it derives the coordinates of point A, the pile bearing and two bearings
 * offset from it, two offset points xb1 and xb2 along the pile, the points b1 and b2 at set
 * distances from them, and the horizontal and vertical angles for each. All results, and the raw
 * input text, go into the "mydata" preferences before Padg2 is started. onCreate refills the
 * inputs from the same preferences, so the last successful entry comes back.
 */
package com.branorex.tarek.slopingpiles;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Padg1 extends Activity {
//file name
    public static final String myDataFile = "mydata";
//layout objects
    EditText daxInput, db1xb1Input, db2xb2Input, insHb1Input, insHb2Input, exInput, nxInput, zxInput, kotrInput,lxb1Input,lxb2Input,vangelInput;
    /**
     * Degrees, minutes and seconds of the pile bearing, combined into DECIMAL_BPILE on each
     * calculation.
     */
    EditText degreeInput, minutesInput, secondsInput;
    TextView sideLabel;
    Button calcButton,recallButton;
//object variables
    double  VANG,  EA,  K,   EAPOINT, NX,  NA, Z,  NAPOINT;
    int D1,M1,S1,DC,MC,SC,D2,M2,S2;
    double Q, DAX, DB1XB1,DB2XB2, NAK, resultang ;
    double COSA, QV2, TANA, SINBP, COSBP,  distxxb1,N_XB1,SINBPB1, COSBPB1, B_XB1TO_B1;
    double N_XB2 , K3 , NPOINT2, EPOINT2, EB2POINT , distxxb2,  XX2, distxxb22, E_XB2 , K2 ;
    int dxb1, mxb1, sxb1, vd_xb2, vm_xb2, vs_xb2, vd_xb1, vm_xb1, vs_xb1, dxb2, mxb2, sxb2;
    double XX1, EPOINT, NPOINT, Z2, EB1POINT, NB1POINT, Z4, K4;
    double EB1, NB1;
    double BARENG_XTO_A, angloo_m, DECIMAL_BPILE, B_XTO_A;
    double anglooob1,K5, NB2, EB2;
    double DELALEVL_INSHB1_XB1, VANGL_INSHB1_XB1;
    double NB2POINT;
    double BARENG_B1TO_XB1;
    double LXB1;
    double LXB2;
    double DELALEVL_INSHB2_XB2;
    double INSH_B1;
    double INSH_B2;
    double distxxb11;
    double BARENG_XB1TO_B1;
    double EX, ZX, DP, MP, SP, SINBPA, COSBPA, BARENG_R, angloo_r, BARENG_L, angloo_L, E_XB1;
    double Z3, B_XB2TO_B2, SINBPB2, COSBPB2, Z5, anglooob2, VANGL_INSHB2_XB2;
//shared preferences object
SharedPreferences myData;
//sharedpreferences editor
    SharedPreferences.Editor editor;
    /**
     * Click sound played by the button handlers; it is released in onDestroy.
     */
    MediaPlayer playclik ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.padg1);
//getting layout ids
                 daxInput = (EditText) findViewById(R.id.dax);
        db1xb1Input = (EditText) findViewById(R.id.db1xb1);
        db2xb2Input = (EditText) findViewById(R.id.db2xb2);
        insHb1Input = (EditText) findViewById(R.id.hb1);
        insHb2Input = (EditText) findViewById(R.id.hb2);
              exInput = (EditText) findViewById(R.id.ex);
              nxInput = (EditText) findViewById(R.id.nx);
              zxInput = (EditText) findViewById(R.id.zx);
              kotrInput = (EditText) findViewById(R.id.kotr);
                 lxb1Input = (EditText) findViewById(R.id.lxb1);
                 lxb2Input = (EditText) findViewById(R.id.lxb2);
                 vangelInput = (EditText) findViewById(R.id.vangel);
              degreeInput = (EditText) findViewById(R.id.degree);
              minutesInput = (EditText) findViewById(R.id.minets);
              secondsInput = (EditText) findViewById(R.id.sacand);
                    sideLabel = (TextView) findViewById(R.id.rorl);
                     calcButton = (Button) findViewById(R.id.calc2);
                    recallButton = (Button) findViewById(R.id.recall);
 //media player
              playclik=MediaPlayer.create(this,R.raw.ntitled);
//loading from shared preferences
             myData = getSharedPreferences(myDataFile, MODE_PRIVATE);
 //editor
             editor = myData.edit();
//loading of left or right side
             sideLabel.setText(myData.getString("--XXOXX--", "").toString());
// Side label editing (L or R)
            String direction = sideLabel.getText().toString();
            // The stored side word is read once here into direction, and the calculate handler
            // uses that captured value later, so a side changed after the screen opens is not seen
            // until it is recreated.
            if ("LEFT".equals(direction)){
                sideLabel.setText("LEFT SIDE");
            } else if ("RIGHT".equals(direction)){
                sideLabel.setText("RIGHT SIDE");
            }

//Calculation
            calcButton.setOnClickListener(new View.OnClickListener() {
                 @Override
            public void onClick(View view) {
                     // The sound plays before validation, so it is heard even when the inputs are
                     // rejected.
                     playclik.start();
                //not empty control
                if (!TextUtils.isEmpty(daxInput.getText().toString()) && !TextUtils.isEmpty(db1xb1Input.getText().toString())&& !TextUtils.isEmpty(db2xb2Input.getText().toString()) && !TextUtils.isEmpty(insHb1Input.getText().toString()) && !TextUtils.isEmpty(insHb2Input.getText().toString()) && !TextUtils.isEmpty(exInput.getText().toString()) && !TextUtils.isEmpty(nxInput.getText().toString()) && !TextUtils.isEmpty(zxInput.getText().toString()) && !TextUtils.isEmpty(kotrInput.getText().toString()) && !TextUtils.isEmpty(lxb1Input.getText().toString())&& !TextUtils.isEmpty(lxb2Input.getText().toString())&& !TextUtils.isEmpty(vangelInput.getText().toString()) && !TextUtils.isEmpty(degreeInput.getText().toString()) && !TextUtils.isEmpty(minutesInput.getText().toString()) && !TextUtils.isEmpty(secondsInput.getText().toString())) {
                //input from EditText to double
                    try {
                    // Any text that is non-empty but not a number (for example "-" or ".") throws
                    // here; the catch shows the toast and leaves the earlier fields partly
                    // updated.
                    DAX = Double.parseDouble(daxInput.getText().toString());
                    DB1XB1 = Double.parseDouble(db1xb1Input.getText().toString());
                    DB2XB2 = Double.parseDouble(db2xb2Input.getText().toString());
                    INSH_B1 = Double.parseDouble(insHb1Input.getText().toString());
                    INSH_B2 = Double.parseDouble(insHb2Input.getText().toString());
                    EX = Double.parseDouble(exInput.getText().toString());
                    NX = Double.parseDouble(nxInput.getText().toString());
                    ZX = Double.parseDouble(zxInput.getText().toString());
                    Q = Double.parseDouble(kotrInput.getText().toString());
                    LXB1  = Double.parseDouble(lxb1Input.getText().toString());
                    LXB2  = Double.parseDouble(lxb2Input.getText().toString());
                    VANG = Double.parseDouble(vangelInput.getText().toString());
                    DP = Double.parseDouble(degreeInput.getText().toString());
                    MP = Double.parseDouble(minutesInput.getText().toString());
                    SP = Double.parseDouble(secondsInput.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),"من فضلك ادخل باقى البيانات ",Toast.LENGTH_LONG).show();
                        return;
                    }

//Calculations
                //Coordinates
        //Ea
                      NAK = Q / 2;
                     // Half of Q over DAX is the sine of the offset angle; with Q=2 and DAX=4 this
                     // is asin(0.25) = 14.4775 degrees, and if Q is more than twice DAX the result
                     // is NaN.
                     resultang=Math.toDegrees(Math.asin(NAK / DAX));
                     // Seconds go to minutes, then minutes to degrees: 30° 15' 36" gives 30 + (0.6
                     // + 15)/60 = 30.26.
                     DECIMAL_BPILE = (DP+  (( ((SP/60)+ MP))/60));
                     // Adding 180 gives the reverse bearing, from X back towards A; 200 becomes
                     // 380 and is wrapped to 20, while exactly 360 is kept unchanged.
                     BARENG_XTO_A = DECIMAL_BPILE + 180;
                     if (BARENG_XTO_A > 360) {
                         B_XTO_A = BARENG_XTO_A - 360;
                     } else {  B_XTO_A = BARENG_XTO_A;
                     }
                     SINBPA= Math.sin(Math.toRadians(B_XTO_A));
                     COSBPA=Math.cos(Math.toRadians(B_XTO_A));
                     // Bearings are measured from north, so the sine moves the easting and the
                     // cosine moves the northing.
                     EA= (EX+SINBPA*DAX);
                     K=EA*1000;
                     // Multiplying by 1000, casting to long and dividing again truncates towards
                     // zero to three decimals: 1234.56789 gives 1234.567 and -1.2345 gives -1.234.
                     K=(long)K;
                     EAPOINT= (K/1000);
       //Na
                     NA =NX+COSBPA*DAX;
                     Z = NA*1000;
                     Z=(long)Z;
                     NAPOINT = (Z/1000);
        //dms of angle on the pile
                     angloo_m = DECIMAL_BPILE;
                     // The integer casts split the decimal angle: 45.5125 gives 45 degrees,
                     // 0.5125*60 = 30.75 so 30 minutes, and 0.75*60 = 45 seconds.
                     DC =(int)angloo_m;
                     MC = (int)((angloo_m -DC)*60);
                     SC = (int)(((angloo_m -DC)*60 - (int)((angloo_m -DC)*60)) *60);
        //dms of angle on the right
                     BARENG_R = angloo_m + resultang;
                     if (BARENG_R < 0){
                         angloo_r = BARENG_R + 360;
                     } else if (BARENG_R > 360) {
                         angloo_r = BARENG_R - 360;
                     } else {
                         angloo_r = BARENG_R;
                     }
                     D1 =(int)angloo_r;
                     M1 = (int)((angloo_r -D1)*60);
                     S1 = (int)(((angloo_r -D1)*60 - (int)((angloo_r -D1)*60)) *60);
            //dms of angle on the left
                     BARENG_L = angloo_m - resultang;
                     if (BARENG_L < 0){
                         angloo_L = BARENG_L + 360;
                     } else if (BARENG_L > 360) {
                         angloo_L = BARENG_L - 360;
                     } else {
                         angloo_L = BARENG_L;
                     }
                     D2=(int)angloo_L;
                     M2 = (int)((angloo_L -D2)*60);
                     S2 = (int)(((angloo_L -D2)*60 - (int)((angloo_L -D2)*60)) *60);
       //xb1
                     COSA= Math.cos(Math.toRadians(VANG));
                     QV2 = ((Q/COSA)/2);
                     TANA= Math.tan(Math.toRadians(VANG));
                     SINBP= Math.sin(Math.toRadians(DECIMAL_BPILE));
                     COSBP=Math.cos(Math.toRadians(DECIMAL_BPILE));
                     // The height from ZX to LXB1 times tan(VANG) gives the horizontal run, less
                     // half of Q widened by 1/cos(VANG). With LXB1=10, ZX=4, VANG=10 and Q=1, this
                     // is 6*0.17633 - 0.50771 = 0.55027.
                     distxxb1 = ((((LXB1-ZX)*TANA))-QV2);
                     XX1 = distxxb1*10000;
                     // The int cast truncates to four decimals (0.55027 becomes 0.5502), and
                     // values beyond the int range after scaling saturate; only this stored copy
                     // is truncated.
                     XX1=(int)XX1;
                     distxxb11 = (XX1/10000);
                     // The untruncated distxxb1 is used for the coordinates, so the saved distance
                     // and the saved coordinates can differ in the last digits.
                     E_XB1 = (EX+SINBP*distxxb1);
                     K2 = E_XB1*1000;
                     K2=(long)K2;
                     EPOINT= (K2/1000);
                     N_XB1 =NX+COSBP*distxxb1;
                     Z2 = N_XB1*1000;
                     Z2=(long)Z2;
                     NPOINT = (Z2/1000);
     // B_XB1
                     BARENG_XB1TO_B1 = DECIMAL_BPILE;
                     // The side turns the bearing 90 degrees: left adds 90 and right subtracts 90.
                     // Any other stored side keeps the pile bearing itself, and the label text is
                     // changed only for the two known sides.
                     if ("LEFT".equals(direction)){
                         BARENG_XB1TO_B1 = DECIMAL_BPILE + 90;
                         sideLabel.setText("THE LEFT SIDE");
                     } else if ("RIGHT".equals(direction)) {
                         BARENG_XB1TO_B1 = DECIMAL_BPILE - 90;
                         sideLabel.setText("THE RIGHT SIDE");
                     }
                     // The ±90 turn can leave the 0–360 range in either direction, so one wrap of
                     // 360 is applied each way.
                     if (BARENG_XB1TO_B1 < 0){
                         B_XB1TO_B1 = BARENG_XB1TO_B1 + 360;
                     } else if (BARENG_XB1TO_B1 > 360) {
                         B_XB1TO_B1 = BARENG_XB1TO_B1 - 360;
                     } else {
                         B_XB1TO_B1 = BARENG_XB1TO_B1;
                     }

        //Calculate_b1
                     SINBPB1 = Math.sin(Math.toRadians(B_XB1TO_B1));
                     COSBPB1 = Math.cos(Math.toRadians(B_XB1TO_B1));
                     // b1 lies DB1XB1 from xb1 along the turned bearing, and its coordinates are
                     // truncated to three decimals like the others.
                     EB1 =E_XB1+ SINBPB1*DB1XB1;
                     K4 = EB1 * 1000 ;
                     K4 =(long)K4;
                     EB1POINT= (K4/1000);
                     NB1 =N_XB1+ COSBPB1*DB1XB1;
                     Z4 = NB1*1000;
                     Z4=(long)Z4;
                     NB1POINT= (Z4/1000);
                     // The reverse bearing from b1 to xb1 only wraps above 360, and values exactly
                     // 360 stay 360; it is then split into whole degrees, minutes and seconds.
                     BARENG_B1TO_XB1 = B_XB1TO_B1 + 180;
                     if (BARENG_B1TO_XB1 > 360) {
                         anglooob1 = BARENG_B1TO_XB1 - 360;
                     }else {
                         anglooob1 = BARENG_B1TO_XB1;}
                     dxb1 =(int)anglooob1;
                     mxb1  = (int)((anglooob1 -dxb1)*60);
                     sxb1  = (int)((((anglooob1 -dxb1)*60)-(int)((anglooob1 -dxb1)*60)) *60);
        // VANGEL_INSHB1_XB1
                     DELALEVL_INSHB1_XB1 = LXB1 - INSH_B1;
                     // The vertical angle uses the level difference over the horizontal distance.
                     // A negative difference gives a negative angle, and the casts truncate
                     // towards zero, so -12.5 gives -12 degrees, -30 minutes and 0 seconds.
                     VANGL_INSHB1_XB1 = Math.toDegrees(Math.atan2(DELALEVL_INSHB1_XB1,DB1XB1));
                     vd_xb1 =(int)VANGL_INSHB1_XB1;
                     vm_xb1  = (int)((VANGL_INSHB1_XB1 -vd_xb1)*60);
                     vs_xb1  = (int)((((VANGL_INSHB1_XB1 -vd_xb1)*60)-(int)((VANGL_INSHB1_XB1 -vd_xb1)*60)) *60);
      //Xb2
                     distxxb2 = ((((LXB2-ZX)*TANA))-QV2);
                     XX2 = distxxb2*10000;
                     XX2=(int)XX2;
                     distxxb22 = (XX2/10000);
                     E_XB2 = (EX+SINBP*distxxb2);
                     K3 = E_XB2*1000;
                     K3=(long)K3;
                     EPOINT2= (K3/1000);
                     N_XB2 =NX+COSBP*distxxb2;
                     Z3 = N_XB2*1000;
                     Z3=(long)Z3;
                     NPOINT2 = (Z3/1000);
     //b2
                     B_XB2TO_B2 = B_XB1TO_B1;
                     SINBPB2 = Math.sin(Math.toRadians(B_XB2TO_B2));
                     COSBPB2 = Math.cos(Math.toRadians(B_XB2TO_B2));
                     EB2 =E_XB2+ SINBPB2*DB2XB2;
                     K5 = EB2 * 1000 ;
                     K5 =(long)K5;
                     EB2POINT= (K5/1000);
                     NB2 =N_XB2+ COSBPB2*DB2XB2;
                     Z5 = NB2*1000;
                     Z5=(long)Z5;
                     NB2POINT= (Z5/1000);
                     anglooob2 = anglooob1;
                     dxb2 =(int)anglooob2;
                     mxb2  = (int)((anglooob2 -dxb2)*60);
                     sxb2  = (int)((((anglooob2 -dxb2)*60)-(int)((anglooob2 -dxb2)*60)) *60);
        // VANGEL_INSHB2_XB2
                     DELALEVL_INSHB2_XB2 = LXB2 - INSH_B2;
                     // As for b1: the level difference between LXB2 and INSH_B2, with DB2XB2 as
                     // the horizontal run.
                     VANGL_INSHB2_XB2 = Math.toDegrees(Math.atan2(DELALEVL_INSHB2_XB2,DB2XB2));
                     vd_xb2 =(int)VANGL_INSHB2_XB2;
                     vm_xb2  = (int)((VANGL_INSHB2_XB2 -vd_xb2)*60);
                     vs_xb2  = (int)((((VANGL_INSHB2_XB2 -vd_xb2)*60)-(int)((VANGL_INSHB2_XB2 -vd_xb2)*60)) *60);
                    //saving data to shared preferences with editor
                     editor.putString("--EAPOINT--", String.valueOf(EAPOINT));
                     editor.putString("--NAPOINT--", String.valueOf(NAPOINT));
                     editor.putString("--d1--", String.valueOf(D1));
                     editor.putString("--m1--", String.valueOf(M1));
                     editor.putString("--s1--", String.valueOf(S1));
                     editor.putString("--dc--", String.valueOf(DC));
                     editor.putString("--mc--", String.valueOf(MC));
                     editor.putString("--sc--", String.valueOf(SC));
                     editor.putString("--d2--", String.valueOf(D2));
                     editor.putString("--m2--", String.valueOf(M2));
                     editor.putString("--s2--", String.valueOf(S2));
                     editor.putString("--EB1POINT--", String.valueOf(EB1POINT));
                     editor.putString("--NB1POINT--", String.valueOf(NB1POINT));
                     editor.putString("--EXB1--", String.valueOf(EPOINT));
                     editor.putString("--NXB1--", String.valueOf(NPOINT));
                     // The level stored for xb1 is the typed LXB1 itself, not a computed value.
                     editor.putString("--ZXB1--", String.valueOf(LXB1));
                     editor.putString("--DHXB1--", String.valueOf(dxb1));
                     editor.putString("--MHXB1--", String.valueOf(mxb1));
                     editor.putString("--SHXB1--", String.valueOf(sxb1));
                     editor.putString("--DVXB1--", String.valueOf(vd_xb1));
                     editor.putString("--MVXB1--", String.valueOf(vm_xb1));
                     editor.putString("--SVXB1--", String.valueOf(vs_xb1));
                     editor.putString("--EB2POINT--", String.valueOf(EB2POINT));
                     editor.putString("--NB2POINT--", String.valueOf(NB2POINT));

                     editor.putString("--EXB2--", String.valueOf(EPOINT2));
                     editor.putString("--NXB2--", String.valueOf(NPOINT2));
                     editor.putString("--ZXB2--", String.valueOf(LXB2));
                     editor.putString("--DHXB2--", String.valueOf(dxb2));
                     editor.putString("--MHXB2--", String.valueOf(mxb2));
                     editor.putString("--SHXB2--", String.valueOf(sxb2));
                     editor.putString("--DVXB2--", String.valueOf(vd_xb2));
                     editor.putString("--MVXB2--", String.valueOf(vm_xb2));
                     editor.putString("--SVXB2--", String.valueOf(vs_xb2));
                     editor.putString("--HDXXB1--", String.valueOf(distxxb11));
                     editor.putString("--HDXXB2--", String.valueOf(distxxb22));
                     //to save input data
                     editor.putString("rr6", daxInput.getText().toString());
                     editor.putString("rr7", db1xb1Input.getText().toString());
                     editor.putString("rr8", db2xb2Input.getText().toString());
                     editor.putString("rr9", insHb1Input.getText().toString());
                     editor.putString("rr10", insHb2Input.getText().toString());
                     editor.putString("rr11", exInput.getText().toString());
                     editor.putString("rr12", nxInput.getText().toString());
                     editor.putString("rr13", zxInput.getText().toString());
                     editor.putString("rr14", kotrInput.getText().toString());
                     editor.putString("rr141", lxb1Input.getText().toString());
                     editor.putString("rr142", lxb2Input.getText().toString());
                     editor.putString("rr15", vangelInput.getText().toString());
                     editor.putString("rr16", degreeInput.getText().toString());
                     editor.putString("rr17", minutesInput.getText().toString());
                     editor.putString("rr18", secondsInput.getText().toString());
                     // commit writes the batch before Padg2 is started, so its onCreate reads
                     // these values and not those of an earlier run.
                     editor.commit();
         //open the results screen
                    Intent I2 = new Intent(Padg1.this,Padg2.class);
                    startActivity(I2);
                }
                 else {

                    // Shown when any of the fifteen fields is empty; nothing is computed or saved
                    // in this case.
                    Toast.makeText(getApplicationContext(),"من فضلك ادخل باقى البيانات ",Toast.LENGTH_LONG).show();
                }
            }
           });
//fills every input from the preference stored under the empty key
        recallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playclik.start();

                daxInput.setText(myData.getString("", "").toString());
                db1xb1Input.setText(myData.getString("", "").toString());
                db2xb2Input.setText(myData.getString("", "").toString());
                insHb1Input.setText(myData.getString("", "").toString());
                insHb2Input.setText(myData.getString("", "").toString());
                exInput.setText(myData.getString("", "").toString());
                nxInput.setText(myData.getString("", "").toString());
                zxInput.setText(myData.getString("", "").toString());
                kotrInput.setText(myData.getString("", "").toString());
                lxb1Input.setText(myData.getString("", "").toString());
                lxb2Input.setText(myData.getString("", "").toString());
                vangelInput.setText(myData.getString("", "").toString());
                degreeInput.setText(myData.getString("", "").toString());
                minutesInput.setText(myData.getString("", "").toString());
                secondsInput.setText(myData.getString("", "").toString());
            }
        });
//to load saved data
                    daxInput.setText(myData.getString("rr6", "").toString());
                    db1xb1Input.setText(myData.getString("rr7", "").toString());
                    db2xb2Input.setText(myData.getString("rr8", "").toString());
                    insHb1Input.setText(myData.getString("rr9", "").toString());
                    insHb2Input.setText(myData.getString("rr10", "").toString());
                    exInput.setText(myData.getString("rr11", "").toString());
                    nxInput.setText(myData.getString("rr12", "").toString());
                    zxInput.setText(myData.getString("rr13", "").toString());
                    kotrInput.setText(myData.getString("rr14", "").toString());
                    // These keys must match the ones written in the calculate handler; a key that
                    // has never been written reloads as an empty field.
                    lxb1Input.setText(myData.getString("rr141", "").toString());
                    lxb2Input.setText(myData.getString("rr142", "").toString());
                    vangelInput.setText(myData.getString("rr15", "").toString());
                    degreeInput.setText(myData.getString("rr16", "").toString());
                    minutesInput.setText(myData.getString("rr17", "").toString());
                    secondsInput.setText(myData.getString("rr18", "").toString());


}

    @Override
    protected void onDestroy() {
        // Frees the player made in onCreate; the buttons must not be able to reach it after this.
        playclik.release();
        super.onDestroy();
    }
}
