/*
 * A bare RecyclerView holder that only passes the row view to the base class, keeping no child
 * references.
 */
package com.cyrorio.corporate.adapter.terminalsAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TerminalRecyclerVH extends RecyclerView.ViewHolder {

  public TerminalRecyclerVH(@NonNull View itemView) {
    super(itemView);
  }
}
