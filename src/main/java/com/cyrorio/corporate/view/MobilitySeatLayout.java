package com.cyrorio.corporate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The seat grid of the seat screens. MobilitySeatLayoutAdapter sets its column count and fills it
 * with MobilitySeatView children.
 */
public class MobilitySeatLayout extends GridView {

    public MobilitySeatLayout(Context context) {
        super(context);
    }

    public MobilitySeatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobilitySeatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
