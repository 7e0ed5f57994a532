/*
 * Turns a dp gap into pixels once, at construction, and hands it out as item insets on each layout
 * pass.
 */
package com.cyrorio.corporate.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space (in dp) below every item of a list, and above the first one.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MyItemDecoration(Context context, int spaceDp) {
        // The cast truncates the pixel value: at density 1.5, 5 dp gives 7.5 and becomes 7.
        space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only adapter position 0 gets a top inset; a view with no adapter position, such as one
        // being removed, gets just the bottom inset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
