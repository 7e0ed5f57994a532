/*
 * RecyclerView adapter typed to TerminalRecyclerVH; it reports an item count of zero, so
 * RecyclerView never asks it to create or bind a holder.
 */
package com.cyrorio.corporate.adapter.terminalsAdapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class TerminalRecyclerAdapter extends RecyclerView.Adapter<TerminalRecyclerVH> {

  @Override
  public TerminalRecyclerVH onCreateViewHolder(ViewGroup parent, int viewType) {
    return null;
  }

  @Override
  public void onBindViewHolder(TerminalRecyclerVH holder, int position) {

  }

  @Override
  public int getItemCount() {
    return 0;
  }
}
