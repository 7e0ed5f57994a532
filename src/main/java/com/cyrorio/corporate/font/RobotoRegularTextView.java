/*
 * A text view drawn in Roboto Regular; the font is read from the assets once and then reused by
 * every instance.
 */
package com.cyrorio.corporate.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws with a font loaded from the app's assets (fonts/Roboto-Regular.ttf).
 */
public class RobotoRegularTextView extends AppCompatTextView {

    private static Typeface typeface;

    public RobotoRegularTextView(Context context) {
        super(context);
        setCustomFont(context);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context);
    }

    private void setCustomFont(Context context) {
        try {
            // Only the first successful load reads the asset; until then each construction tries
            // again.
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            }
        } catch (Exception e) {
            // On an exception the view keeps whatever typeface its attributes gave it, since
            // setTypeface is skipped.
            e.printStackTrace();
            return;
        }
        setTypeface(typeface);
    }
}
