/*
 * Draws a pin field as a row of square outlines, one per place, with each typed character centred
 * in its cell. The constructor removes the stock background and cursor and prepares a stroke paint
 * in the text colour. onDraw then splits the width evenly by the base class's field count and
 * paints every box and character itself.
 */
package com.cyrorio.ui_design.pinFieldEditText;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A pin field that draws one square per place; each digit sits in its square.
 */
public class SquarePinField extends GenericPinField {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SquarePinField(Context context) {
        this(context, null);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                getResources().getDisplayMetrics()));
        boxPaint.setColor(getCurrentTextColor());
        setBackground(null);
        setCursorVisible(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cells sit on the view itself, not on the scrolled line of text.
        canvas.translate(getScrollX(), getScrollY());
        int fields = Math.max(getNumberOfFields(), 1);
        float cell = (float) getWidth() / fields;
        // Example: a width of 300 with 6 fields gives 50 px cells. A height of 60 then makes each
        // square 40 px, inset 5 px from the cell's sides and 10 px from the top.
        float side = Math.min(cell, getHeight()) * 0.8f;
        float top = (getHeight() - side) / 2f;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        CharSequence text = getText() == null ? "" : getText();
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline below
        // the midpoint and centres the glyphs vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < fields; i++) {
            float left = i * cell + (cell - side) / 2f;
            canvas.drawRect(left, top, left + side, top + side, boxPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), i * cell + cell / 2f, baseline, textPaint);
            }
        }
    }
}
