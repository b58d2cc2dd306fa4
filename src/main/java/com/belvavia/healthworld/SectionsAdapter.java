/*
 * Supplies section cards to a RecyclerView from a list of MainPage items. onCreateViewHolder
 * inflates the section_card layout into a holder that keeps its title, count and thumbnail views.
 * onBindViewHolder fills those views from the item at the same position, loads the thumbnail with
 * Glide, and makes a tap on the card open a popup menu. Each of the popup's two known items shows
 * a short toast and reports the click as handled. getItemCount reads the current size of the list
 * passed to the constructor.
 */
package com.belvavia.healthworld;

import Health.MainPage;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.List;

public class SectionsAdapter extends RecyclerView.Adapter<SectionsAdapter.MyViewHolder>
{
    private Context mContext;
    /**
     * The list is held as passed in; its size and order decide the item count and which MainPage
     * each position binds.
     */
    private List<MainPage> sectionList;

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title, count;
        public ImageView thumbnail;

        public MyViewHolder(View view)
        {
            super(view);
            // The views are looked up once per holder, so binding does not repeat findViewById.
            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.count);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    public SectionsAdapter(Context mContext, List<MainPage> sectionList)
    {
        this.mContext = mContext;
        this.sectionList = sectionList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position)
    {
        MainPage section = sectionList.get(position);
        holder.title.setText(section.getSection());
        // The count view is filled with the section's description text.
        holder.count.setText(section.getDescription());

        // loading the section thumbnail using Glide library
        Glide.with(mContext).load(section.getThumbnail()).into(holder.thumbnail);

        // Every bind sets a new listener, replacing the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showPopupMenu(view);
            }
        });
    }

    /**
     * Shows the section popup menu anchored to the given view
     */
    private void showPopupMenu(View view)
    {
        // inflate menu
        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_section, popup.getMenu());
        // A new listener instance is attached to each popup as it is created.
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener());
        popup.show();
    }

    /**
     * Click listener for popup menu items
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener
    {
        public MyMenuItemClickListener()
        {
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem)
        {
            // Returning true marks the click as consumed, while any other id falls through to
            // return false and is reported as unhandled.
            switch (menuItem.getItemId())
            {
                case R.id.action_add_favourite:
                    Toast.makeText(mContext, "Add to favourite", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.action_play_next:
                    Toast.makeText(mContext, "Play next", Toast.LENGTH_SHORT).show();
                    return true;
                default:
            }
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return sectionList.size();
    }
}
