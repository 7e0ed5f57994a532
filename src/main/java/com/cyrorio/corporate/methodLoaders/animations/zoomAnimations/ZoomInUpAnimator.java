/*
 * Builds a zoom-in-from-below entrance: the view fades in, scales from 0.1 through 0.475 to full
 * size, and slides up from the bottom of its parent past its resting place before settling. The
 * static method starts its own AnimatorSet at once. prepare loads the same four animators into the
 * set returned by the base class's getAnimatorAgent().
 */
package com.cyrorio.corporate.methodLoaders.animations.zoomAnimations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.cyrorio.corporate.methodLoaders.animations.baseAnimator.BaseViewAnimator;

public class ZoomInUpAnimator extends BaseViewAnimator {


    private static AnimatorSet animatorSet;
    
    public static void zoomInUpAnimation(View view) {
        ViewGroup viewParent = (ViewGroup) view.getParent();
        int viewHeight =  viewParent.getHeight();
        // This offset puts the view at the parent's bottom edge; for example, a parent 800 high
        // and a view top of 200 give 600. The parent must be a ViewGroup or the cast throws, and
        // before layout both heights read 0.
        int DISTANCE = viewHeight - view.getTop();


        animatorSet = new AnimatorSet();

        ObjectAnimator opacity = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f, 1.0f);
        ObjectAnimator zoomInX = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 0.475f, 1.0f);
        ObjectAnimator zoomInY = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 0.475f, 1.0f);
        // The keyframes DISTANCE, -60, 0 start the view at the parent's bottom, take it 60 pixels
        // above its laid-out spot, then settle it there.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", DISTANCE, -60, 0);

        animatorSet.playTogether(opacity, zoomInX, zoomInY, translationY);
        animatorSet.start();
    }

    /**
     * Uses the same offset and animators as zoomInUpAnimation, but hands them to the agent instead
     * of starting them here.
     */
    @Override
    public void prepare(View target) {
        ViewGroup viewParent = (ViewGroup) target.getParent();
        int viewHeight =  viewParent.getHeight();
        int DISTANCE = viewHeight - target.getTop();

        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1),
                ObjectAnimator.ofFloat(target, "scaleX", 0.1f, 0.475f, 1.0f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 0.475f, 1.0f),
                ObjectAnimator.ofFloat(target, "translationY", DISTANCE, -60, 0)
        );
    }
}
