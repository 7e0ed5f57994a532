/*
 * Shows one page of an intro tour. newInstance stores the page index in the arguments bundle,
 * onCreate reads it back, and onCreateView fills in the title, text and image for that index.
 */
package com.cyrorio.corporate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.cyrorio.corporate.R;

/**
 * A wizard card fragment.
 */
public class WizardFragment extends Fragment {

    private static final String ARG_POSITION = "position";

    private int position;
    private LinearLayout layout;
    private TextView fragment_wizard_title, fragment_wizard_text;
    private ImageView fragment_wizard_image;

    public WizardFragment() {

    }

    /**
     * The index goes in the arguments rather than a field so it survives when the framework
     * recreates the fragment through the empty constructor.
     */
    public static WizardFragment newInstance(int position) {
        WizardFragment f = new WizardFragment();

        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);

        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must have been set through newInstance; otherwise getArguments returns null
        // and this line throws.
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wizard, container, false);
        layout = (LinearLayout) v.findViewById(R.id.fragment_wizard_universal_layout);
        fragment_wizard_title = (TextView) v.findViewById(R.id.fragment_wizard_title);
        fragment_wizard_text = (TextView) v.findViewById(R.id.fragment_wizard_text);
        fragment_wizard_image = (ImageView) v.findViewById(R.id.fragment_wizard_image);

        // Indexes 0, 1 and 2 get their own pages, and any other value, including 3 or a negative
        // number, falls through to the fourth page.
        if (position == 0) {
            fragment_wizard_title.setText(R.string.text_wizard_title_one);
            fragment_wizard_text.setText(R.string.text_wizard_desc_one);
            fragment_wizard_image.setImageResource(R.mipmap.ic_tour_one);
        } else if (position == 1) {
            fragment_wizard_title.setText(R.string.text_wizard_title_two);
            fragment_wizard_text.setText(R.string.text_wizard_desc_two);
            fragment_wizard_image.setImageResource(R.mipmap.ic_tour_two);
        }  else if (position == 2) {
            fragment_wizard_title.setText(R.string.text_wizard_title_three);
            fragment_wizard_text.setText(R.string.text_wizard_desc_three);
            fragment_wizard_image.setImageResource(R.mipmap.ic_tour_three);
        } else {
            fragment_wizard_title.setText(R.string.text_wizard_title_four);
            fragment_wizard_text.setText(R.string.text_wizard_desc_four);
            fragment_wizard_image.setImageResource(R.drawable.feedback_tutorial_image);
        }

        // Raises the whole page view by 50 pixels so it draws with a shadow.
        ViewCompat.setElevation(v, 50);

        return v;
    }
}
