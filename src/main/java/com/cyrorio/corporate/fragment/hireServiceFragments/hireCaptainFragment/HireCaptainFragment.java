/*
 * A BaseFragment subclass whose only behavior is supplying its title; its three fields are
 * declared here but not assigned by any code in this class.
 */
package com.cyrorio.corporate.fragment.hireServiceFragments.hireCaptainFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.models.hireServiceModel.hireCaptainModel.HireCaptainModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

public class HireCaptainFragment extends BaseFragment {
    private static final String TAG = HireCaptainFragment.class.getSimpleName();
    private AppCompatActivity appCompatActivity;
    private PreferenceHelper preferenceHelper;
    private HireCaptainModel hireCaptainModel;

    /**
     * The title is TAG, the class's simple name, so it reads "HireCaptainFragment".
     */
    @Override
    protected String getTitle() {
        return TAG;
    }
}
