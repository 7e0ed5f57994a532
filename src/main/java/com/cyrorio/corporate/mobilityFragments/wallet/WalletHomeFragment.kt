/*
 * Shows the wallet home screen: a balance that can be masked, up to four recent transactions, and
 * buttons to add money, send money or open the full history. onCreateView inflates the binding
 * once and runs setUpView, and onResume runs setUpView again and then checkIfWalletHasBeenSetUp.
 * setUpView wires the buttons, draws the cached companion list with setupRCV, reads the ledger
 * balance and starts a history request. When that request delivers results, onNext replaces the
 * shared list and calls setupRCV again. The request's subscription is held in historyDisposables
 * until onDestroy clears it.
 */
package com.cyrorio.corporate.mobilityFragments.wallet

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrorio.corporate.R
import com.cyrorio.corporate.adapter.GenericRecyclerViewAdapter
import com.cyrorio.corporate.commons.MobilityDialog
import com.cyrorio.corporate.databinding.BottomSheetStellasRedirectNotificationBinding
import com.cyrorio.corporate.databinding.FragmentWalletHomeBinding
import com.cyrorio.corporate.font.RobotoTextView
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.fragment.mobilityFragments.dashboardFragment.DashBoard
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPaymentGatewayFragment.WalletPaymentGatewayFragment
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.createPinFragment.CreatePinFragment
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader
import com.cyrorio.corporate.mobilityFragments.wallet.fundWallet.sendMoney.SendMoneyFragment
import com.cyrorio.corporate.models.walletModel.walletTransactionHistoryModel.WalletTransactionHistoryModel
import com.cyrorio.corporate.utils.DateTimeUtils
import com.cyrorio.corporate.utils.MoneyUtils
import com.cyrorio.corporate.utils.MyItemDecoration
import com.cyrorio.corporate.utils.PreferenceHelper
import com.cyrorio.corporate.utils.toastUtils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class WalletHomeFragment : BaseFragment() {
    /**
     * Nullable and kept across onCreateView calls, so a recreated view reuses the same inflated
     * tree and its listeners; every later access unwraps it with !!.
     */
    var binding: FragmentWalletHomeBinding? = null
    var appCompatActivity: AppCompatActivity? = null
    lateinit var walletLoader: WalletLoader
    lateinit var preferenceHelper: PreferenceHelper
    private var walletBalance = 0.0
    /**
     * Request code passed with WalletPaymentGatewayFragment when the add-money sheet is opened.
     */
    val WALLET_PAYMENT_REQUEST_CODE = 10
    private val TAG: String = WalletHomeFragment::class.java.simpleName
    /**
     * Collects the history subscription so onDestroy can cancel a request that is still running;
     * clear() rather than dispose() leaves the container usable.
     */
    private val historyDisposables = CompositeDisposable()

    override fun onDestroy() {
        historyDisposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before the binding check so both lateinit-style fields are ready even when the
        // view is reused.
        preferenceHelper = PreferenceHelper.getInstance()
        appCompatActivity = requireActivity() as AppCompatActivity
        if (binding == null) {
            binding = FragmentWalletHomeBinding.inflate(inflater)
            setUpView()
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so listeners are set again, the balance is
        // reread and history is fetched again each time.
        setUpView()
        checkIfWalletHasBeenSetUp()
    }

    private fun setUpView() {
        setUpToolBar(
            binding!!.root.findViewById<Toolbar>(R.id.toolbar),
            appCompatActivity,
            title
        )
        binding!!.viewMoreText.setOnClickListener {
            UtilityLoaders.pushFragment(
                appCompatActivity,
                WalletHistoryFragment()
            )
        }
        binding!!.addMoney.setOnClickListener {
            val fragment =
                WalletPaymentGatewayFragment()
            UtilityLoaders(
                requireActivity() as AppCompatActivity
            )
                .showBottomSheetFragment(
                    fragment,
                    title,
                    Bundle(),
                    WALLET_PAYMENT_REQUEST_CODE
                )
        }
        binding!!.sendMoney.setOnClickListener {
            UtilityLoaders.pushFragment(
                appCompatActivity,
                SendMoneyFragment()
            )
        }
        binding!!.walletBalanceVisibility.setOnClickListener {
            preferenceHelper.setValue(
                "ShowBalance",
                !preferenceHelper.getBooleanValue("ShowBalance")
            )
            toggleVisibility()
        }
        setupRCV()
        walletBalance = PreferenceHelper.getInstance().loggedInUserWalletLedgerBalance.toDouble()
        toggleVisibility()
        // Rebuilt on each setUpView call and must exist before getWalletHistoryNow uses the
        // lateinit field.
        walletLoader = WalletLoader.Builder(appCompatActivity)
            .build()
        getWalletHistoryNow()
    }

    // The "ShowBalance" preference set means the balance is masked.
    private fun toggleVisibility() {
        // Example: with the preference true the open-eye icon and "**.**" are shown; a tap flips
        // it to false and the formatted NGN amount with two decimals appears.
        if (preferenceHelper.getBooleanValue("ShowBalance")) {
            binding!!.walletBalanceVisibility.setImageResource(R.drawable.ic_visibility_24dp)
            binding!!.walletBalance.setCurrentText("**.**")
        } else {
            binding!!.walletBalanceVisibility.setImageResource(R.drawable.ic_visibility_off_24dp)
            binding!!.walletBalance.setCurrentText(
                MoneyUtils.formatMoneyInputNew(
                    walletBalance.toString(),
                    "NGN",
                    2
                )
            )
        }
    }

    private fun showBottomSheetInfo() {
        val msg =
            "You can only use your wallet balance to book another ticket or pay bills on the Roadway mobile app.\n\n" +
                    "To transfer your balance or make withdrawals, you can access " +
                    "your wallet balance from the STELLAS MFB app.\n\n" +
                    "Sign in to your STELLAS MFB app to continue."
        // The dialog and its views are built inside runOnUiThread so they are created on the main
        // thread even if this method is called from another thread.
        appCompatActivity!!.runOnUiThread {
            val dialog = BottomSheetDialog(appCompatActivity!!)
            val binding =
                BottomSheetStellasRedirectNotificationBinding.inflate(
                    appCompatActivity!!.layoutInflater
                )
            binding.proceed.text = "Proceed"
            binding.proceed.setOnClickListener { dialog.dismiss() }
            binding.desciption.text = msg
            dialog.setContentView(binding.root)
            // Expands the sheet to its full content height once shown instead of leaving it at the
            // collapsed peek height.
            dialog.setOnShowListener { di: DialogInterface ->
                val d = di as BottomSheetDialog
                val bottomSheetBehavior = d.behavior
                bottomSheetBehavior.isFitToContents = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Makes the window background transparent so only the inflated layout's own background
            // is drawn.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        }
    }

    private fun setupRCV() {
        // Empty list: the "no history" view is shown and the list and "view more" link are hidden
        // before returning early.
        if (walletItemList.isEmpty()) {
            binding!!.noHistory.visibility = View.VISIBLE
            binding!!.recyclerView.visibility = View.GONE
            binding!!.viewMoreText.visibility = View.GONE
            return
        } else {
            binding!!.noHistory.visibility = View.GONE
            binding!!.recyclerView.visibility = View.VISIBLE
        }
        // Example: 3 items show all three with no link; 7 items show the link and only the first
        // four rows.
        if (walletItemList.size > 3) {
            binding!!.viewMoreText.visibility = View.VISIBLE
        } else {
            binding!!.viewMoreText.visibility = View.GONE
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(appCompatActivity)
        binding!!.recyclerView.setItemViewCacheSize(20)
        // setupRCV runs on every refresh, so the guard keeps spacing decorations from stacking up.
        if (binding!!.recyclerView.itemDecorationCount == 0) {
            binding!!.recyclerView.addItemDecoration(
                MyItemDecoration(
                    appCompatActivity!!,
                    10
                )
            )
        }
        // Only the four most recent transactions are shown here.
        val items =
            if (walletItemList.size > 4) walletItemList.subList(0, 4) else walletItemList
        val adapter: GenericRecyclerViewAdapter<WalletTransactionHistoryModel> =
            GenericRecyclerViewAdapter(
                items,
                object : GenericRecyclerViewAdapter.ViewHolderComposer<WalletTransactionHistoryModel>() {
                    override fun getViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): GenericRecyclerViewAdapter.ViewHolder<WalletTransactionHistoryModel> {
                        val view = layoutInflater.inflate(
                            R.layout.single_view_wallet_transaction_view, parent, false
                        )
                        return object :
                            GenericRecyclerViewAdapter.ViewHolder<WalletTransactionHistoryModel>(view) {
                            override fun bind(item: WalletTransactionHistoryModel) {
                                // Each row is filled from scratch on bind, so recycled views never
                                // keep values from an earlier item.
                                initWalletItemView(itemView, item!!)
                            }

                            private fun initWalletItemView(
                                rowView: View,
                                item: WalletTransactionHistoryModel
                            ) {
                                // Rows respond to taps but do nothing.
                                rowView.setOnClickListener { }
                                val timeView = rowView.findViewById<RobotoTextView>(
                                    R.id.time
                                )
                                val dateView = rowView.findViewById<RobotoTextView>(
                                    R.id.date
                                )
                                val amountView = rowView.findViewById<RobotoTextView>(
                                    R.id.amount
                                )
                                val descriptionView =
                                    rowView.findViewById<RobotoTextView>(
                                        R.id.description
                                    )
                                val imageView =
                                    rowView.findViewById<ImageView>(
                                        com.cyrorio.ui_design.R.id.image
                                    )
                                val TransType = item.transType
                                val amount = item.amount
                                val createdOn = item.createdOn
                                // Only a type of "cr", in any letter case, counts as a credit; any
                                // other value is shown as a debit.
                                if (TransType.equals("cr", ignoreCase = true)) {
                                    imageView.setImageResource(R.drawable.ic_credit)
                                    descriptionView.text = "Wallet credit"
                                } else {
                                    imageView.setImageResource(R.drawable.ic_debit)
                                    descriptionView.text = "Wallet Debit"
                                }
                                amountView.text = MoneyUtils.formatMoneyInput(amount, 2)
                                // Date and time come from the same createdOn value, formatted
                                // separately into the two text views.
                                dateView.text = DateTimeUtils.formatForDateOnly(createdOn)
                                timeView.text = DateTimeUtils.formatForTimeOnly(createdOn)
                            }
                        }
                    }
                })
        binding!!.recyclerView.adapter = adapter
        // Replays the list's layout animation each time a new adapter is attached.
        binding!!.recyclerView.startLayoutAnimation()
    }

    private fun getWalletHistoryNow() {
        // The overlay stays up until onComplete or onError clears it.
        MobilityDialog.showOverlay(appCompatActivity!!)
        walletLoader.walletHistory.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<WalletTransactionHistoryModel>> {
                override fun onSubscribe(d: Disposable) {
                    // Registered so the request is cancelled when the fragment is destroyed.
                    historyDisposables.add(d)
                }
                override fun onComplete() {
                    MobilityDialog.clearIfOpen()
                }

                override fun onError(e: Throwable) {
                    MobilityDialog.clearIfOpen()
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // activity can be null once the fragment is detached, in which case no toast
                    // is shown.
                    activity?.runOnUiThread {
                        ToastUtils.showToast(
                            e.message,
                            activity,
                            R.color.mobility_red_color
                        )
                    }
                }

                override fun onNext(walletTransactionHistoryModels: List<WalletTransactionHistoryModel>) {
                    // The previous list object is emptied, then the shared field is pointed at a
                    // new mutable copy of the results before the rows are redrawn.
                    walletItemList.clear()
                    walletItemList =
                        walletTransactionHistoryModels.toMutableList()
                    setupRCV()
                }
            })
    }

    /**
     * Used as the toolbar title and as the title passed with the add-money bottom sheet.
     */
    override fun getTitle(): String {
        return "Wallet"
    }

    // Offers PIN setup to a logged-in user whose wallet has no PIN yet.
    private fun checkIfWalletHasBeenSetUp() {
        // UtilityLoaders.doAt is called with 1000L and a callback that does the PIN check.
        UtilityLoaders.doAt(
            1000L
        ) {
            // Re-checked inside the callback so nothing is shown if the fragment is hidden or
            // detached by the time it runs.
            if (!isVisible) return@doAt
            // All three conditions must hold: no wallet PIN, a non-empty login name and a
            // logged-in user.
            if (!preferenceHelper.loggedInUserWalletHasPin && !TextUtils.isEmpty(
                    preferenceHelper.loginName
                )
                && preferenceHelper.isUserLoggedIn
            ) {
                DashBoard.showWalletOnBoardingBottomSheet(
                    appCompatActivity
                ) {
                    // This fragment is passed as the target of CreatePinFragment, with the login
                    // email and pinType 1 in its arguments.
                    UtilityLoaders(appCompatActivity).showTargetBottomSheetFragment(
                        CreatePinFragment(),
                        this@WalletHomeFragment,
                        TAG,
                        Bundle().apply {
                            putString("email", preferenceHelper.loginEmail)
                            putInt("pinType", 1)
                        },
                        50
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and kept after the fragment is destroyed, so setupRCV can draw
         * the last fetched history right away while a new request is still running.
         */
        var walletItemList: MutableList<WalletTransactionHistoryModel> =
            ArrayList()
    }
}
