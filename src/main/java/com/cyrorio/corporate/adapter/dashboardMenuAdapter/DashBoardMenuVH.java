/*
 * Holds the views of one dashboard menu card, each found by id once when the holder is built so
 * that binding never searches the layout again. DashBoardMenuAdapter reads and writes these public
 * fields directly, and it keeps default state on cardParent and menuNewTag as view tags.
 */
package com.cyrorio.corporate.adapter.dashboardMenuAdapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;

public class DashBoardMenuVH extends RecyclerView.ViewHolder {
    public AppCompatImageView menuImage;
    public AppCompatImageView menuNewTag;
    public AppCompatTextView menuTitle;
    public AppCompatTextView menuDesc;
    public RelativeLayout cardParent;

    public DashBoardMenuVH(View itemView) {
        super( itemView );


        menuImage = itemView.findViewById( R.id.mobility_dashboard_menu_image_view );
        menuNewTag = itemView.findViewById( R.id.mobility_dashboard_menu_tag_image_view );
        menuTitle = itemView.findViewById( R.id.mobility_dashboard_menu_title );
        menuDesc = itemView.findViewById( R.id.mobility_dashboard_menu_description );
        cardParent = itemView.findViewById( R.id.mobility_dashboard_card_menu );
    }
}
