/*
 * Estimates a fertile window from the first day of the last menstrual period. Tapping the date box
 * opens a date picker set to today, and onDateSet writes the chosen date into the box as
 * zero-padded yyyy-MM-dd text. The calculate button then reads that text and passes it to
 * getsafedates. getsafedates parses it and adds day offsets to produce a FROM date, a TO date and
 * a most-likely date, or returns an error message if the text does not parse. A banner ad is
 * loaded when the activity is created.
 */
package com.belvavia.healthworld;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Pregnancy extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener
{
    TextView tv_details;
    Button btnCalculate;
    EditText _editText;
    private Context _context;
    /**
     * _year, _month and _day carry the picked date from onDateSet to updateDisplay; month and day
     * are kept as two-character strings.
     */
    private int _year;
    private String _month;
    private String _day;
    String selected_date;
    private AdView mAdView;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        _editText = findViewById(R.id.period_date);
        // Clicks on the date box go to this activity's onClick, which opens the picker.
        _editText.setOnClickListener(this);

        // The stored context is used later by onClick to build the date picker dialog.
        _context = this;

        tv_details= findViewById(R.id.details);

        //Admob
        MobileAds.initialize(this,getResources().getString(R.string.admob_ad_id));
        MobileAds.initialize(this,getResources().getString(R.string.banner_ad_unit_id2));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final Typeface typeface = ResourcesCompat.getFont(this, R.font.sofiaregular);

        btnCalculate= findViewById(R.id.calculate);
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                 // The text in the box is what gets parsed, not the stored year, month and day
                 // fields.
                 selected_date=_editText.getText().toString();

                Log.d("SELECTEDDATE","selected date: "+selected_date);

                String details=getsafedates(selected_date);
                tv_details.setText(details);
                tv_details.setTypeface(typeface);
            }
        });
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        _year = year;
        // DatePicker months are zero-based, so one is added. For example, monthOfYear 2 becomes
        // "03" and dayOfMonth 5 becomes "05", matching the MM and dd of the yyyy-MM-dd pattern.
        if (monthOfYear + 1 < 10)
            _month = "0" + (monthOfYear + 1);
        else
            _month = "" + (monthOfYear + 1);
        if (dayOfMonth < 10)
            _day = "0" + dayOfMonth;
        else
            _day = "" + dayOfMonth;
        updateDisplay();
    }

    public void onClick(View v)
    {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        // Passing this as the listener sends the chosen date to onDateSet. The picker opens on
        // today's date in the device's default time zone.
        DatePickerDialog dialog = new DatePickerDialog(_context, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),c.get(Calendar.DATE));
        dialog.show();
    }
    private void updateDisplay()
    {
        // The trailing space stays in the text, but DateFormat.parse(String) does not require the
        // whole string to be consumed, so getsafedates still reads the date.
        _editText.setText(new StringBuilder().append(_year).append("-").append(_month).append("-").append(_day).append(" "));
    }

    public String getsafedates(String selecteddate)
    {
        String details="";

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdformat = new SimpleDateFormat(myFormat);

        Calendar c= Calendar.getInstance();
        try
        {
            // Empty text or text that is not a date throws ParseException, which leads to the
            // error message instead.
            Date selected_date=sdformat.parse(selecteddate);
            c.setTime(selected_date);
            // The offsets accumulate on the same Calendar. Counting the selected day as day 0,
            // FROM is day 6, TO is day 6 + 14 = 20, and the high-chance day is 20 − 7 = 13.
            c.add(Calendar.DATE, 6);  // number of days to add
            details+="Your can be pregnant \nFROM :  "+sdformat.format(c.getTime())+"\n\n";

            c.add(Calendar.DATE, 14);// number of days to add
            details+="TO: "+sdformat.format(c.getTime())+"\n\n";

            c.add(Calendar.DATE, -7);// number of days to add
            details+="There are high chances of getting pregnant on : " + sdformat.format(c.getTime())+"\n\n END\n\n";
        }
        catch (ParseException e)
        {
            details="Error. Ensure you select first day of the last menstruation cycle";
            e.printStackTrace();
        }
        Log.d("SafeDates", "getsafedates: "+details);

        return details;
    }



}
