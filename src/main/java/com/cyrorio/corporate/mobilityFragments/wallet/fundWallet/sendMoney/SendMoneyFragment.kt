/*
 * Collects a transfer's bank, account number and amount, then opens the confirmation screen. The
 * view binding is kept in a field and built only once, so the listeners from setUpVew are attached
 * once even if the view is recreated. Picking a bank goes out to BankBottomSheet and comes back
 * through onItemSelected. A ten-character account number triggers validateAccount, which shows an
 * overlay and compares the number with one hard-coded value. It then either fills in the account
 * name or shows an error modal with a retry.
 */
package com.cyrorio.corporate.mobilityFragments.wallet.fundWallet.sendMoney

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.cyrorio.corporate.R
import com.cyrorio.corporate.adapter.AdapterItemModel
import com.cyrorio.corporate.commons.CurrencyFormatter
import com.cyrorio.corporate.commons.MobilityDialog
import com.cyrorio.corporate.databinding.FragmentSendMoneyBinding
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.selectTerminalRoutesFragment.MobilityTerminalRoutesFragment
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders
import com.cyrorio.corporate.mobilityFragments.bottomSheetDialogFragments.BankBottomSheet

class SendMoneyFragment: BaseFragment(),
    BankBottomSheet.ItemSelectedCallback<SendMoneyFragment.BankModel>  {

    lateinit var appCompatActivity: AppCompatActivity
    var binding: FragmentSendMoneyBinding? = null


    override fun getTitle(): String =
        "Send Money"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        appCompatActivity = requireActivity() as AppCompatActivity
        // Reusing the stored binding means that coming back from the back stack shows the same
        // views with what the user had typed. It also avoids adding a second CurrencyFormatter or
        // account watcher to the same fields.
        if(binding == null){
            binding = FragmentSendMoneyBinding.inflate(inflater)
            setUpVew()
        }
        return binding!!.root
    }

    private fun setUpVew(){
        this.setUpToolBar(binding!!.root.findViewById(R.id.toolbar), appCompatActivity,title)
        binding!!.amountEtv.addTextChangedListener(CurrencyFormatter(binding!!.amountEtv))

        binding!!.bankInputEtv.setOnClickListener {
            showBottomSheet()
        }

        binding!!.accountNumberInputEtv.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Validate once a full 10-digit account number has been entered
                if(s!!.toString().length == 10){
                    UtilityLoaders.hideKeyboard(appCompatActivity)
                    validateAccount()
                }
            }
        })

        binding!!.submit.setOnClickListener {
            UtilityLoaders.pushFragment(appCompatActivity,TransferConfirmationFragment())
        }

    }

    private fun showBottomSheet(){
        // Each of the ten entries carries its display string twice, as the item label and inside a
        // BankModel, so onItemSelected can write back the same text; this fragment is passed to
        // the sheet as the selection callback.
        val list = mutableListOf(
            AdapterItemModel(-1,"Setllas MFB",BankModel("Setllas MFB")),
            AdapterItemModel(-1,"Guaranty Trust Bank",BankModel("Guaranty Trust Bank")),
            AdapterItemModel(-1,"United bank of Africa",BankModel("United bank of Africa")),
            AdapterItemModel(-1,"First bank Nigeria PLC",BankModel("First bank Nigeria PLC")),
            AdapterItemModel(-1,"WEMA Bank",BankModel("WEMA Bank")),
            AdapterItemModel(-1,"Ecobank PLC",BankModel("Ecobank PLC")),
            AdapterItemModel(-1,"Access Bank",BankModel("Access Bank")),
            AdapterItemModel(-1,"Union Bank",BankModel("Union Bank")),
            AdapterItemModel(-1,"Kuda Bank",BankModel("Kuda Bank")),
            AdapterItemModel(-1,"Diamond Bank",BankModel("Diamond Bank"))
        )
        UtilityLoaders(appCompatActivity).showTargetBottomSheetFragment(
            BankBottomSheet(list,this),this,MobilityTerminalRoutesFragment::class.java.simpleName,Bundle(),12
        )
    }

    fun validateAccount(){
        MobilityDialog.showOverlay(appCompatActivity)
        UtilityLoaders.doAt(1500L){
            MobilityDialog.clearIfOpen()
            // The field is read inside the block given to doAt, so the value checked is whatever
            // it holds when the block runs, not when validation started.
            if(binding!!.accountNumberInputEtv.text!!.toString() == "0123012301"){
                binding!!.accountNameInputEtv.setText("Jane Doe")
            }else{
                MobilityDialog.showModal(appCompatActivity,"Error","Unable to verify account details","Try again",null,
                    "Close",false) { result, tag ->
                    when(tag){
                        // Tag 1 runs validateAccount again, which shows the overlay anew; any
                        // other tag clears the account number, whose empty text then fails the
                        // length check and does not revalidate.
                        1->{
                            validateAccount()
                        }
                        else -> binding!!.accountNumberInputEtv.setText("")
                    }
                    MobilityDialog.clearIfOpen()
                }
            }
        }
    }

    override fun onItemSelected(item: BankModel) {
        binding!!.bankInputEtv.setText(item.name)
    }

    data class BankModel(val name:String)
}
