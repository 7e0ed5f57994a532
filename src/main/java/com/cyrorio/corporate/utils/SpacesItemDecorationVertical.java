package com.cyrorio.corporate.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a vertical list, in pixels: `space` above and below each item and `sides` to its
 * left and right.
 */
public class SpacesItemDecorationVertical extends RecyclerView.ItemDecoration {

    private final int space;
    private final int sides;

    public SpacesItemDecorationVertical(int space, int sides) {
        this.space = space;
        this.sides = sides;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.top = space;
        outRect.bottom = space;
        outRect.left = sides;
        outRect.right = sides;
    }
}
