/*
 * Draws its text in the icon font, read from the app's assets on first use and kept in a static
 * field so later instances reuse it.
 */
package com.cyrorio.corporate.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView (icon glyphs) that draws with a font loaded from the app's assets (fonts/materialdesignicons-webfont.ttf).
 */
public class MaterialDesignIconsTextView extends AppCompatTextView {

    private static Typeface typeface;

    public MaterialDesignIconsTextView(Context context) {
        super(context);
        setCustomFont(context);
    }

    public MaterialDesignIconsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    public MaterialDesignIconsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context);
    }

    /**
     * Called last in every constructor, so it overrides any typeface the inflated attributes set.
     */
    private void setCustomFont(Context context) {
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/materialdesignicons-webfont.ttf");
            }
        } catch (Exception e) {
            // A failed load leaves typeface null and the view on its default font; the next
            // instance retries.
            e.printStackTrace();
            return;
        }
        setTypeface(typeface);
    }
}
