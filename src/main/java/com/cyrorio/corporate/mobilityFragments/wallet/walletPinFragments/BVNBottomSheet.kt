/*
 * A bottom sheet whose button closes it and runs a simulated BVN check: an overlay shows for 3
 * seconds, then a random integer decides between success and failure. On success a status sheet
 * offers to continue, which opens the PIN creation sheet with the stored login email. On failure a
 * retry sheet starts the same simulated check again. The view binding is inflated once and reused,
 * and mActivity must be set in onCreateView before any of the request steps run.
 */
package com.cyrorio.corporate.mobilityFragments.wallet.walletPinFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.cyrorio.corporate.commons.CustomBottomSheetDialog
import com.cyrorio.corporate.commons.MobilityDialog
import com.cyrorio.corporate.databinding.BottomSheetBvnBinding
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.createPinFragment.CreatePinFragment
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders
import com.cyrorio.corporate.utils.PreferenceHelper

import kotlin.random.Random

class BVNBottomSheet : CustomBottomSheetDialog() {

    /**
     * Kept across onCreateView calls so the layout is inflated and the click listener wired only
     * on the first call; it is null until then.
     */
    var binding: BottomSheetBvnBinding? = null
    lateinit var mActivity: AppCompatActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Assigned on every onCreateView so that mockRequest and gotoNext always have an activity
        // to show dialogs on; the cast throws if the host is not an AppCompatActivity.
        mActivity = requireActivity() as AppCompatActivity

        if (binding == null) {
            binding = BottomSheetBvnBinding.inflate(inflater)
            setUpView()
        }

        return binding!!.root
    }

    private fun setUpView() {

        binding!!.run {
            btnShare.setOnClickListener {

                // The sheet closes before the request starts, and every later dialog is shown on
                // mActivity rather than on this fragment.
                dismiss()
                mockRequest()


            }
        }
    }


    // Simulates a BVN verification request with a random outcome
    private fun mockRequest(){
        var message: String = "Your wallet has been successfully created. Your wallet number is 0265486770.\n\nPlease proceed to create your wallet transaction PIN"

        MobilityDialog.showOverlay(mActivity)
        UtilityLoaders.doAt(3000, {
            // Any odd value counts as success, including negative ones: 7 % 2 is 1 and -3 % 2 is
            // -1, so both succeed, while 4 gives 0 and fails.
            val requestResponse = Random.nextInt()

            // The overlay is removed before either status sheet appears.
            MobilityDialog.clearIfOpen()

            if (requestResponse % 2 != 0) {
                MobilityDialog.apply {
                    // The action on this success sheet moves on to gotoNext.
                    showBottomSheetStatusMessage(
                        mActivity, true, "", message,
                            onAction = {


                                gotoNext()

                            }
                    )
                }
            } else {

                MobilityDialog.apply {
                    // Retry calls mockRequest again, which shows a new overlay and draws a new
                    // random number; the number of retries has no limit.
                    showBottomSheetStatusMessage2(
                        mActivity,
                        false,
                        "",
                        "The BVN you entered is wrong, please check and fill in your correct BVN",
                        "Retry",
                        onAction = {

                            mockRequest()

                        },
                        onDismiss = {

                        }
                    )
                }

            }
        })


    }



    private fun gotoNext() {


        // CreatePinFragment receives the email saved in preferences and a pinType of 1.
        val args = Bundle().apply {
            putString("email", PreferenceHelper.getInstance().loginEmail)
            putInt("pinType", 1)
        }

        UtilityLoaders(mActivity).showBottomSheetFragment(
            CreatePinFragment(),
            "DashBoard.TAG",
            args,
            50
        )


    }

}
