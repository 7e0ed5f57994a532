/*
 * A text view that, when built from XML, reads the first attribute of the R.styleable.app array
 * and then sets a light typeface loaded from the app's font assets. The value read is passed on,
 * but the font loaded always comes from the fixed asset path. The single-argument constructor
 * skips this step, so views built in code keep the default typeface.
 */
package com.cyrorio.corporate.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyrorio.corporate.R;

public class MyTitleFontTextView extends AppCompatTextView {

    /**
     * Cached per view, so the asset is read at most once for each instance.
     */
    private Typeface typeface;
    private static final String TAG = "TextView";

    public MyTitleFontTextView(Context context) {
        super(context);
    }

    public MyTitleFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public MyTitleFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        // Index 0 is the first attribute in the R.styleable.app array; the array is recycled once
        // the value has been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.app);
        String customFont = ta.getString(0);
        setCustomFont(context, customFont);
        ta.recycle();
    }

    private boolean setCustomFont(Context context, String asset) {
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(),
                        "fonts/OPENSANS-LIGHT.ttf");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a load failure the view keeps its existing typeface and the method reports false.
            return false;
        }

        setTypeface(typeface);
        return true;
    }
}
