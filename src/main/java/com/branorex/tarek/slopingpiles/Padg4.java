/*
 * Shows the padg4 layout and adds no logic, state or event handling.
 */
package com.branorex.tarek.slopingpiles;

import android.app.Activity;
import android.os.Bundle;

public class Padg4 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.padg4);


    }
}
