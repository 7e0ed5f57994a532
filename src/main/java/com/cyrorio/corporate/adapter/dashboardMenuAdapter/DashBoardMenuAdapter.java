/*
 * Shows a list of DashboardModel entries as dashboard menu cards in a RecyclerView, each with a
 * title, description and image, and passes taps to DashboardLoader.toInnerFragments with the
 * tapped row's position. When a holder is created, onCreateViewHolder stores the card's inflated
 * background and the tag icon's inflated visibility as view tags. onBindViewHolder reads those
 * tags back, so a recycled card that last showed a new entry returns to its default look when it
 * is bound to an ordinary one.
 */
package com.cyrorio.corporate.adapter.dashboardMenuAdapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.methodLoaders.dashboardLoader.DashboardLoader;
import com.cyrorio.corporate.models.dashboardModel.DashboardModel;

import java.util.List;

public class DashBoardMenuAdapter extends RecyclerView.Adapter<DashBoardMenuVH> {
    private List<DashboardModel> dashboardModelList;
    private DashboardLoader dashboardLoader;

    public DashBoardMenuAdapter(List<DashboardModel> dashboardModelList, DashboardLoader dashboardLoader ) {
        this.dashboardModelList = dashboardModelList;
        this.dashboardLoader = dashboardLoader;

    }

    @Override
    public DashBoardMenuVH onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.mobility_dashboard_menu_item,
                        parent,
                        false );

        final DashBoardMenuVH holder = new DashBoardMenuVH( v );
        // Both tags must be set here, once per holder, before any bind changes the views. The else
        // branch in onBindViewHolder casts them back, and the visibility tag is unboxed to int, so
        // a missing tag would throw there.
        holder.cardParent.setTag( holder.cardParent.getBackground() );
        holder.menuNewTag.setTag( holder.menuNewTag.getVisibility() );
        return holder;
    }

    @Override
    public void onBindViewHolder(DashBoardMenuVH holder, int position) {
        final DashboardModel dashboardModel = dashboardModelList.get( position );

        if ( dashboardModel.isNewMenu() ) {
            holder.menuNewTag.setVisibility( View.VISIBLE );
            holder.cardParent.setBackgroundResource( R.drawable.card_bg_white_two_with_border_2 );
        } else {
            // This restores the defaults saved at creation. For example, a holder that first
            // showed a new entry (tag visible, bordered background) and is then rebound to an
            // ordinary entry gets its inflated visibility and background back.
            holder.menuNewTag.setVisibility( (Integer) holder.menuNewTag.getTag() );
            holder.cardParent.setBackground( (Drawable) holder.cardParent.getTag() );
        }
        holder.menuDesc.setText( dashboardModel.getMenuDescription() );
        holder.menuTitle.setText( dashboardModel.getMenuName() );
        holder.menuImage.setImageResource( dashboardModel.getMenuImage() );

        holder.itemView.setOnClickListener( v -> {
            // The position is the one captured when this holder was last bound, because the
            // listener is replaced on every bind.
            dashboardLoader.toInnerFragments( position );
        } );

    }

    @Override
    public int getItemCount() {
        return dashboardModelList.size();
    }
}
