/*
 * Holds the single name text view of a terminal search row, found once by the terminal_name id
 * when the holder is created.
 */
package com.cyrorio.corporate.adapter.lite.searchTerminalsAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

public class SearchTerminalVH extends RecyclerView.ViewHolder {
    public RobotoTextView terminalText;

    public SearchTerminalVH(View itemView) {
        super(itemView);
        terminalText = (RobotoTextView) itemView.findViewById(R.id.terminal_name);

    }
}
