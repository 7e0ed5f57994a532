/*
 * Fades a view out while shrinking it to nothing, by running alpha, scaleX and scaleY animators
 * together in one AnimatorSet. The set is kept in a static field that each call replaces with a
 * new one.
 */
package com.cyrorio.corporate.methodLoaders.animations.zoomAnimations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZoomAnimations {

    private static AnimatorSet animatorSet;
    
    private static final String TAG = "ZoomAnimations";

    public static void zoomOutAnimation(View view) {
        animatorSet = new AnimatorSet();

        // Alpha reaches 0 at the midpoint keyframe while scale is still at 0.3, so the view is
        // already invisible for the second half of the shrink.
        ObjectAnimator opacity = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f, 0.0f);
        ObjectAnimator zoomOutX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.3f, 0.0f);
        ObjectAnimator zoomOutY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.3f, 0.0f);

        animatorSet.playTogether(opacity, zoomOutX, zoomOutY);
        animatorSet.start();
    }
}
