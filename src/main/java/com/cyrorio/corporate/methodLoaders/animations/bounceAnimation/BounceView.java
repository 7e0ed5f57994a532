package com.cyrorio.corporate.methodLoaders.animations.bounceAnimation;

import android.app.Dialog;
import android.view.Window;

import com.cyrorio.corporate.R;

/**
 * Gives a dialog a bouncing entrance (it grows past its size and settles) and a shrinking exit.
 */
public final class BounceView {

    private BounceView() {
    }

    public static void addAnimTo(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BounceDialogAnimation);
        }
    }
}
