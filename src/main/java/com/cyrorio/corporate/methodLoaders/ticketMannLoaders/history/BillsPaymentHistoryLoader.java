/*
 * Drives a three-tab history screen with all, bookings and bills tabs. Each switch method gives
 * its own tab text the fully rounded white background and the other two the plain one, then calls
 * that tab's prepare step. The loader keeps the Builder itself rather than copying its fields, so
 * it reads the activity, list, loading indicator and tab views straight from it. All three tab
 * views must be supplied through the Builder before any switch call, or setBackgroundResource is
 * called on null.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.history;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.disposables.CompositeDisposable;

public class BillsPaymentHistoryLoader {

    private static final String TAG = BillsPaymentHistoryLoader.class.getSimpleName();
    /**
     * Shared with the Builder that created this loader, so a with-call made after build still
     * changes what this loader sees.
     */
    private Builder builder;

    public BillsPaymentHistoryLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Gives the "all" tab the fully rounded background and the bookings and bills tabs the plain
     * one, then prepares the list.
     */
    public void switchToAll() {
        builder.allText.setBackgroundResource(R.drawable.bills_payment_history_full_rounded_white);
        builder.bookingsText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        builder.billsText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        prepareAllTransactionHistory();
    }

    /**
     * Same pattern as switchToAll, with bookings highlighted and the all and bills tabs left
     * plain.
     */
    public void switchToBookings() {
        builder.bookingsText.setBackgroundResource(R.drawable.bills_payment_history_full_rounded_white);
        builder.allText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        builder.billsText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        prepareBookingTransactionHistory();
    }

    /**
     * Same pattern as switchToAll, with bills highlighted and the all and bookings tabs left
     * plain.
     */
    public void switchToBills() {
        builder.billsText.setBackgroundResource(R.drawable.bills_payment_history_full_rounded_white);
        builder.allText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        builder.bookingsText.setBackgroundResource(R.drawable.bills_payment_history_not_rounded_white);
        prepareBillsTransactionHistory();
    }

    private void prepareAllTransactionHistory() {

    }

    private void prepareBookingTransactionHistory() {

    }

    private void prepareBillsTransactionHistory() {

    }

    private void loadAllTransactionHistory() {

    }

    private void loadBookingTransactionHistory() {

    }

    private void loadBillsTransactionHistory() {

    }

    private int countAllTransactionHistory() {
        return 0;
    }

    private int countBookingTransactionHistory() {
        return 0;
    }

    private int countBillsTransactionHistory() {
        return 0;
    }

    private void getAllTransactionHistory() {

    }

    private void getBookingTransactionHistory() {

    }

    private void getBillsTransactionHistory() {

    }


    /**
     * Collects the screen's views through chained with-methods; the activity is the only value the
     * constructor requires, and build hands this same Builder to the new loader.
     */
    public static class Builder {
        private AppCompatActivity appCompatActivity;
        private RecyclerView recyclerView;
        /**
         * Each Builder starts with its own composite, so loaders made from different Builders do
         * not share subscriptions.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private AppCompatTextView allText;
        private AppCompatTextView bookingsText;
        private AppCompatTextView billsText;
        private AVLoadingIndicatorView avLoadingIndicatorView;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
        }

        public Builder withAVLoadingIndicator(AVLoadingIndicatorView avLoadingIndicator) {
            this.avLoadingIndicatorView = avLoadingIndicator;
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
         * Calling build twice gives two loaders backed by the same Builder and the same fields.
         */
        public BillsPaymentHistoryLoader build() {
            return new BillsPaymentHistoryLoader(this);
        }
    }
}
