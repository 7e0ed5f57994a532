package com.cyrorio.ui_design.pinFieldEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A digits-only field of a fixed number of places (android:maxLength in the layout, else 6, or
 * setNumberOfFields), typed and erased at its end. When the last place is filled the
 * OnTextCompleteListener gets the text; if it returns true the field gives up focus and the
 * keyboard is hidden.
 */
public class GenericPinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        boolean onTextComplete(String enteredText);
    }

    private static final int DEFAULT_FIELDS = 6;

    private int numberOfFields;
    private OnTextCompleteListener onTextCompleteListener;

    public GenericPinField(Context context) {
        this(context, null);
    }

    public GenericPinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        setNumberOfFields(a.getInt(0, DEFAULT_FIELDS));
        a.recycle();
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setGravity(Gravity.CENTER);
    }

    public void setNumberOfFields(int numberOfFields) {
        this.numberOfFields = numberOfFields;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
    }

    public int getNumberOfFields() {
        return numberOfFields;
    }

    public void setOnTextCompleteListener(OnTextCompleteListener onTextCompleteListener) {
        this.onTextCompleteListener = onTextCompleteListener;
    }

    /** Digits are typed and erased at the end only, wherever the field is touched (no cursor is shown). */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (getText() != null && (selStart != length() || selEnd != length())) {
            setSelection(length());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextCompleteListener != null && text.length() == numberOfFields
                && onTextCompleteListener.onTextComplete(text.toString())) {
            clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }
}
