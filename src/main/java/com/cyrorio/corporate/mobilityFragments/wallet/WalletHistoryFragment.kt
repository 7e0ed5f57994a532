/*
 * Shows up to four wallet transactions taken from the shared WalletHomeFragment.walletItemList in
 * a list under a toolbar titled "Wallet History". onCreateView inflates the binding once and runs
 * setUpView, which sets the toolbar and then builds the RecyclerView and its adapter. Each row is
 * bound through an anonymous GenericRecyclerViewAdapter composer that picks a credit or debit icon
 * and label from the transaction type and formats the amount, date and time.
 */
package com.cyrorio.corporate.mobilityFragments.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrorio.corporate.R
import com.cyrorio.corporate.adapter.GenericRecyclerViewAdapter
import com.cyrorio.corporate.databinding.FragmentWalletHistoryBinding
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.font.RobotoTextView
import com.cyrorio.corporate.models.walletModel.walletTransactionHistoryModel.WalletTransactionHistoryModel
import com.cyrorio.corporate.utils.DateTimeUtils
import com.cyrorio.corporate.utils.MoneyUtils
import com.cyrorio.corporate.utils.MyItemDecoration

class WalletHistoryFragment : BaseFragment() {
    /**
     * Kept across calls to onCreateView, so a later call reuses the same view hierarchy instead of
     * inflating a new one.
     */
    var binding: FragmentWalletHistoryBinding? = null
    /*============
    Initialization
    ============*/
    var appCompatActivity: AppCompatActivity? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set on every call, before the binding check; the cast throws ClassCastException if the
        // host activity is not an AppCompatActivity.
        appCompatActivity = requireActivity() as AppCompatActivity
        // Only the first call inflates and sets up the view, so the adapter and its list are built
        // once and not rebuilt on later calls.
        if (binding == null) {
            binding = FragmentWalletHistoryBinding.inflate(inflater)
            setUpView()
        }

        return binding!!.root
    }

    /*=========
    Appearance
    =========*/
    private fun setUpView() {
        // title resolves to getTitle(), which is overridden at the end of this class.
        setUpToolBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar), appCompatActivity, title)
        setupRCV()
    }

    private fun setupRCV() {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(appCompatActivity)
        binding!!.recyclerView.setItemViewCacheSize(20)
        binding!!.recyclerView.addItemDecoration(MyItemDecoration(appCompatActivity!!, 10))
        // Show at most the first four transactions
        val walletHistory: List<WalletTransactionHistoryModel>?
        if (WalletHomeFragment.walletItemList.size > 4) {
            // subList returns a view backed by walletItemList, not a copy, so changes to the
            // source list show through. For example, seven items give indices 0 to 3.
            walletHistory = WalletHomeFragment.walletItemList.subList(0, 4)
        } else {
            // Four or fewer items, including none, are passed as-is; an empty list shows no rows.
            walletHistory = WalletHomeFragment.walletItemList

        }
        binding!!.recyclerView.adapter = GenericRecyclerViewAdapter(
            walletHistory, object :
                GenericRecyclerViewAdapter.ViewHolderComposer<WalletTransactionHistoryModel>() {
                override fun getViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): GenericRecyclerViewAdapter.ViewHolder<WalletTransactionHistoryModel> {
                    // Passing parent with false takes layout params from the RecyclerView but
                    // leaves attaching the row to the RecyclerView.
                    val rowView = layoutInflater.inflate(
                        R.layout.single_view_wallet_transaction_view,
                        parent, false
                    )
                    return object : GenericRecyclerViewAdapter.ViewHolder<WalletTransactionHistoryModel>(rowView) {
                        override fun bind(item: WalletTransactionHistoryModel) {
                            initWalletItemView(itemView, item!!)

                        }

                        private fun initWalletItemView(rowView: View, item: WalletTransactionHistoryModel) {

                            rowView.setOnClickListener {

                            }
                            val time: RobotoTextView = rowView.findViewById(R.id.time)
                            val date: RobotoTextView = rowView.findViewById(R.id.date)
                            val amount: RobotoTextView = rowView.findViewById(R.id.amount)
                            val description: RobotoTextView = rowView.findViewById(R.id.description)
                            // This id comes from the ui_design module's R class, not the app's.
                            val imageView = rowView.findViewById<ImageView>(com.cyrorio.ui_design.R.id.image)
                            val transactionType = item.transType
                            val amountValue = item.amount
                            val createdOn = item.createdOn
                            // Only "cr", in any letter case, counts as credit; every other value
                            // takes the debit icon and label.
                            if (transactionType.equals("cr", ignoreCase = true)) {
                                imageView
                                    .setImageResource(R.drawable.ic_credit)
                                description.text = "Wallet credit"
                            } else {
                                imageView
                                    .setImageResource(R.drawable.ic_debit)
                                description.text = "Wallet Debit"
                            }
                            // The amount is formatted with 2 as the decimal-places argument.
                            amount.text= MoneyUtils.formatMoneyInput(amountValue,2)
                            // The same createdOn value supplies both the date line and the time
                            // line.
                            date.text = DateTimeUtils.formatForDateOnly(createdOn)
                            time.text = DateTimeUtils.formatForTimeOnly(createdOn)
                        }
                    }
                }
            })
        binding!!.recyclerView.startLayoutAnimation()

    }

    /**
     * Supplies the toolbar title used in setUpView.
     */
    override fun getTitle(): String {
        return "Wallet History"
    }
}
