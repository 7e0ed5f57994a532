package com.cyrorio.corporate.methodLoaders.animations.slidersAnimation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.cyrorio.corporate.methodLoaders.animations.baseAnimator.BaseViewAnimator;

/**
 * Slides a view in from the left edge of its parent while it fades in.
 */
public class SlideInLeftAnimation extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        float distance = -(parent == null ? target.getWidth() : parent.getWidth());
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationX", distance, 0)
        );
    }
}
