/*
 * A bottom sheet base class that applies the mobility theme when it is created and hands results
 * to the hosting DashboardActivity. It reads its request code from the fragment arguments.
 */
package com.cyrorio.corporate.commons

import android.content.Intent
import android.os.Bundle
import com.cyrorio.corporate.R
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class CustomBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL,
            R.style.MobilityBottomSheetDialogTheme
        )
    }

    /**
     * The host must be a DashboardActivity or the cast throws. Note that resultCode and data are
     * passed in a different order than this method receives them.
     */
    open fun setOnActivityResult(requestCode: Int, data: Intent, resultCode: Int) {
        (requireActivity() as DashboardActivity).setActivityResult(requestCode, resultCode, data)
    }

    /**
     * Gives -1 when there are no arguments or the key is absent.
     */
    val requestCode: Int
        get() = arguments?.getInt(REQUEST_CODE, -1) ?: -1

    companion object {
        const val REQUEST_CODE = "request_code"
    }
}
