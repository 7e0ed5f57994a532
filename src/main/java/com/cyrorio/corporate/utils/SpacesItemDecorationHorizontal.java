package com.cyrorio.corporate.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list, in pixels: `space` left and right of each item and `sides` above
 * and below it.
 */
public class SpacesItemDecorationHorizontal extends RecyclerView.ItemDecoration {

    private final int space;
    private final int sides;

    public SpacesItemDecorationHorizontal(int space, int sides) {
        this.space = space;
        this.sides = sides;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.top = sides;
        outRect.bottom = sides;
    }
}
