/*
 * A form screen for a captain-hire request's personal details: name, email, number, next of kin,
 * gender and terms agreement. When the view is created, it inflates the layout and builds a
 * UtilityLoaders from the host activity. It then caches each input view in a field and registers
 * the fragment as the continue button's click listener. Button clicks then reach onClick, which
 * branches on the clicked view's id.
 */
package com.cyrorio.corporate.fragment.hireServiceFragments.hireCaptainFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.MyFontEdittextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;

public class HireCaptainPersonalDetailsFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG= HireCaptainPersonalDetailsFragment.class.getSimpleName();
    private AppCompatActivity appCompatActivity;
    private MyFontEdittextView fullName;
    private UtilityLoaders utilityLoaders;
    private MyFontEdittextView c_hire_etEmail;
    private MyFontEdittextView c_hire_etNumber;
    private MyFontEdittextView c_hire_etNextKinName;
    private MyFontEdittextView c_hire_etNextKinNumber;
    private RobotoTextView c_hire_checkbox_terms;
    private MaterialDesignIconsTextView c_hire_checkbox_terms_agreement;
    private MaterialDesignIconsTextView c_hire_gender_checkbox_male;
    private MaterialDesignIconsTextView c_hire_gender_checkbox_female;
    private AppCompatButton c_hire_btnContinue;

    /**
     * Only delegates to the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here too would give the view a parent twice and throw.
        View view= inflater.inflate(R.layout.captain_hire_personal_details,container,false);

        // The cast requires the host to be an AppCompatActivity, otherwise a ClassCastException is
        // thrown.
        appCompatActivity=(AppCompatActivity)getActivity();
        // A new UtilityLoaders is built each time the view is created, tied to the activity found
        // just above.
        utilityLoaders=new UtilityLoaders(appCompatActivity);

        // Each lookup returns null if the inflated layout lacks that id.
        fullName=view.findViewById(R.id.c_hire_etFullName);
        c_hire_etEmail=view.findViewById(R.id.c_hire_etEmail);
        c_hire_etNumber=view.findViewById(R.id.c_hire_etNumber);
        c_hire_etNextKinName=view.findViewById(R.id.c_hire_etNextKinName);
        c_hire_etNextKinNumber=view.findViewById(R.id.c_hire_etNextKinNumber);
        c_hire_checkbox_terms=view.findViewById(R.id.c_hire_checkbox_terms);
        c_hire_checkbox_terms_agreement=view.findViewById(R.id.c_hire_checkbox_terms_agreement);
        c_hire_gender_checkbox_male=view.findViewById(R.id.c_hire_gender_checkbox_male);
        c_hire_gender_checkbox_female=view.findViewById(R.id.c_hire_gender_checkbox_female);

        // If this lookup returns null, the setOnClickListener call below throws a
        // NullPointerException.
        c_hire_btnContinue=view.findViewById(R.id.c_hire_btnContinue);
        // Passing the fragment itself routes this button's clicks to onClick below.
        c_hire_btnContinue.setOnClickListener(HireCaptainPersonalDetailsFragment.this);



        return view;
    }

    @Override
    protected String getTitle() {
        // A fixed title, unlike the class-name TAG used elsewhere.
        return "Personal Details";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The continue button is the only view given this listener here, so its id is the only one
        // that arrives.
        switch (v.getId()){
            case R.id.c_hire_btnContinue:
                break;


        }
    }
}
