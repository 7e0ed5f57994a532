/*
 * Keeps a reference to an activity and the PreferenceHelper instance fetched for that activity
 * when built with one; the no-argument constructor leaves both fields null.
 */
package com.cyrorio.corporate.methodLoaders.lite.searchTerminalsLoaders;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.utils.PreferenceHelper;

public class LiteSearchTerminalLoaders {

    private static final String TAG = "LiteSearchTerminalLoaders";

    private AppCompatActivity activity;
    private PreferenceHelper preferenceHelper;

    public LiteSearchTerminalLoaders() {

    }

    public LiteSearchTerminalLoaders(AppCompatActivity activity) {
        this.activity = activity;
        preferenceHelper = PreferenceHelper.getInstance(activity);

    }


}
