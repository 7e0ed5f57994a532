/*
 * Holds the views of one terminal search row, found by id when the holder is built.
 * LiteSearchTerminalAdapter sets terminalText and attaches its click handler to linearLayout.
 */
package com.cyrorio.corporate.adapter.lite.searchTerminalsAdapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.RobotoTextView;

public class LiteSearchTerminalVH extends RecyclerView.ViewHolder {
    public RobotoTextView terminalText;
    public MaterialDesignIconsTextView closeImageText;
    public LinearLayout linearLayout;
    public MaterialDesignIconsTextView searchImageText;
    public AppCompatImageView checkImageView;

    public LiteSearchTerminalVH(View itemView) {
        super(itemView);
        // Each cast assumes the id resolves to that widget type in the inflated row layout;
        // otherwise a ClassCastException is thrown when the holder is created.
        terminalText = (RobotoTextView) itemView.findViewById(R.id.lite_terminal_name);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.lite_terminal_linear_layout);
        searchImageText = (MaterialDesignIconsTextView) itemView.findViewById(R.id.lite_search_icon);
        checkImageView = (AppCompatImageView) itemView.findViewById(R.id.lite_search_icon_tap);
    }
}
