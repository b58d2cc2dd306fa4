/*
 * Checks the launcher cards under Robolectric. Setup builds MainActivity and waits for both
 * thumbnails to load. Tests then read each card's title and description and drive a card's popup
 * menu through the shadowed application. The tests assume exactly the two sections MainActivity
 * lists, in that order.
 */
package com.belvavia.healthworld;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private RecyclerView cards;

    @Before
    public void openScreen() throws InterruptedException
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        cards = activity.findViewById(R.id.recycler_view);

        // Glide decodes on its own threads and posts the result to the main looper. Its engine
        // outlives a test, so every test lets the loads finish.
        for (int tries = 0; tries < 1000 && (thumbnail(0).getDrawable() == null || thumbnail(1).getDrawable() == null); tries++)
        {
            Thread.sleep(10);
            // The sleep gives Glide's worker time to finish. Idling the main looper then runs the
            // callbacks it posted, which set the drawables.
            shadowOf(getMainLooper()).idle();
        }
    }

    private ImageView thumbnail(int card)
    {
        // RecyclerView only has children for the cards it has laid out, so indexes 0 and 1 rely on
        // both cards being laid out after setup.
        return cards.getChildAt(card).findViewById(R.id.thumbnail);
    }

    private String text(View card, int id)
    {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void eachSectionShowsAsACardWithItsThumbnail()
    {
        assertEquals(2, cards.getChildCount());
        assertEquals("BMI", text(cards.getChildAt(0), R.id.title));
        // The description is held in the view with id count.
        assertEquals("Your body mass index and what it puts at risk", text(cards.getChildAt(0), R.id.count));
        assertEquals("Pregnancy", text(cards.getChildAt(1), R.id.title));
        assertEquals("The fertile days after your last period", text(cards.getChildAt(1), R.id.count));
        assertNotNull(thumbnail(0).getDrawable());
        assertNotNull(thumbnail(1).getDrawable());
    }

    @Test
    public void aTapOnACardOpensTheMenuAndAChosenItemShowsItsToast()
    {
        cards.getChildAt(1).performClick();
        // The menu is read from the latest PopupWindow the shadowed application recorded. Its
        // content view is a ListView whose adapter holds the items.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        assertEquals(2, menu.getAdapter().getCount());
        assertEquals("Add to favourite", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 1, 1);
        assertEquals("Play next", ShadowToast.getTextOfLatestToast());
    }
}
