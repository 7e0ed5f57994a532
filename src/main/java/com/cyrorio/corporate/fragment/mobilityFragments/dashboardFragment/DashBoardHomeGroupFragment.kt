/*
 * Hosts a bottom-navigation screen that swaps one of four child screens into the frame container.
 * The four child instances are created once per host and reused on every switch. The index of the
 * last chosen tab is stored and applied again in onResume, so returning to this screen shows that
 * tab again. The binding is cached, so the view is inflated and the listener is wired only once
 * per instance.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.dashboardFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyrorio.corporate.R
import com.cyrorio.corporate.databinding.FragmentDashBoardHomeGroupBinding
import com.cyrorio.corporate.fragment.ProfileFragment
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.fragment.billsPaymentFragment.dashboard.BillsPaymentDashBoard
import com.cyrorio.corporate.fragment.mobilityFragments.tripHistory.TripHistoryFragment

class DashBoardHomeGroupFragment : BaseFragment() {
    companion object

    var binding: FragmentDashBoardHomeGroupBinding? = null
    /**
     * List positions 0 to 3 must match the item-to-index mapping in setUpView.
     */
    val fragments: List<BaseFragment> = listOf(
        DashBoard(),
        TripHistoryFragment(),
        BillsPaymentDashBoard(),
        ProfileFragment(ProfileFragment.Mode.Presentation)
    )
    private var selectedIndex = 0

    override fun getTitle(): String {
        return "home"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On view recreation the cached binding is reused, so the listener is not attached twice.
        if (binding == null) {
            binding = FragmentDashBoardHomeGroupBinding.inflate(inflater)
            setUpView()
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // For example, after tapping bills, selectedIndex is 2, so resuming shows
        // BillsPaymentDashBoard again.
        selectFragment(selectedIndex)
    }

    private fun setUpView() {
        binding!!.navigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.action_home -> selectFragment(0)
                R.id.action_history -> selectFragment(1)
                R.id.action_bills -> selectFragment(2)
                R.id.action_profile -> selectFragment(3)
            }
            // Returns true for every id, including unmatched ones, so the tapped item is always
            // shown as selected.
            true
        }
    }

    private fun selectFragment(i: Int) {
        selectedIndex = i
        childFragmentManager.beginTransaction().apply {
            // Tagged with the child's simple class name so it can be found by tag.
            replace(R.id.frame, fragments[i], fragments[i].javaClass.simpleName)
        }.commit()

    }
}
