package com.cyrorio.corporate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Header of the collapsing app bars (the toolbar and the floating copy): a vertical row of the
 * trip summary views it holds in the layout.
 */
public class HeaderView extends LinearLayout {

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
