/*
 * Handles the password step of registration. The companion keeps a RegisterLoader in a static
 * field and then pushes a new instance of this screen. That screen attaches its two password
 * fields to the loader and calls register when Continue is tapped. launchWithLoader must run
 * before the view is created, or reading the lateinit field throws.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.cyrorio.corporate.R
import com.cyrorio.corporate.databinding.FragmentCreatePasswordBinding
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.methodLoaders.registerLoaders.RegisterLoader
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders

class CreatePasswordFragment : BaseFragment() {
    companion object {
        /**
         * One value is shared by all instances, and each launch overwrites it.
         */
        private lateinit var registerLoader: RegisterLoader

        @JvmStatic
        fun launchWithLoader(activity: FragmentActivity, loader: RegisterLoader) {
            registerLoader = loader
            UtilityLoaders.pushFragment(activity, CreatePasswordFragment(), R.id.content_frame)
        }
    }

    var binding: FragmentCreatePasswordBinding? = null

    override fun getTitle(): String {
        return "Create Password"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates once, so the loader is rebuilt only on the first view creation.
        if (binding == null) {
            binding = FragmentCreatePasswordBinding.inflate(inflater)
            setupView()
        }
        return binding!!.root
    }

    private fun setupView() {
        // Replaces the stored loader with one rebuilt around both fields, so register can read the
        // entered passwords.
        registerLoader = registerLoader.builder.withPasswordEditText(binding!!.passwordEtv)
            .withConfirmPasswordEditTextEditText(binding!!.confirmPasswordInputEt).build()
        binding!!.btnContinue.setOnClickListener {
            // Uses the rebuilt loader from above, not the one passed to launchWithLoader.
            registerLoader.register()
        }
    }
}
