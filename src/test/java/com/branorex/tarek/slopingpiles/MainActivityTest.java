/*
 * Tests MainActivity's home screen: each test launches a fresh activity after registering the
 * click sound, presses one of its buttons and checks where that leads. Navigation goes through
 * follow, which reads the intent the activity last started, asserts its target class and builds
 * that activity from it; registerClickSound and follow are static, so CalculationTest reuses both.
 */
package com.branorex.tarek.slopingpiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// Starts the app as its host would: MainActivity launched under Robolectric.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity main;

    @Before
    public void launch() {
        // Runs before setupActivity, so the click sound is known before MainActivity is created.
        registerClickSound();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    // Robolectric's MediaPlayer has no decoder: the host registers the click sound first.
    static void registerClickSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.branorex.tarek.slopingpiles/" + R.raw.ntitled), new ShadowMediaPlayer.MediaInfo());
    }

    // The activity that `from` started, checked to be `to`, created as the system would.
    static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Removes the intent from the shadow's queue, so each call sees the next one started; with
        // none started this is null and the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), started.getComponent().getClassName());
        // setup() drives the new activity through create, start and resume, as a launch would.
        return Robolectric.buildActivity(to, started).setup().get();
    }

    @Test
    public void showsItsFourButtons() {
        for (int id : new int[] {R.id.help, R.id.exit, R.id.calcleft, R.id.calcright}) {
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void sideButtonsOpenPadg1ForTheirSide() {
        assertEquals("LEFT SIDE", sideShownAfter(R.id.calcleft));
        // The same activity is reused: the left intent was already consumed, so follow now reads
        // the right side's intent.
        assertEquals("RIGHT SIDE", sideShownAfter(R.id.calcright));
    }

    private String sideShownAfter(int button) {
        main.findViewById(button).performClick();
        return ((TextView) follow(main, Padg1.class).findViewById(R.id.rorl)).getText().toString();
    }

    @Test
    public void helpOpensPadg4() {
        main.findViewById(R.id.help).performClick();
        assertFalse(follow(main, Padg4.class).isFinishing());
    }

    @Test
    public void exitFinishesOnlyWhenConfirmed() {
        // Negative first: after the positive answer the activity is finishing and cannot be asked
        // again.
        answerExit(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        answerExit(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    private void answerExit(int which) {
        main.findViewById(R.id.exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Runs work posted on the main looper, so the button's effect has happened before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
