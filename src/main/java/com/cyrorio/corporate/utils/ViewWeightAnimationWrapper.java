/*
 * ObjectAnimator finds setWeight and getWeight through the property name weight; the view must sit
 * in a LinearLayout, or the casts fail.
 */
package com.cyrorio.corporate.utils;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Lets an ObjectAnimator animate the "weight" of a view inside a LinearLayout.
 */
public class ViewWeightAnimationWrapper {

    private final View view;

    public ViewWeightAnimationWrapper(View view) {
        this.view = view;
    }

    public void setWeight(float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        // Changing the params in place does not lay the views out again; the parent must
        // re-measure to share its space by the new weight.
        view.getParent().requestLayout();
    }

    public float getWeight() {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }
}
