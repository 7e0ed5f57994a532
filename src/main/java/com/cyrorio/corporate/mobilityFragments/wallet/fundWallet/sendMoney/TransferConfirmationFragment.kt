/*
 * Shows a transfer confirmation screen whose proceed button opens ValidatePinFragment as a bottom
 * sheet, with reasonForValidation set to 4. When an activity result reaches this fragment,
 * processTransaction shows an overlay. Inside the block given to UtilityLoaders.doAt, it then
 * picks success or failure from a seeded Random. As in SendMoneyFragment, the binding is built
 * once and reused.
 */
package com.cyrorio.corporate.mobilityFragments.wallet.fundWallet.sendMoney

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.cyrorio.corporate.R
import com.cyrorio.corporate.commons.MobilityDialog
import com.cyrorio.corporate.databinding.FragmentTransferConfirmationBinding
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders
import com.cyrorio.corporate.mobilityFragments.wallet.walletPinFragments.validatePinFragment.ValidatePinFragment

import java.util.Random

class TransferConfirmationFragment : BaseFragment() {

    lateinit var appCompatActivity: AppCompatActivity
    var binding: FragmentTransferConfirmationBinding? = null


    override fun getTitle(): String =
        "Transfer Confirmation"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        appCompatActivity = requireActivity() as AppCompatActivity
        if(binding == null){
            binding = FragmentTransferConfirmationBinding.inflate(inflater)
            setUpView()
        }
        return binding!!.root
    }

    private fun setUpView(){
        this.setUpToolBar(binding!!.root.findViewById(R.id.toolbar), appCompatActivity,title)
        binding!!.proceed.setOnClickListener {
            validateUser()
        }
    }

    private fun validateUser(){
        UtilityLoaders(appCompatActivity).showBottomSheetFragment(ValidatePinFragment(),ValidatePinFragment::class.java.simpleName,
            Bundle().apply { putInt("reasonForValidation",4) }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result, whatever the request and result codes, and before the superclass
        // handles it.
        processTransaction()
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun processTransaction(){
        MobilityDialog.showOverlay(appCompatActivity)
        UtilityLoaders.doAt(3000L){
            MobilityDialog.clearIfOpen()
            // Fixed seed, so the outcome is always the same
            val rand = Random(99)
            // nextInt may be negative, and a negative odd value gives -1 here, so only even
            // values, of either sign, take the success branch.
            if(rand.nextInt()%2==0){
                MobilityDialog.showBottomSheetStatusMessage(appCompatActivity,true,"","Transaction Successful") {
                    // Called twice, to go back two steps from this screen.
                    appCompatActivity.onBackPressed()
                    appCompatActivity.onBackPressed()
                }
            }else{
                MobilityDialog.showBottomSheetStatusMessage2(appCompatActivity,false,"Transaction Failed",
                    "Something went wrong","Retry",onAction = {
                        processTransaction()
                    }, onDismiss = {

                    })
            }
        }
    }
}
