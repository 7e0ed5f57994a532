package com.cyrorio.corporate.methodLoaders.animations.baseAnimator;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Base of the view animators: a subclass puts its animators for a target view into the agent
 * AnimatorSet in prepare.
 */
public abstract class BaseViewAnimator {

    private final AnimatorSet animatorSet = new AnimatorSet();

    protected abstract void prepare(View target);

    public AnimatorSet getAnimatorAgent() {
        return animatorSet;
    }
}
