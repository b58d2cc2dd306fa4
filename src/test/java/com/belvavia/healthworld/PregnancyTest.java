/*
 * Drives the Pregnancy screen under Robolectric. A tap on the date box opens a DatePickerDialog,
 * and a date is set and confirmed. A tap on calculate then fills the details view, which the tests
 * search for the fertile window and its middle day. If calculate is tapped with no date confirmed,
 * the details view shows the error text.
 */
package com.belvavia.healthworld;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PregnancyTest
{
    private Pregnancy activity;

    @Before
    public void openScreen()
    {
        activity = Robolectric.buildActivity(Pregnancy.class).setup().get();
    }

    private DatePickerDialog tapDateBox()
    {
        activity.findViewById(R.id.period_date).performClick();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private void pick(DatePickerDialog dialog, int year, int month, int day)
    {
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the positive button posted, so the box holds the
        // date before box() reads it.
        shadowOf(getMainLooper()).idle();
    }

    private String details()
    {
        activity.findViewById(R.id.calculate).performClick();
        return ((TextView) activity.findViewById(R.id.details)).getText().toString();
    }

    private String box()
    {
        // The text is trimmed so that only the date itself is compared.
        return ((TextView) activity.findViewById(R.id.period_date)).getText().toString().trim();
    }

    @Test
    public void aPickedDayShowsTheFertileDatesInTheAppFont()
    {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = tapDateBox();
        DatePicker opened = dialog.getDatePicker();
        assertEquals(today.get(Calendar.YEAR), opened.getYear());
        assertEquals(today.get(Calendar.MONTH), opened.getMonth());
        assertEquals(today.get(Calendar.DATE), opened.getDayOfMonth());

        // Calendar months count from 0, so MARCH shows as 03. From 5 March, the window runs from 6
        // days on (the 11th) to 20 days on (the 25th), and the date shown after "on" is 13 days on
        // (the 18th).
        pick(dialog, 2026, Calendar.MARCH, 5);
        assertEquals("2026-03-05", box());
        String details = details();
        assertTrue(details, details.contains("FROM :  2026-03-11"));
        assertTrue(details, details.contains("TO: 2026-03-25"));
        assertTrue(details, details.contains("on : 2026-03-18"));
        assertSame(ResourcesCompat.getFont(activity, R.font.sofiaregular),
                ((TextView) activity.findViewById(R.id.details)).getTypeface());
    }

    @Test
    public void twoDigitMonthAndDayAreKeptAndTheDatesRunIntoTheNextYear()
    {
        // 28 December plus 6, 13 and 20 days gives 3, 17 and 10 January of the next year for FROM,
        // TO and on.
        pick(tapDateBox(), 2026, Calendar.DECEMBER, 28);

        assertEquals("2026-12-28", box());
        String details = details();
        assertTrue(details, details.contains("FROM :  2027-01-03"));
        assertTrue(details, details.contains("TO: 2027-01-17"));
        assertTrue(details, details.contains("on : 2027-01-10"));
    }

    @Test
    public void noDatePickedShowsTheError()
    {
        assertEquals("Error. Ensure you select first day of the last menstruation cycle", details());
    }
}
