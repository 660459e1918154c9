package com.branorex.tarek.slopingpiles;

import static com.branorex.tarek.slopingpiles.MainActivityTest.follow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Padg1's calculation and the two result screens, reached as the app reaches them.
// The expected values were worked out by hand (calculator, truncated as the app truncates):
// bearing 60°12'36" = 60.21°; A lies DAX = 3 from X at 240.21°: E = 5000.5 + 3 sin 240.21° = 4997.896,
// N = 3000.25 + 3 cos 240.21° = 2998.759; half the pile seen from A: asin(0.6 / 3) = 11.5370°, so the right
// angle is 71.7470° = 71°44'49" and the left 48.6730° = 48°40'22".
// XB1: (22.4 - 12.4) tan 18° - (1.2 / cos 18°) / 2 = 3.2492 - 0.6309 = 2.6183 from X at 60.21°: E 5002.772, N 3001.550;
// XB2: (27.4 - 12.4) tan 18° - 0.6309 = 4.2429: E 5004.182, N 3002.357. LEFT puts B at 60.21° + 90° = 150.21°:
// B1 = XB1 + 4 (sin, cos) 150.21° = (5004.759, 2998.079); B2 = XB2 + 6 (sin, cos) 150.21° = (5007.163, 2997.150);
// seen from B, XB lies at 330.21° = 330°12'36". Vertical angles: atan(0.9 / 4) = 12°40'49", atan(3.4 / 6) = 29°32'19".
@RunWith(RobolectricTestRunner.class)
public class CalculationTest {

    /**
     * INPUTS and VALUES are parallel arrays. VALUES[i] is typed into the field INPUTS[i], so both
     * must keep the same order and length.
     */
    static final int[] INPUTS = {R.id.dax, R.id.db1xb1, R.id.db2xb2, R.id.hb1, R.id.hb2, R.id.ex, R.id.nx, R.id.zx,
            R.id.kotr, R.id.lxb1, R.id.lxb2, R.id.vangel, R.id.degree, R.id.minets, R.id.sacand};
    static final String[] VALUES = {"3", "4", "6", "21.5", "24", "5000.5", "3000.25", "12.4",
            "1.2", "22.4", "27.4", "18", "60", "12", "36"};
    /**
     * These are indexes into INPUTS and VALUES, not view ids: 3 is hb1, 6 is nx and 12 is degree.
     * Reordering INPUTS breaks them.
     */
    static final int HB1 = 3, NX = 6, DEGREE = 12;

    /**
     * Each test launches activities that load the click sound, so it is registered before anything
     * starts.
     */
    @Before
    public void registerClickSound() {
        MainActivityTest.registerClickSound();
    }

    private Padg1 openPadg1(int sideButton) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(sideButton).performClick();
        return follow(main, Padg1.class);
    }

    /**
     * The values need at least INPUTS.length entries, and any extra ones are ignored. calc2 is
     * clicked only after every field is set.
     */
    private void calculate(Padg1 padg1, String... values) {
        for (int i = 0; i < INPUTS.length; i++) {
            ((TextView) padg1.findViewById(INPUTS[i])).setText(values[i]);
        }
        padg1.findViewById(R.id.calc2).performClick();
    }

    private Padg2 firstResults(int sideButton, String... values) {
        Padg1 padg1 = openPadg1(sideButton);
        calculate(padg1, values);
        return follow(padg1, Padg2.class);
    }

    /**
     * Padg3 is reached only through Padg2's next button, as a user would reach it.
     */
    private Padg3 secondResults(int sideButton, String... values) {
        Padg2 padg2 = firstResults(sideButton, values);
        padg2.findViewById(R.id.next).performClick();
        return follow(padg2, Padg3.class);
    }

    private static String[] shown(Activity activity, int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) activity.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    /**
     * The clone keeps the shared VALUES untouched, so each test changes exactly one input.
     */
    private static String[] with(int index, String value) {
        String[] values = VALUES.clone();
        values[index] = value;
        return values;
    }

    @Test
    public void calculateNeedsEveryInput() {
        // A fresh Padg1 on every pass leaves only one field empty at a time, and each pass must
        // raise one toast.
        for (int empty = 0; empty < INPUTS.length; empty++) {
            Padg1 padg1 = openPadg1(R.id.calcleft);
            calculate(padg1, with(empty, ""));
            assertEquals("من فضلك ادخل باقى البيانات ", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(padg1).getNextStartedActivity());
        }
        Padg1 padg1 = openPadg1(R.id.calcleft);
        calculate(padg1, with(HB1, "-")); // a sign alone is no number: the same toast, and no crash
        // The toast count runs through the whole test: one toast per empty field, plus one for the
        // lone sign.
        assertEquals(INPUTS.length + 1, ShadowToast.shownToastCount());
        assertNull(shadowOf(padg1).getNextStartedActivity());
        // follow inside firstResults asserts that Padg2 was the activity started.
        firstResults(R.id.calcleft, VALUES); // all filled: Padg2 opens
    }

    @Test
    public void padg1RemembersTheLastInputs() {
        calculate(openPadg1(R.id.calcleft), VALUES);
        // The second Padg1 is a new activity, so the inputs must outlive the one that calculated.
        assertArrayEquals(VALUES, shown(openPadg1(R.id.calcleft), INPUTS));
    }

    @Test
    public void recallFillsInputsFromTheEmptyKey() {
        Padg1 padg1 = openPadg1(R.id.calcleft);
        calculate(padg1, VALUES);
        // Recall runs right after a calculation has stored VALUES, yet every field must come back
        // empty.
        padg1.findViewById(R.id.recall).performClick();
        for (String text : shown(padg1, INPUTS)) {
            assertEquals("", text);
        }
    }

    @Test
    public void padg2ShowsPointAAndTheThreeAngles() {
        // The order is A's easting and northing, then the right, centre and left angles as
        // degrees, minutes and seconds. The centre angle is the input bearing.
        assertArrayEquals(new String[] {"4997.896", "2998.759", "71", "44", "49", "60", "12", "36", "48", "40", "22"},
                shown(firstResults(R.id.calcleft, VALUES), R.id.ea, R.id.na, R.id.adr, R.id.amr, R.id.asr,
                        R.id.adc, R.id.amc, R.id.asc, R.id.adl, R.id.aml, R.id.asl));
        // a UTM northing above 2,147,483.647 is shown whole
        assertArrayEquals(new String[] {"2999998.759"}, shown(firstResults(R.id.calcleft, with(NX, "3000000.25")), R.id.na));
    }

    @Test
    public void padg3ShowsTheXb1AndXb2Results() {
        // Each XB gives 12 values: its distance, E, N and level, then B's E and N, then the
        // horizontal and vertical angles. A trailing zero is not shown, as in 3001.55.
        assertArrayEquals(new String[] {
                "2.6183", "5002.772", "3001.55", "22.4", "5004.759", "2998.079", "330", "12", "36", "12", "40", "49",
                "4.2429", "5004.182", "3002.357", "27.4", "5007.163", "2997.15", "330", "12", "36", "29", "32", "19"},
                shown(secondResults(R.id.calcleft, VALUES),
                        R.id.dxb1, R.id.exb1, R.id.nxb1, R.id.zxb1, R.id.eb1, R.id.nb1,
                        R.id.dhxb1, R.id.mhxb1, R.id.shxb1, R.id.dvxb1, R.id.mvxb1, R.id.svxb1,
                        R.id.dxb2, R.id.exb2, R.id.nxb2, R.id.zxb2, R.id.eb2, R.id.nb2,
                        R.id.dhxb2, R.id.mhxb2, R.id.shxb2, R.id.dvxb2, R.id.mvxb2, R.id.svxb2));
    }

    // Bearing 10°12'36" = 10.21°: XB1 = (5000.964, 3002.826); LEFT puts B1 4 away at 100.21°,
    // RIGHT at 280.21° (-79.79° wrapped), so each sees XB1 from the other side.
    @Test
    public void leftAndRightPutBOnOppositeSides() {
        assertArrayEquals(new String[] {"5004.9", "3002.117", "280"},
                shown(secondResults(R.id.calcleft, with(DEGREE, "10")), R.id.eb1, R.id.nb1, R.id.dhxb1));
        assertArrayEquals(new String[] {"4997.027", "3003.535", "100"},
                shown(secondResults(R.id.calcright, with(DEGREE, "10")), R.id.eb1, R.id.nb1, R.id.dhxb1));
    }

    // 350.21° + 11.537° = 361.747° is shown as 1°44'49"; 10.21° - 11.537° = -1.327° as 358°40'22".
    @Test
    public void sightAnglesWrapIntoZeroTo360() {
        assertArrayEquals(new String[] {"1", "44", "49"},
                shown(firstResults(R.id.calcleft, with(DEGREE, "350")), R.id.adr, R.id.amr, R.id.asr));
        assertArrayEquals(new String[] {"358", "40", "22"},
                shown(firstResults(R.id.calcright, with(DEGREE, "10")), R.id.adl, R.id.aml, R.id.asl));
    }

    // B1 at level 30 looks down 7.6 over 4 to XB1: atan(-7.6 / 4) = -62.2415° = -62°14'29".
    @Test
    public void bAboveXbGivesANegativeVerticalAngle() {
        // The minus sign is repeated on the minutes and the seconds, not only on the degrees.
        assertArrayEquals(new String[] {"-62", "-14", "-29"},
                shown(secondResults(R.id.calcleft, with(HB1, "30")), R.id.dvxb1, R.id.mvxb1, R.id.svxb1));
    }
}
