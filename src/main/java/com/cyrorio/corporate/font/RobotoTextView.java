/*
 * A text view drawn in Roboto Medium, with the font read from the assets once and cached for all
 * instances of this class.
 */
package com.cyrorio.corporate.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws with a font loaded from the app's assets (fonts/Roboto-Medium.ttf).
 */
public class RobotoTextView extends AppCompatTextView {

    /**
     * Shared by all instances and set once, on the first load that succeeds.
     */
    private static Typeface typeface;

    public RobotoTextView(Context context) {
        super(context);
        setCustomFont(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor applies the font after the superclass has read the XML attributes, so
        // this font wins over any style.
        setCustomFont(context);
    }

    private void setCustomFont(Context context) {
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        setTypeface(typeface);
    }
}
