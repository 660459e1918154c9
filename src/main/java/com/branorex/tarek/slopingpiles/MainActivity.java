/*
 * Main menu screen that binds four buttons, plays a shared click sound on each press and routes to
 * other screens. The left and right buttons store a direction string in the private "mydata"
 * preferences under one fixed key, then start Padg1. The help button opens Padg4, and the exit
 * button asks for confirmation before closing this activity. The sound player is created in
 * onCreate and released in onDestroy, so it exists for the whole life of the screen.
 */
package com.branorex.tarek.slopingpiles;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity
{

    Button helpButton;
    Button exitButton;
    Button leftButton;
    Button rightButton;
    MediaPlayer playclik;
    /**
     * Name of the preferences file; any screen that opens preferences under this name sees the
     * stored direction.
     */
    public static final String myDataFile = "mydata";
    SharedPreferences myData;
    /**
     * One editor is reused by both direction buttons, and each press overwrites the same key.
     */
    SharedPreferences.Editor editor;
    /**
     * Holds "LEFT" or "RIGHT" once a direction button is pressed, and is null before that.
     */
    String direction;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);// نداء واجهة التطبيق الرئيسية
        setContentView(R.layout.activity_main);

        helpButton = (Button) findViewById(R.id.help);// نربط كائن لكل زر
        exitButton = (Button) findViewById(R.id.exit);
        leftButton = (Button) findViewById(R.id.calcleft);
        rightButton = (Button) findViewById(R.id.calcright);
        // One player is shared by all four buttons and is released in onDestroy.
        playclik = MediaPlayer.create(this, R.raw.ntitled);// نربط كائن للصوت
        myData = getSharedPreferences(myDataFile, MODE_PRIVATE);
        editor = myData.edit();

        helpButton.setOnClickListener(new View.OnClickListener()// عمل فعالية للزر
        {
            @Override
            public void onClick(View view)
            {
                playclik.start();//تشغيل الصوت
                Intent I1 = new Intent(MainActivity.this, Padg4.class);// الانتقال لواجهة اخرى
                startActivity(I1);// استخدام الواجهة

            }
        });
        leftButton.setOnClickListener(new View.OnClickListener()// عمل فعالية للزر اليساري
        {
            @Override
            public void onClick(View view)
            {
                playclik.start();
                direction = "LEFT";
                editor.putString("--XXOXX--",direction);
                // commit writes synchronously, so the direction is saved before Padg1 is started
                // on the next lines.
                editor.commit();
                Intent I2 = new Intent(MainActivity.this, Padg1.class);
                startActivity(I2);

            }
        });
        rightButton.setOnClickListener(new View.OnClickListener()// عمل فعالية للزر اليمينى
        {
            @Override
            public void onClick(View view)
            {
                playclik.start();
                direction="RIGHT";
                // Uses the same key as the left button, so only the last chosen direction is kept.
                editor.putString("--XXOXX--",direction);
                editor.commit();
                Intent I2 = new Intent(MainActivity.this, Padg1.class);
                startActivity(I2);

            }
        });
        exitButton.setOnClickListener(new View.OnClickListener()// عمل فعالية للزر الخروج
        {
            @Override
            public void onClick(View view)
            {
                playclik.start();
                AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("أغلاق التطبيق");// الاسم الذي يظهر على الواجهة
                builder.setMessage("السلام عليكم ورحمة الله  ؟؟");//النص للرسالة
                builder.setPositiveButton("وعليكم السلام", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        // Closes only this activity once the user confirms.
                        finish();
                    }
                });
                // The handler is empty, so this button just dismisses the dialog and leaves the
                // menu open.
                builder.setNegativeButton("انتظار", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {

                    }
                });
                builder.show();

            }
        });

    }

    @Override
    protected void onDestroy()
    {
        // Frees the player's resources, so playclik must not be used after this point.
        playclik.release();
        super.onDestroy();
    }
}
