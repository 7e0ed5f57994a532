/*
 * Groups a RecyclerView, three AppCompatTextView fields and an AppCompatButton as private fields
 * of a nested static Builder, with a log tag on the outer class.
 */
package com.cyrorio.corporate.methodLoaders.customCalendarLoader;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class CustomCalendarLoader {

    private static final String TAG = "CustomCalendarLoader";

    public static class Builder{

        private RecyclerView recyclerView;
        private AppCompatTextView todayTextView, theNumberTextView, cancelTextView;
        private AppCompatButton doneButton;

    }

}
