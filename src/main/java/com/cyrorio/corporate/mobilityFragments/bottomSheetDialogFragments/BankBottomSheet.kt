/*
 * Shows a bottom sheet listing the given items by label, with a search field that narrows the list
 * as the user types. onCreateDialog expands the sheet when it is shown, and onCreateView inflates
 * the layout and wires the buttons and the text watcher. onViewCreated then builds the adapter.
 * Each text change runs filter, which rebuilds filteredList from items and refreshes the adapter.
 * Tapping a row passes that row's extra to itemSelectedCallback and dismisses the sheet.
 */
package com.cyrorio.corporate.mobilityFragments.bottomSheetDialogFragments

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrorio.corporate.R
import com.cyrorio.corporate.adapter.AdapterItemModel
import com.cyrorio.corporate.adapter.GenericRecyclerViewAdapter
import com.cyrorio.corporate.adapter.mobility.searchTerminalAdapter.SearchTerminalAdapter
import com.cyrorio.corporate.commons.CustomBottomSheetDialog
import com.cyrorio.corporate.font.RobotoTextView
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders
import com.cyrorio.corporate.utils.PreferenceHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.wang.avi.AVLoadingIndicatorView

/**
 * items is the full, unfiltered source and is only read here; itemSelectedCallback receives the
 * extra of the tapped row.
 */
class BankBottomSheet<T>(
    val items: MutableList<AdapterItemModel<T>>,
    val itemSelectedCallback: ItemSelectedCallback<T>
) :
    CustomBottomSheetDialog(), View.OnClickListener, TextWatcher {

    /** Android re-creates a shown sheet through this constructor (rotation, process restore), without its items. */
    constructor() : this(mutableListOf(), object : ItemSelectedCallback<T> { override fun onItemSelected(item: T) {} })

    private var title: String? = null

    private var recyclerView: RecyclerView? = null
    private var closeButton: ImageButton? = null
    private var headerTextView: AppCompatTextView? = null
    private var errorTextView: RobotoTextView? = null
    private var sheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * Assigned in setUpAdapter from onViewCreated. filter calls notifyDataSetChanged on it, so a
     * text change before then would throw UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: GenericRecyclerViewAdapter<AdapterItemModel<T>>

    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null
    private var preferenceHelper: PreferenceHelper? = null
    private var appCompatActivity: AppCompatActivity? = null
    private var dismissButton: AppCompatButton? = null
    private var searchTerminalsEdit: TextInputEditText? = null

    private var intent: Intent? = null
    private var searchTerminalAdapter: SearchTerminalAdapter? = null
    private var terminalRouteLoaders: TerminalRouteLoaders? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Runs each time the dialog is shown; the cast throws ClassCastException if the base class
        // does not create a BottomSheetDialog.
        dialog.setOnShowListener { di ->
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                (di as BottomSheetDialog).behavior
            // This is the dialog's own behavior; onCreateView sets isFitToContents false on the
            // inner layout's separate BottomSheetBehavior.
            bottomSheetBehavior.isFitToContents = true
            // set the state is expanded
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // set the peek height as screen height
            bottomSheetBehavior.peekHeight = Resources.getSystem().getDisplayMetrics().heightPixels
        }
        // apply transparent background so that there are no white corner edges
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null activity gives null here, but a host that is not an AppCompatActivity throws
        // ClassCastException; the result feeds PreferenceHelper and TerminalRouteLoaders.
        appCompatActivity = activity as AppCompatActivity?
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity)
        val view: View =
            inflater.inflate(R.layout.mobility_show_terminals_routes_bottom_sheet, container, false)

        dismissButton = view.findViewById<View>(R.id.dismiss_show_terminals_bottom_sheet) as AppCompatButton
        dismissButton!!.setOnClickListener(this)
        searchTerminalsEdit = view.findViewById(R.id.show_terminals_bottom_sheet_edit_text)
        searchTerminalsEdit!!.addTextChangedListener(this)

        recyclerView = view.findViewById(R.id.mobility_terminals_recycler_view)
        headerTextView = view.findViewById(R.id.bottom_sheet_select_departure_terminal)
        errorTextView = view.findViewById(R.id.mobility_terminals_error_text_view)
        avLoadingIndicatorView = view.findViewById(R.id.mobility_terminals_av_loading_indicator)

        closeButton = view.findViewById(R.id.close)
        closeButton!!.setOnClickListener(this)
        terminalRouteLoaders = TerminalRouteLoaders(appCompatActivity)

        // BottomSheetBehavior.from throws IllegalArgumentException unless this layout's layout
        // params carry a BottomSheetBehavior.
        val bottomSheetBehavior =
            BottomSheetBehavior.from<ConstraintLayout>(view.findViewById(R.id.show_terminals_bottom_sheet_constraint_layout))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isFitToContents = false

        return view
    }

    /**
     * Assigning the layout params back, rather than only editing height, makes the view request a
     * new layout at MATCH_PARENT height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // Lets a back press or a tap outside the sheet close it, besides the two buttons.
         isCancelable = true

        setUpAdapter()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // terminalRouteLoaders is created in onCreateView; its disposables are cleared when the
        // view goes and again on detach.
        terminalRouteLoaders!!.clearDisposables()
    }

    override fun onDetach() {
        super.onDetach()
        terminalRouteLoaders!!.clearDisposables()
    }

    override fun getTheme(): Int {
        return super.getTheme()
    }

    private fun prepareRoutesPage() {}
    private fun prepareTerminals() {}

    override fun onClick(v: View) {
        // The close icon and the dismiss button both just dismiss the sheet; clicks from any other
        // view are ignored.
        when (v.id) {
            R.id.close -> dismiss()
            R.id.dismiss_show_terminals_bottom_sheet -> dismiss()
            else -> return
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Only the finished text is used, so each edit re-filters the whole items list once.
     */
    override fun afterTextChanged(s: Editable) {
        filter(s.toString())
    }

    /**
     * Rebuilds filteredList in place instead of assigning a new list, so the object handed to the
     * adapter in getAdapter is the one updated. Matching is a case-insensitive substring test on
     * each label and keeps the order of items: with labels "Alpha" and "Beta", text "LPH" keeps
     * only "Alpha", and empty text keeps both.
     */
    private fun filter(text: String) {
        // rebuild the filtered list from the items
        filteredList.clear()

        if (TextUtils.isEmpty(text)) {
            filteredList.addAll(items)
        }
        else {
            //looping through existing elements
            for (s in items) {
                if (s.label.contains(text, true)) {
                    filteredList.add(s)
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }
    /**
     * Initialised at construction even though it is declared after filter; setUpAdapter replaces
     * it with a copy of items.
     */
    private var filteredList : MutableList<AdapterItemModel<T>> = mutableListOf()

    interface ItemSelectedCallback<T> {
        fun onItemSelected(item: T)
    }

    private fun setUpAdapter() {
        // The items arrive through the constructor, so the loading indicator is hidden straight
        // away.
        avLoadingIndicatorView!!.visibility = View.GONE
        avLoadingIndicatorView!!.hide()

        // toMutableList makes a separate copy, so clear() in filter never empties items itself.
        filteredList = items.toMutableList()
        mAdapter = getAdapter()
        recyclerView?.adapter = mAdapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.itemAnimator = DefaultItemAnimator()
        // Tells the RecyclerView that changes in adapter contents do not change its own size.
        recyclerView?.setHasFixedSize(true)

        // Clears the copy and refills it with every item, then notifies the adapter, so the list
        // starts unfiltered.
        filter("")
    }

    private fun getAdapter() : GenericRecyclerViewAdapter<AdapterItemModel<T>> {
        return GenericRecyclerViewAdapter<AdapterItemModel<T>>(
            filteredList,
            object :
                GenericRecyclerViewAdapter.ViewHolderComposer<AdapterItemModel<T>>() {
                val viewLayoutId = R.layout.mobility_route_bottom_sheet_textview
                override fun getViewHolder(parent: ViewGroup, viewType: Int):
                        GenericRecyclerViewAdapter.ViewHolder<AdapterItemModel<T>> {
                    // Each row uses the fragment's layoutInflater and the row layout named above,
                    // and shows only the item's label.
                    val itemView: View = layoutInflater.inflate(viewLayoutId, parent, false)
                    return object : GenericRecyclerViewAdapter.ViewHolder<AdapterItemModel<T>>(itemView) {
                        override fun bind(item: AdapterItemModel<T>) {
                            val headerTextView = itemView.findViewById<RobotoTextView>(R.id.terminal_name)
                            headerTextView.text = item.label

                            // The listener is set again on every bind, so a recycled row reports
                            // the item it currently shows.
                            itemView.setOnClickListener(View.OnClickListener {
                                // Requires extra to be non-null; the callback gets only the extra,
                                // not the label, and the sheet closes right after.
                                val extra = item.extra!!

                                itemSelectedCallback.onItemSelected(extra)
                                dismiss()
                            })
                        }
                    }
                }
            })
    }
}
