/*
 * Builds the launcher screen's fixed list of sections and binds it to the RecyclerView in
 * activity_main. The order of the list is the order of the cards, which MainActivityTest checks as
 * BMI first and Pregnancy second.
 */
package com.belvavia.healthworld;

import Health.MainPage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: the sections of the app as cards.
 */
public class MainActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must run before findViewById, or the lookup of recycler_view returns null
        // and setAdapter fails.
        setContentView(R.layout.activity_main);

        List<MainPage> sections = new ArrayList<>();
        sections.add(new MainPage("BMI", "Your body mass index and what it puts at risk", R.drawable.thumbnail_bmi));
        sections.add(new MainPage("Pregnancy", "The fertile days after your last period", R.drawable.thumbnail_pregnancy));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new SectionsAdapter(this, sections));
    }
}
