/*
 * Calculates body mass index from a weight and a height typed into two boxes, then shows a
 * category headline and a list of health risks. On each click of the calculate button, the
 * listener parses both boxes and uses the two spinners to convert pounds or inches to kilograms or
 * metres. getBMI divides weight by height squared, and getBMIIndex places that result in one of
 * seven bands. The activity also loads a banner ad when it is created. The height and weight
 * fields are reset and reused by every click, so no value carries over between calculations.
 */
package com.belvavia.healthworld;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class BMI extends AppCompatActivity
{
    /**
     * The view references below are looked up once in onCreate, and the click listener reads them
     * on every calculation.
     */
    Button btnCalculate;
    EditText etWeight;
    EditText etHeight;
    TextView tv_output;
    TextView tv_description;
    /**
     * These hold the last headline and risk text; every click overwrites them before they are
     * shown.
     */
    String output;
    String description;
    /**
     * Read from the boxes on each click, starting from 0.
     */
    double height;
    double weight;
    Spinner spWeight;
    Spinner spHeight;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_bmi);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        MobileAds.initialize(this,getResources().getString(R.string.admob_ad_id));

        //Admob
        MobileAds.initialize(this,getResources().getString(R.string.banner_ad_unit_id3));
        mAdView = findViewById(R.id.adbmi);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        height=0;
        weight=0;
        etWeight = findViewById(R.id.weight);
        etHeight = findViewById(R.id.height);
        spWeight= findViewById(R.id.weightunit);
        spHeight= findViewById(R.id.heightunit);
        tv_output = findViewById(R.id.results);
        tv_description= findViewById(R.id.description);

        // The font is loaded once and applied to both result views on every click; it is final so
        // the anonymous listener can capture it.
        final Typeface typeface = ResourcesCompat.getFont(this, R.font.sofiaregular);

        btnCalculate = findViewById(R.id.btnSubmit);
        btnCalculate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // An empty box is skipped, which leaves its value at 0; other text is read with
                // Double.parseDouble, and text that is not a number also leaves a 0.
                weight = 0;
                height = 0;
                try
                {
                    if (etWeight != null && !etWeight.getText().toString().equals(""))
                    {
                        weight = Double.parseDouble(etWeight.getText().toString());
                    }
                    if (etHeight != null && !etHeight.getText().toString().equals(""))
                    {
                        height = Double.parseDouble(etHeight.getText().toString());
                    }
                }
                catch (NumberFormatException e)
                {
                    // The value that failed to parse keeps its 0, which gives the error below.
                }
                // Zero and negative values both fail this test. A missing, unparseable or
                // non-positive entry in either box therefore gives the error text instead of a
                // result.
                if (height > 0 && weight > 0)
                {
                    String wstype = spWeight.getSelectedItem().toString();
                    String hstype = spHeight.getSelectedItem().toString();

                    Log.d("SpinnerValues","weight type"+wstype+" Height Type : "+hstype);

                    // The spinner label must match exactly; any other label is taken as already in
                    // kilograms or metres. Example: 150 pounds becomes 150 × 0.4536 = 68.04 kg.
                    if(wstype.equals("Pounds"))
                    {
                        weight=getKgs(weight);
                    }
                    // Example: 70 inches becomes 70 × 0.0254 = 1.778 m.
                    if(hstype.equals("Inches"))
                    {
                        height=getMetres(height);
                    }

                    // Example: 70 kg and 1.75 m give 70 / 3.0625 = 22.86, which getBMIIndex places
                    // in the normal band.
                    double indexbmi= getBMI(height, weight);

                    // Element 0 is the one-line verdict and element 1 is the risk text.
                    // getBMIIndex builds both from the index alone, so the two calls return
                    // matching values.
                    output = getBMIIndex(indexbmi)[0];
                    description=getBMIIndex(indexbmi)[1];
                }
                else
                {
                    output = "Wrong weight and height measurements.";
                    // Clearing the description keeps an earlier risk list from staying on screen
                    // next to the error.
                    description="";
                    Log.d("Spinner values","Missing height and weight values");
                }

                // Both views are rewritten on every click, so the latest result or error replaces
                // whatever was shown before.
                tv_output.setText(output);
                tv_output.setTypeface(typeface);

                tv_description.setText(description);
                tv_description.setTypeface(typeface);
            }
        });
    }
    /**
     * Maps an index to a two-element array of verdict and risk text using half-open bands: below
     * 18.5 is under weight, [18.5, 23) is normal, [23, 25) is overweight, [25, 30) is pre-obese,
     * [30, 35) is class 1, [35, 40) is class 2, and 40 or more is class 3. An index that matches
     * no branch, such as NaN, returns an empty verdict and only the heading.
     */
    public String[] getBMIIndex(double index)
    {
        String output="";
        // Html.fromHtml returns a Spanned, and joining it to a String keeps only its text. The
        // heading therefore becomes the plain words "You Risk:" followed by a newline.
        String description= Html.fromHtml("<b><u>You Risk:</u></b>")+"\n";

        if (index < 18.5)
        {
            output="Oooh no, you are under weight";
            description+="1. Malnutrition, vitamin deficiencies, or anemia"+
                    "\n2. Osteoporosis from too little vitamin D and calcium"+
                    "\n3. Decreased immune function"+"\n4. Increased risk for complications from surgery"+
                    "\n5. Fertility issues caused by irregular menstrual cycles"+
                    "\n6. Growth and development issues, especially in children and teenagers";
        }
        else if ((index>= 18.5) && (index < 23))
        {
            output="Good, you have a normal BMI";
            // This plain assignment replaces the heading, so the normal band shows only this
            // sentence, while every other band appends its list after the heading.
            description="You are healthy.";
        }
        else if ((index >= 23) && (index < 25))
        {
            output="Watch out, you are Overweight";
            description+="1. Type 2 diabetes"+"\n2. High blood pressure"+
                    "\n3. Heart disease and strokes"+"\n4. Certain types of cancer"+
                    "\n5. Sleep apnea"+"\n6. Osteoarthritis"+"\n7. Fatty liver disease"+
                    "\n8. Kidney disease"+"\n9. Pregnancy problems, such as high blood sugar during pregnancy, high blood pressure, and increased risk for cesarean delivery (C-section)\n";
        }

        else if ((index >= 25) && (index < 30))
        {
            output="Watch out, you are Pre-Obese";
            description+="1. Feel tired and lacking in energy."+"\n2. Experience breathing problems (for example, " +
                    "shortness of breath when moving around, or not being able to cope with sudden bursts of physical activity like running across the road)."+
                    "\n3. Feel that you sweat a lot compared with other people."+
                    "\n4. Develop skin irritation, particularly if you have folds of skin that touch each other or rub together."+
                    "\n5. Have difficulty sleeping."+"\n6. Get complaints from your partner that you snore."+
                    "\n7. Experience back and joint pains which can affect your mobility.";
        }

        else if ((index >= 30) && (index < 35))
        {
            output="Sorry, you are Obese Class 1";
            description+="1. High blood glucose (sugar) or diabetes."+"\n2. High blood pressure (hypertension)."+"\n3. High blood cholesterol and triglycerides (dyslipidemia, or high blood fats)."+
                    "\n4. Heart attacks due to coronary heart disease, heart failure, and stroke."+"\n5. Bone and joint problems, more weight puts pressure on the bones and joints. This can lead to osteoarthritis, a disease that causes joint pain and stiffness."+
                    "\n6. Stopping breathing during sleep (sleep apnea). This can cause daytime fatigue or sleepiness, poor attention, and problems at work."+
                    "\n7. Gallstones and liver problems."+"\n8. Some cancers.";
        }
        else if ((index >= 35) && (index< 40))
        {
            output="Sorry, you are Obese Class 2";
            description+="1. High blood glucose (sugar) or diabetes."+"\n2. High blood pressure (hypertension)."+"\n3. High blood cholesterol and triglycerides (dyslipidemia, or high blood fats)."+
                    "\n4. Heart attacks due to coronary heart disease, heart failure, and stroke."+"\n5. Bone and joint problems, more weight puts pressure on the bones and joints. This can lead to osteoarthritis, a disease that causes joint pain and stiffness."+
                    "\n6. Stopping breathing during sleep (sleep apnea). This can cause daytime fatigue or sleepiness, poor attention, and problems at work."+
                    "\n7. Gallstones and liver problems."+"\n8. Some cancers.";
        }
        else if (index >= 40)
        {
            output="Sorry, you are Obese Class 3";
            description+="1. High blood glucose (sugar) or diabetes."+"\n2. High blood pressure (hypertension)."+"\n3. High blood cholesterol and triglycerides (dyslipidemia, or high blood fats)."+
            "\n4. Heart attacks due to coronary heart disease, heart failure, and stroke."+"\n5. Bone and joint problems, more weight puts pressure on the bones and joints. This can lead to osteoarthritis, a disease that causes joint pain and stiffness."+
                    "\n6. Stopping breathing during sleep (sleep apnea). This can cause daytime fatigue or sleepiness, poor attention, and problems at work."+
                    "\n7. Gallstones and liver problems."+"\n8. Some cancers.";
        }
        String[] details={output,description};
        return details;
    }

    //Equation for BMI
    public double getBMI(double height, double weight)
    {
        // There is no check for zero here, because the click listener calls this only after both
        // values are above 0. Example: 68.04 kg and 1.778 m give 68.04 / 3.1613 ≈ 21.52.
        return (weight) / (height * height);//height in metres, weight in kilograms
    }

    /**
     * This conversion is applied only when the weight spinner reads exactly "Pounds".
     */
    public double getKgs(double w)
    {
        // Pounds to kilograms by a fixed factor of 0.4536, so 100 lb gives 45.36 kg.
        return (0.4536)*w;
    }

    /**
     * This conversion is applied only when the height spinner reads exactly "Inches".
     */
    public double getMetres(double h)
    {
        // Inches to metres by a fixed factor of 0.0254, so 60 in gives 1.524 m.
        return (0.0254)*h;
    }

}
