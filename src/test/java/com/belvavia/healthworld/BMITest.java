/*
 * Drives the BMI screen under Robolectric and builds a fresh activity before each test. Tests fill
 * the weight and height boxes, pick units, tap submit and read the results and description views,
 * or they call getBMIIndex directly to pin the band edges.
 */
package com.belvavia.healthworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.content.res.ResourcesCompat;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BMITest
{
    private BMI activity;

    @Before
    public void openScreen()
    {
        activity = Robolectric.buildActivity(BMI.class).setup().get();
    }

    /**
     * Sets all four inputs before the click, so each call replaces what an earlier call in the
     * same test left. Spinner position 0 is kilograms and metres; position 1 is pounds and inches.
     */
    private void calculate(String weight, int weightUnit, String height, int heightUnit)
    {
        ((EditText) activity.findViewById(R.id.weight)).setText(weight);
        ((Spinner) activity.findViewById(R.id.weightunit)).setSelection(weightUnit);
        ((EditText) activity.findViewById(R.id.height)).setText(height);
        ((Spinner) activity.findViewById(R.id.heightunit)).setSelection(heightUnit);
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    private String text(int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void metricValuesShowTheirBandInTheAppFont()
    {
        // 70 / 1.75² = 22.86, just under the 23 where Overweight begins.
        calculate("70", 0, "1.75", 0);

        assertEquals("Good, you have a normal BMI", text(R.id.results));
        assertEquals("You are healthy.", text(R.id.description));
        assertSame(ResourcesCompat.getFont(activity, R.font.sofiaregular),
                ((TextView) activity.findViewById(R.id.description)).getTypeface());
    }

    @Test
    public void poundsAndInchesAreConvertedFirst()
    {
        // 150 lb is about 68.0 kg and 70 in is 1.778 m, which gives about 21.5.
        calculate("150", 1, "70", 1);
        assertEquals("Good, you have a normal BMI", text(R.id.results));

        // 69 in is 1.7526 m, so 70 kg gives 22.79.
        calculate("70", 0, "69", 1);
        assertEquals("Good, you have a normal BMI", text(R.id.results));
    }

    @Test
    public void anEmptiedOrNonNumericBoxGivesTheError()
    {
        calculate("150", 1, "70", 1);
        // A valid result is shown first, so the assertions prove that the error replaces it and
        // that the description is emptied.
        calculate("", 1, "70", 1);

        assertEquals("Wrong weight and height measurements.", text(R.id.results));
        assertEquals("", text(R.id.description));

        // A lone dot is text but not a number, and it must take the same error path as an empty
        // box.
        calculate("70", 0, ".", 0);
        assertEquals("Wrong weight and height measurements.", text(R.id.results));
    }

    @Test
    public void aValueOnABoundaryGoesToTheHigherBand()
    {
        // getBMIIndex puts the headline at index 0, and each band's lower edge is inclusive. So
        // 18.49 is still under weight, while 18.5 is already normal.
        assertEquals("Oooh no, you are under weight", activity.getBMIIndex(18.49)[0]);
        assertEquals("Good, you have a normal BMI", activity.getBMIIndex(18.5)[0]);
        assertEquals("Watch out, you are Overweight", activity.getBMIIndex(23)[0]);
        assertEquals("Watch out, you are Pre-Obese", activity.getBMIIndex(25)[0]);
        assertEquals("Sorry, you are Obese Class 1", activity.getBMIIndex(30)[0]);
        assertEquals("Sorry, you are Obese Class 2", activity.getBMIIndex(35)[0]);
        assertEquals("Sorry, you are Obese Class 3", activity.getBMIIndex(40)[0]);
    }

    @Test
    public void onlyTheNormalBandHasNoRiskList()
    {
        // Index 1 holds the description: 20 lies in the normal band, and 32 lies in Obese Class 1.
        assertFalse(activity.getBMIIndex(20)[1].contains("You Risk:"));
        assertTrue(activity.getBMIIndex(32)[1].startsWith("You Risk:\n1. High blood glucose"));
    }
}
