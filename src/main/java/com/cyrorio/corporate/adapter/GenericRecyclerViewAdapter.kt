/*
 * Shows a list in a RecyclerView through a caller-supplied composer that creates typed view
 * holders. Each row binds item[position], and the row count is the list size.
 */
package com.cyrorio.corporate.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class GenericRecyclerViewAdapter<T>(
  private val item:List<T>,
  private val composer:ViewHolderComposer<T>
)  : RecyclerView.Adapter<GenericRecyclerViewAdapter.ViewHolder<T>>() {

    /**
     * Lets callers choose the holder for each viewType without subclassing the adapter.
     */
    abstract class ViewHolderComposer<T> {
        abstract fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T>
    }

    abstract class ViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        return composer.getViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        holder.bind(item[position])
    }

    override fun getItemCount(): Int {
        return item.size
    }

}
