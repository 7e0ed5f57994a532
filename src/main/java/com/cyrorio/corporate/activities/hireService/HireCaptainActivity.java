/*
 * Declares an activity whose onCreate only runs the superclass creation step, so it sets no layout
 * and keeps no state.
 */
package com.cyrorio.corporate.activities.hireService;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HireCaptainActivity extends AppCompatActivity {
  private static final String TAG = "HireCaptainActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
