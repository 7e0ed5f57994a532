/*
 * Shows a screen titled Add Money: onCreateView takes the host activity, inflates
 * FragmentAddMoneyBinding and wires its toolbar through BaseFragment.setUpToolBar, using the title
 * from getTitle.
 */
package com.cyrorio.corporate.mobilityFragments.wallet.fundWallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.cyrorio.corporate.R
import com.cyrorio.corporate.databinding.FragmentAddMoneyBinding
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment

class FundWalletFragment : BaseFragment() {

    lateinit var appCompatActivity: AppCompatActivity
    lateinit var binding: FragmentAddMoneyBinding

    override fun getTitle(): String =
        "Add Money"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        appCompatActivity = requireActivity() as AppCompatActivity
        // Inflated again on every onCreateView, so setUpView rewires the toolbar each time the
        // view is rebuilt.
        binding = FragmentAddMoneyBinding.inflate(inflater)
        setUpView()
        return binding.root
    }

    private fun setUpView(){
        this.setUpToolBar(binding.root.findViewById(R.id.toolbar),appCompatActivity,title)
    }


}
