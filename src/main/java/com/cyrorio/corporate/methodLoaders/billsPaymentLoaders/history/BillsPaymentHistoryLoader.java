/*
 * Drives a three-tab transaction-history view. Each switchTo method gives the chosen tab the fully
 * rounded white background, gives the other tabs the unrounded one, then calls the matching
 * prepare step. All views and the activity reach the loader through its Builder, which the loader
 * keeps and reads on every call, so tabs must be supplied with the with methods before switching.
 * The null checks differ: switchToAll needs allText and bookingsText, and switchToBills needs
 * billsText and bookingsText, while any other tab is skipped when it is absent.
 */
package com.cyrorio.corporate.methodLoaders.billsPaymentLoaders.history;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.disposables.CompositeDisposable;

public class BillsPaymentHistoryLoader {

    /**
     * Every view reference lives on this builder; the loader keeps no other per-instance state.
     */
    private Builder builder;
    private static final String TAG = "BillsPaymentHistoryLoader";


    public BillsPaymentHistoryLoader(BillsPaymentHistoryLoader.Builder builder) {
        this.builder = builder;
    }

    private void loadBookingTransactionHistory() {

    }

    private void getBookingTransactionHistory() {}

    private int countBookingTransactionHistory() {
        return 0;
    }

    private void getBillsTransactionHistory() {

    }

    private void loadBillsTransactionHistory() {

    }

    private int countBillsTransactionHistory() {
        return 0;
    }

    private void getAllTransactionHistory() {

    }

    private void loadAllTransactionHistory() {
    }

    private int countAllTransactionHistory() {
        return 0;
    }


    /**
     * Requires allText and bookingsText to be set, or the calls throw; billsText may be null.
     */
    public void switchToAll() {
        builder.allText.setBackgroundResource(R.drawable.bills_payment_history_full_rounded_white);
        builder.bookingsText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        if (builder.billsText != null) {
            builder.billsText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        }
        prepareAllTransactionHistory();
    }


    private void prepareAllTransactionHistory() {
    }

    /**
     * bookingsText must be set; the other tabs are reset to unselected when they have been set.
     */
    public void switchToBookings() {
        builder.bookingsText.setBackgroundResource(R.drawable.bills_payment_history_full_rounded_white);
        if (builder.allText != null) {
            builder.allText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        }
        if (builder.billsText != null) {
            builder.billsText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        }

        prepareBookingTransactionHistory();
    }

    private void prepareBookingTransactionHistory() {


    }



    /**
     * Requires billsText and bookingsText; allText is optional and is left alone when null.
     */
    public void switchToBills() {
        builder.billsText.setBackgroundResource(R.drawable.bills_payment_history_full_rounded_white);
        builder.bookingsText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        if (builder.allText != null) {
            builder.allText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        }

        prepareBillsTransactionHistory();
    }

    private void prepareBillsTransactionHistory() {

    }


    /**
     * Collects the activity and views through chained calls, since each with method returns this
     * same Builder. build() passes this very instance to the loader, so any with call made after
     * build() still changes what the loader sees.
     */
    public static class Builder {
        private RecyclerView recyclerView;
        private AppCompatTextView allText, bookingsText, billsText;
        private AVLoadingIndicatorView avLoadingIndicatorView;
        private AppCompatActivity appCompatActivity;
        private CompositeDisposable compositeDisposable = new CompositeDisposable();

        /**
         * Only the activity is required up front; every view field stays null until its with
         * method is called.
         */
        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
        }

        public Builder withAVLoadingIndicator(AVLoadingIndicatorView avLoadingIndicatorView) {
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }
        public Builder withRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }


        public Builder withAllText(AppCompatTextView allText) {
            this.allText = allText;
            return this;
        }

        public Builder withBookingsText(AppCompatTextView bookingsText) {
            this.bookingsText = bookingsText;
            return this;
        }

        public Builder withBillsText(AppCompatTextView billsText) {
            this.billsText = billsText;
            return this;
        }

        /**
         * Each call creates a new loader that shares this builder and its disposable container.
         */
        public BillsPaymentHistoryLoader build() {
            return new BillsPaymentHistoryLoader(this);
        }
    }


}
