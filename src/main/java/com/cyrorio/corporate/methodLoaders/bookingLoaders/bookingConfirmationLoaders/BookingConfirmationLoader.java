/*
 * Runs the booking confirmation screen. bookingDetails fetches a booking by id, fills the
 * data-bound views with trip, traveller and contact details, and switches between a success, a
 * warning and a pending bank-transfer layout. The Builder holds the binding, the activity, the
 * preference helper, the trip model and the payment data read from the screen's arguments, and the
 * loader reads all of its state from there. Tapping the done button opens a rate-the-app dialog
 * whose two buttons both end by restarting the dashboard as a fresh task. Network subscriptions
 * are gathered in the builder's CompositeDisposable, which clearDisposables releases.
 */
package com.cyrorio.corporate.methodLoaders.bookingLoaders.bookingConfirmationLoaders;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.MobilityBookingConfirmationBinding;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.models.bookingInfoModel.BookingInfoModel;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.paymentGatewayModels.wovenPaymentModel.WovenDataModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BookingConfirmationLoader implements View.OnClickListener {

    /**
     * All shared state, including the current dialog and the disposables, lives on this builder,
     * so later writes such as the dialog field are seen by every method.
     */
    private final Builder builder;
    private static final String TAG = "BookingConfirmationLoader";


    public BookingConfirmationLoader(BookingConfirmationLoader.Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows and starts the loading indicator; stopAnimLoading reverses it from onError or
     * onComplete.
     */
    private void startAnimLoading() {
        builder.binding.bookingConfirmationAvLoadingIndicatorView.setVisibility(View.VISIBLE);
        builder.binding.bookingConfirmationAvLoadingIndicatorView.show();
    }

    private void stopAnimLoading() {
        builder.binding.bookingConfirmationAvLoadingIndicatorView.setVisibility(View.INVISIBLE);
        builder.binding.bookingConfirmationAvLoadingIndicatorView.hide();
    }

    /**
     * Dismisses the dialog and first calls maybeLater, which starts the dashboard and finishes
     * this activity, then opens the store page for this package through a market: URI. Any
     * exception, such as no app handling that URI, is shown as a toast, recorded to Crashlytics
     * and followed by a second maybeLater call.
     */
    private void rateNow() {
        try {
            builder.dialog.dismiss();
            maybeLater();
            String url = "market://details?id=" + builder.appCompatActivity.getPackageName();
            Uri uri = Uri.parse(url);
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
            playStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.appCompatActivity.startActivity(playStoreIntent);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
            FirebaseCrashlytics.getInstance().recordException(e);
            maybeLater();
        }
    }

    /**
     * Starts the dashboard with NEW_TASK and CLEAR_TASK so the existing task is emptied and back
     * cannot return here, then finishes this activity with a slide transition.
     */
    private void maybeLater() {
        Intent intent = new Intent(builder.appCompatActivity, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        builder.appCompatActivity.startActivity(intent);
        builder.appCompatActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        builder.appCompatActivity.finish();
    }

    /**
     * Rebuilds the dialog on each call. Any earlier dialog is dismissed first, so only the newest
     * one stays on screen.
     */
    public void showRateNowDialog() {

        //just cancel the dialog first
        if (builder.dialog != null) {
            builder.dialog.dismiss();
        }

        View dialogView = LayoutInflater.from(builder.appCompatActivity).
                inflate(R.layout.dialog_in_app_review_layout, null);


        // okayText is bound to the maybe-later view and leads to maybeLater; cancelText is bound
        // to the rate-now view and leads to rateNow.
        RobotoTextView okayText = dialogView.findViewById(R.id.dialog_cancel_maybe_later);
        RobotoTextView cancelText = dialogView.findViewById(R.id.dialog_ok_rate_now);

        okayText.setOnClickListener(view -> {
            builder.dialog.dismiss();
            maybeLater();
        });

        cancelText.setOnClickListener(view -> rateNow());

        builder.dialog = AppUtils.showDialoger(builder.appCompatActivity, dialogView).create();
        builder.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With both cancel paths turned off, the dialog can only be left through one of its two
        // buttons.
        builder.dialog.setCancelable(false);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.dialog.show();

    }
    
    /**
     * Hides the image and both result layouts until data arrives, and registers this loader on the
     * done button before the request starts.
     */
    public void bookingDetails(String bookingId) {
        startAnimLoading();

        builder.binding.bookingConfirmationImage.setVisibility(View.INVISIBLE);
        builder.binding.bookingConfirmationInfoLayout.setVisibility(View.INVISIBLE);
        builder.binding.bookingPaymentConfirmationInfoLayout.setVisibility(View.INVISIBLE);
        builder.binding.bookingConfirmationDoneButton.setOnClickListener(this);
        
        // The API client is obtained for the configured base URL on every call.
        ApiInterface bookingReservation = ApiClient.determineClient(
                EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity).create(ApiInterface.class);


        // takeWhile ends the stream at the first response whose code is not "200", so a failed
        // status completes without onNext; onComplete then only stops the indicator and the
        // layouts stay hidden. A null code throws inside the predicate and reaches onError
        // instead.
        bookingReservation.getBookingDetails(bookingId)
                .takeWhile(bookingInfoModelBaseResponseModel -> {
                    String statusCode = bookingInfoModelBaseResponseModel.getCode();
                    return statusCode.equalsIgnoreCase("200");
                })
                .map(BaseResponseModel::getObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookingInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Registering the subscription lets clearDisposables cancel a request that
                        // is still running.
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BookingInfoModel bookingInfoModel) {

                        // Only the image and the info layout are revealed here; the payment layout
                        // is shown only in the pending branch below.
                        builder.binding.bookingConfirmationImage.setVisibility(View.VISIBLE);
                        builder.binding.bookingConfirmationInfoLayout.setVisibility(View.VISIBLE);



                        // Prefers the trip model passed through the builder or its arguments. When
                        // none was given, a new one is filled from preferences and the response,
                        // and its seat strings, departure date, trip type and pickup ids are not
                        // set here.
                        MobilityTripModel mobilityTripModel = builder.mobilityTripModel;

                        if (mobilityTripModel == null) {
                            MobilityTripModel model = new MobilityTripModel();
                            model.setCurrency(builder.preferenceHelper.getPaymentUnit());
                            // The adult count is stored in preferences as a string and must parse
                            // as an integer.
                            model.setTotalAdults(Integer.parseInt(builder.preferenceHelper.getAdult_Count()));
                            model.setPickUpPointName(bookingInfoModel.getPickupPointName());
                            model.setPickUpStatus(bookingInfoModel.getPickupStatus());
                            mobilityTripModel = model;
                        } else {
                            mobilityTripModel.setCurrency(builder.preferenceHelper.getPaymentUnit());
                            mobilityTripModel.setTotalAdults(Integer.parseInt(builder.preferenceHelper.getAdult_Count()));
                        }

                        String itinerary = bookingInfoModel.getDestinationTerminalName();
                        builder.binding.bookingConfirmationDestinationText.setText(itinerary);

                        itinerary = bookingInfoModel.getDepartureTerminalName();
                        builder.binding.bookingConfirmationDepartureText.setText(itinerary);

                        itinerary = bookingInfoModel.getBookingReferenceCode();
                        builder.binding.bookingConfirmationRefCodeTextView.setText(itinerary);

                        // Currency unit and amount are joined with no separator; for example, unit
                        // "USD" and amount 50 give "USD50".
                        itinerary = String.format("%s%s", mobilityTripModel.getCurrency(), bookingInfoModel.getAmount());
                        builder.binding.bookingConfirmationTotalAmountText.setText(itinerary);

                        // The date comes from the trip model and the time from the response, shown
                        // as "<date> at <time>".
                        itinerary = String.format("%s at %s", mobilityTripModel.getDepartureDate(),
                                bookingInfoModel.getDepartureTime());
                        builder.binding.bookingConfirmationDepartureDateTimeText.setText(itinerary);

                        itinerary = bookingInfoModel.getVehicleName();
                        builder.binding.bookingConfirmationBusTypeText.setText(itinerary);

                        itinerary = bookingInfoModel.getFullName();
                        builder.binding.bookingConfirmationContactFullName.setText(itinerary);

                        itinerary = bookingInfoModel.getPhoneNumber();
                        builder.binding.bookingConfirmationContactPhoneNumber.setText(itinerary);

                        itinerary = bookingInfoModel.getEmail();
                        builder.binding.bookingConfirmationContactEmailAddress.setText(itinerary);

                        // Set here for both trip types; the round-trip branch overwrites it to add
                        // the return seats.
                        itinerary = String.format("%s",
                                mobilityTripModel.getSelectedSeatsString());
                        builder.binding.bookingConfirmationSeatText.setText(itinerary);

                        String nextOfKinName = bookingInfoModel.getNextOfKinName();
                        builder.binding.bookingConfirmationContactNextOfKinName.setText(nextOfKinName);
                        String nextOfKinNumber = bookingInfoModel.getNextOfKinPhoneNumber();
                        builder.binding.bookingConfirmationNextOfKinPhoneNumber.setText(nextOfKinNumber);


                        // Trip type 0 is treated as one-way; any other value is treated as a round
                        // trip.
                        if (mobilityTripModel.getTripType() == 0) {

                            //one-way
                            itinerary = "One-way Trip";
                            builder.binding.bookingConfirmationTripTypeText.setText(itinerary);


                            // A pickup id of 0 means no pickup, so the outbound rows are hidden
                            // with INVISIBLE and keep their space; the shown name comes from the
                            // response, not the trip model.
                            if (mobilityTripModel.getPickupPointID() == 0) {
                                builder.binding.bookingConfirmationPickUpLocation.setVisibility(View.INVISIBLE);
                                builder.binding.bookingConfirmationPickUpLocationText.setVisibility(View.INVISIBLE);
                            } else {

                                builder.binding.bookingConfirmationPickUpLocation.setVisibility(View.VISIBLE);
                                builder.binding.bookingConfirmationPickUpLocationText.setVisibility(View.VISIBLE);
                                itinerary = bookingInfoModel.getPickupPointName();
                                builder.binding.bookingConfirmationPickUpLocationText.setText(itinerary);
                            }

                        } else {

                            //round trip
                            itinerary = "Round Trip";
                            builder.binding.bookingConfirmationTripTypeText.setText(itinerary);

                            itinerary = String.format("%s and Return Seats %s",
                                    mobilityTripModel.getSelectedSeatsString(),
                                    mobilityTripModel.getReturnSelectedSeatsString());
                            builder.binding.bookingConfirmationSeatText.setText(itinerary);

                            // Return pickup id 0 removes the return rows with GONE, unlike the
                            // one-way case, which uses INVISIBLE.
                            if (mobilityTripModel.getReturnPickUpID() == 0) {
                                // PICKUP NOT SELECTED
                                builder.binding.bookingConfirmationReturnPickUpLocation.setVisibility(View.GONE);
                                builder.binding.bookingConfirmationReturnPickUpLocationText.setVisibility(View.GONE);
                            }else {
                                builder.binding.bookingConfirmationReturnPickUpLocation.setVisibility(View.VISIBLE);
                                builder.binding.bookingConfirmationReturnPickUpLocationText.setVisibility(View.VISIBLE);
                                // The return pickup name is read from the trip model, unlike the
                                // outbound name, which comes from the response.
                                itinerary = mobilityTripModel.getReturnPickUpPointName();
                                builder.binding.bookingConfirmationReturnPickUpLocationText.setText(itinerary);
                            }



                            // In a round trip the outbound pickup rows are only ever made visible
                            // here, never hidden, so with id 0 they keep whatever visibility they
                            // already had.
                            if (mobilityTripModel.getPickupPointID() != 0) {

                                builder.binding.bookingConfirmationPickUpLocation.setVisibility(View.VISIBLE);
                                builder.binding.bookingConfirmationPickUpLocationText.setVisibility(View.VISIBLE);
                                itinerary = bookingInfoModel.getPickupPointName();
                                builder.binding.bookingConfirmationPickUpLocationText.setText(itinerary);
                            }

                        }

                        // When the count is 0 or less, the adult text is not touched and keeps its
                        // layout value.
                        if (mobilityTripModel.getTotalAdults() > 0) {
                            itinerary = String.format("%s Adults", mobilityTripModel.getTotalAdults());
                            builder.binding.bookingConfirmationTravelerAdultText.setText(itinerary);
                        }
                        // Visible if either count is positive. A positive preference value
                        // replaces the model's count. For example, model 2 and preference 0 show
                        // "2 Children".
                        int totalChild = Integer.parseInt(builder.preferenceHelper.getChild_Count());
                        if (!(mobilityTripModel.getTotalChildren() > 0) && totalChild <= 0) {
                            builder.binding.bookingConfirmationTravelerChildText.setVisibility(View.INVISIBLE);
                        } else {
                            builder.binding.bookingConfirmationTravelerChildText.setVisibility(View.VISIBLE);

                            if (totalChild > 0) {
                                mobilityTripModel.setTotalChildren(totalChild);
                            }
                            itinerary = String.format("%s Children", mobilityTripModel.getTotalChildren());
                            builder.binding.bookingConfirmationTravelerChildText.setText(itinerary);
                        }

                        // Pending bank-transfer branch. builder.wovenDataModel comes from the
                        // "wovenPaymentModel" argument; without it the bank fields stay blank.
                        if (bookingInfoModel.getPaymentMethod() == 22 || builder.isFromWoven) {

                            WovenDataModel wov = builder.wovenDataModel;

                            builder.binding.bookingConfirmationTextView.setText("Pending Booking");
                            builder.binding.bookingConfirmationImage.setImageResource(R.drawable.warning_icon);

                            builder.binding.bookingPaymentConfirmationInfoLayout.setVisibility(View.VISIBLE);

                            String fullName = bookingInfoModel.getFullName();
                            //Append Bank Name Here
                            itinerary = String.format("Bank Name: %s", wov != null ? wov.getBankName() : "");
                            builder.binding.bookingMakePaymentDirectionBankName.setText(itinerary);

                            itinerary = String.format("Dear %s your reservation is successful. We await payment to complete the booking process. Please see payment and trip details below for your reference", fullName);
                            builder.binding.bookingConfirmationReservationTextView.setText(itinerary);

                            itinerary = String.format("Account Name: %s", wov != null ? wov.getAccountName() : "");
                            builder.binding.bookingMakePaymentDirectionAccountName.setText(itinerary);

                            itinerary = String.format("Account Number: %s", wov != null ? wov.getVnuban() : "");
                            builder.binding.bookingMakePaymentDirectionAccountNumber.setText(itinerary);
                            // ORs the underline flag into the current paint flags, so any flags
                            // already set are kept.
                            builder.binding.bookingMakePaymentDirectionAccountNumber.setPaintFlags(builder.binding.bookingMakePaymentDirectionAccountNumber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                            itinerary = String.format("Amount to Pay: %s %s", mobilityTripModel.getCurrency(), bookingInfoModel.getAmount());
                            builder.binding.bookingMakePaymentDirectionAmountToPay.setText(itinerary);

                            itinerary = String.format("Booking Ref Code: %s", bookingInfoModel.getBookingReferenceCode());
                            builder.binding.bookingMakePaymentDirectionReferenceDescription.setText(itinerary);


                            // The wait time from preferences is spliced into the notice, which is
                            // then shown fully upper-cased.
                            itinerary = "You need to make payment for this transaction within "
                                    + builder.preferenceHelper.getBookingConfirmationWaitlistTime()
                                    + "minutes. Your Reservation will be canceled automatically if payment is not received within this time frame. Thank you.";
                            builder.binding.bookingMakePaymentDirectionNotice.setText(itinerary.toUpperCase());

                        } else {
                            // Outside the pending branch, status 1 shows the success icon and
                            // title. Any other status shows the warning icon and leaves the title
                            // as the layout had it.
                            if (bookingInfoModel.getBookingStatus() == 1) {
                                builder.binding.bookingConfirmationImage.setImageResource(R.drawable.success_icon);
                                builder.binding.bookingPaymentConfirmationInfoLayout.setVisibility(View.GONE);
                                builder.binding.bookingConfirmationTextView.setText("Successful Booking");
                            } else {
                                builder.binding.bookingConfirmationImage.setImageResource(R.drawable.warning_icon);
                                builder.binding.bookingPaymentConfirmationInfoLayout.setVisibility(View.GONE);

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the info layout is revealed, holding whatever text it
                        // had, and the error message is shown as a red toast.
                        builder.binding.bookingConfirmationInfoLayout.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                        stopAnimLoading();
                        ToastUtils.showToast(e.getMessage(),
                                builder.appCompatActivity, R.color.material_red_700 );
                    }

                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                    }
                });
        
        
    }

    /**
     * Clears, then disposes the container. After this, a new bookingDetails call on the same
     * builder would have its subscription disposed as soon as it is added.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

    /**
     * Registered on the done button by bookingDetails, so a tap there opens the rating dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.booking_confirmation_done_button) {
            showRateNowDialog();
        }
    }

    /**
     * Copies the virtual account number only when a woven model was supplied; otherwise the call
     * does nothing.
     */
    public void copyWovenVirtualNumberToClipboard() {
        if (builder.wovenDataModel != null) {
            AppUtils.setClipboard(builder.appCompatActivity, builder.wovenDataModel.getVnuban());
        }
    }

    public void bookingDetails() {}


    /**
     * Holds every piece of state the loader reads. The loader keeps this instance, so the dialog
     * it creates later is stored here too.
     */
    public static class Builder implements View.OnClickListener {
        private MobilityBookingConfirmationBinding binding;
        private MobilityTripModel mobilityTripModel;
        private final CompositeDisposable compositeDisposable = new CompositeDisposable();
        private final AppCompatActivity appCompatActivity;
        private Bundle arguments;
        private WovenDataModel wovenDataModel;
        private AlertDialog dialog;
        private boolean isFromWoven;
        private final PreferenceHelper preferenceHelper;


        /**
         * The preference helper is fetched once, here, for the given activity.
         */
        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            preferenceHelper = PreferenceHelper.getInstance(this.appCompatActivity);
        }

        public Builder withMobilityTripModel(MobilityTripModel mobilityTripModel) {
            this.mobilityTripModel = mobilityTripModel;
            return this;
        }

        public Builder withBinding(MobilityBookingConfirmationBinding binding) {
            this.binding = binding;
            return this;
        }

        public BookingConfirmationLoader build() {
            return new BookingConfirmationLoader(this);
        }

        /**
         * Reads the woven payment model, the trip model and the isFromWoven flag from the bundle,
         * which must not be null. A missing trip model writes null over one set earlier, so order
         * against withMobilityTripModel matters.
         */
        public Builder withArguments(Bundle arguments) {
            this.arguments = arguments;
            this.wovenDataModel = (WovenDataModel) this.arguments
                    .getSerializable("wovenPaymentModel");
            this.mobilityTripModel = arguments.getParcelable("mobilityTripModel");
            this.isFromWoven = arguments
                    .getBoolean("isFromWoven", false);
            return this;
        }

        /**
         * Restarts the dashboard as a new, cleared task and finishes the activity, with neither
         * the slide transition nor the rating dialog that the loader's own handler uses.
         */
        @Override
        public void onClick(View action) {
            if (action.getId() == R.id.booking_confirmation_done_button) {
                Intent intent = new Intent(this.appCompatActivity, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.appCompatActivity.startActivity(intent);
                this.appCompatActivity.finish();
            }
        }
    }
}
