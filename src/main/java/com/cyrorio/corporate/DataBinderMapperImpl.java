/*
 * Maps Android layout resources to their data-binding classes, so an inflated view can be turned
 * into a typed ViewDataBinding. A static table turns each listed R.layout id into a local number
 * from 1 to 78. getDataBinder looks up that number, checks the root view's tag against the
 * expected "layout/<name>_0" string, and builds the matching BindingImpl; its switch is split
 * across two helper methods in blocks of 50. getLayoutId goes the other way, from a tag string to
 * an R.layout id, and convertBrIdToString names binding variable ids. All state is static, filled
 * once in static initializers and only read after that.
 */
package com.cyrorio.corporate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrorio.corporate.databinding.ActivityBookingStatusResultBindingImpl;
import com.cyrorio.corporate.databinding.ActivityMainNewBindingImpl;
import com.cyrorio.corporate.databinding.ActivityMobileMoneyBindingImpl;
import com.cyrorio.corporate.databinding.ActivityOnboardingBindingImpl;
import com.cyrorio.corporate.databinding.ActivityOtpVerificationNBindingImpl;
import com.cyrorio.corporate.databinding.ActivityPaymentFailedNewBindingImpl;
import com.cyrorio.corporate.databinding.ActivityPaymentModeRescheduleBindingImpl;
import com.cyrorio.corporate.databinding.ActivityPaymentSuccessfulBindingImpl;
import com.cyrorio.corporate.databinding.ActivityPickMeUpBindingImpl;
import com.cyrorio.corporate.databinding.ActivityRescheduleBookingBusBindingImpl;
import com.cyrorio.corporate.databinding.ActivityRescheduleBookingDateBindingImpl;
import com.cyrorio.corporate.databinding.ActivityRescheduleBookingRefcodeBindingImpl;
import com.cyrorio.corporate.databinding.ActivityRescheduleBookingSeatBindingImpl;
import com.cyrorio.corporate.databinding.ActivityTrackBusCheckBindingImpl;
import com.cyrorio.corporate.databinding.ActivityTripHistoryBindingImpl;
import com.cyrorio.corporate.databinding.ActivityTripHistoryDetailsBindingImpl;
import com.cyrorio.corporate.databinding.ActivityTripRatingNewBindingImpl;
import com.cyrorio.corporate.databinding.BillsAirtimeLayoutBindingImpl;
import com.cyrorio.corporate.databinding.BillsDataLayoutBindingImpl;
import com.cyrorio.corporate.databinding.BillsPaymentDashboardBindingImpl;
import com.cyrorio.corporate.databinding.BillsPaymentElectricityBindingImpl;
import com.cyrorio.corporate.databinding.BillsPaymentHistoryBindingImpl;
import com.cyrorio.corporate.databinding.BillsPaymentTvSubscriptionBindingImpl;
import com.cyrorio.corporate.databinding.BillsTransactionReviewLayoutBindingImpl;
import com.cyrorio.corporate.databinding.BottomDialogChooseHireServiceBindingImpl;
import com.cyrorio.corporate.databinding.BottomSheetBvnBindingImpl;
import com.cyrorio.corporate.databinding.BottomSheetCheckinStatusBindingImpl;
import com.cyrorio.corporate.databinding.BottomSheetLuggageAllowanceBindingImpl;
import com.cyrorio.corporate.databinding.BottomSheetStellasRedirectNotificationBindingImpl;
import com.cyrorio.corporate.databinding.BottomSheetWalletOnboardingBindingImpl;
import com.cyrorio.corporate.databinding.BottomsheetWalletOtpBindingImpl;
import com.cyrorio.corporate.databinding.FragmentAddMoneyBindingImpl;
import com.cyrorio.corporate.databinding.FragmentChangePasswordBindingImpl;
import com.cyrorio.corporate.databinding.FragmentCreatePasswordBindingImpl;
import com.cyrorio.corporate.databinding.FragmentDashBoardHomeGroupBindingImpl;
import com.cyrorio.corporate.databinding.FragmentProfileBindingImpl;
import com.cyrorio.corporate.databinding.FragmentRescheduledTripsBindingImpl;
import com.cyrorio.corporate.databinding.FragmentResetPasswordBindingImpl;
import com.cyrorio.corporate.databinding.FragmentSendMoneyBindingImpl;
import com.cyrorio.corporate.databinding.FragmentSuggestRouteBindingImpl;
import com.cyrorio.corporate.databinding.FragmentTransferConfirmationBindingImpl;
import com.cyrorio.corporate.databinding.FragmentTripRatingBindingImpl;
import com.cyrorio.corporate.databinding.FragmentTripRatingCommentBindingImpl;
import com.cyrorio.corporate.databinding.FragmentWalletHistoryBindingImpl;
import com.cyrorio.corporate.databinding.FragmentWalletHomeBindingImpl;
import com.cyrorio.corporate.databinding.ItemPickupListMapNewBindingImpl;
import com.cyrorio.corporate.databinding.ItemRatingReasonBindingImpl;
import com.cyrorio.corporate.databinding.ListItemBulletTextBindingImpl;
import com.cyrorio.corporate.databinding.LiteBottomSheetSearchTerminalBindingImpl;
import com.cyrorio.corporate.databinding.LiteLoadingDialogViewBindingImpl;
import com.cyrorio.corporate.databinding.LiteSearchTerminalBottomSheetBindingImpl;
import com.cyrorio.corporate.databinding.MobilityBookingConfirmationBindingImpl;
import com.cyrorio.corporate.databinding.MobilityCardPaymentBindingImpl;
import com.cyrorio.corporate.databinding.MobilityCheckBookingStatusBindingImpl;
import com.cyrorio.corporate.databinding.MobilityDashboardFrameLayoutBindingImpl;
import com.cyrorio.corporate.databinding.MobilityDashboardLayoutBindingImpl;
import com.cyrorio.corporate.databinding.MobilityDialogAddPassengerDetailsBindingImpl;
import com.cyrorio.corporate.databinding.MobilityForgotPasswordBindingImpl;
import com.cyrorio.corporate.databinding.MobilityFundWalletPaymentConfirmationLayoutBindingImpl;
import com.cyrorio.corporate.databinding.MobilityHireABusRequestBindingImpl;
import com.cyrorio.corporate.databinding.MobilityLoginBindingImpl;
import com.cyrorio.corporate.databinding.MobilityMobileMoneyBindingImpl;
import com.cyrorio.corporate.databinding.MobilityPassengerInformationBindingImpl;
import com.cyrorio.corporate.databinding.MobilityPayWithWalletBindingImpl;
import com.cyrorio.corporate.databinding.MobilityPickMeUpBindingImpl;
import com.cyrorio.corporate.databinding.MobilityPickUpBottomSheetDialogBindingImpl;
import com.cyrorio.corporate.databinding.MobilitySelectPaymentOptionBindingImpl;
import com.cyrorio.corporate.databinding.MobilitySignUpBindingImpl;
import com.cyrorio.corporate.databinding.MobilityStartBindingImpl;
import com.cyrorio.corporate.databinding.MobilityWalletEnterCardDetailsBindingImpl;
import com.cyrorio.corporate.databinding.MobilityWalletFundWalletBindingImpl;
import com.cyrorio.corporate.databinding.MobilityWalletSelectPaymentOptionBindingImpl;
import com.cyrorio.corporate.databinding.MobilityWalletSetupPinBindingImpl;
import com.cyrorio.corporate.databinding.MobilityWalletTransactionPinBindingImpl;
import com.cyrorio.corporate.databinding.MobilityWovenWalletFragmentBindingImpl;
import com.cyrorio.corporate.databinding.ProfileBottomsheetOptionsBindingImpl;
import com.cyrorio.corporate.databinding.SingleViewTripHistoryNewBindingImpl;
import com.cyrorio.corporate.databinding.TicketLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper, so the library calls these overrides rather
 * than application code. Adding a layout means four matching edits: a new LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that owns its block of 50, and a tag key in
 * InnerLayoutIdLookup. If any one of them is left out, that layout either gets no binding or fails
 * its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local ids run from 1 to 78 with no gaps, and 0 is deliberately left unused.
     * SparseIntArray.get returns 0 for a missing key, so a local id of 0 can only mean "layout not
     * handled here". Starting at 1 keeps that meaning unambiguous.
     */
    private static final int LAYOUT_ACTIVITYBOOKINGSTATUSRESULT = 1;

    private static final int LAYOUT_ACTIVITYMAINNEW = 2;

    private static final int LAYOUT_ACTIVITYMOBILEMONEY = 3;

    private static final int LAYOUT_ACTIVITYONBOARDING = 4;

    private static final int LAYOUT_ACTIVITYOTPVERIFICATIONN = 5;

    private static final int LAYOUT_ACTIVITYPAYMENTFAILEDNEW = 6;

    private static final int LAYOUT_ACTIVITYPAYMENTMODERESCHEDULE = 7;

    private static final int LAYOUT_ACTIVITYPAYMENTSUCCESSFUL = 8;

    private static final int LAYOUT_ACTIVITYPICKMEUP = 9;

    private static final int LAYOUT_ACTIVITYRESCHEDULEBOOKINGBUS = 10;

    private static final int LAYOUT_ACTIVITYRESCHEDULEBOOKINGDATE = 11;

    private static final int LAYOUT_ACTIVITYRESCHEDULEBOOKINGREFCODE = 12;

    private static final int LAYOUT_ACTIVITYRESCHEDULEBOOKINGSEAT = 13;

    private static final int LAYOUT_ACTIVITYTRACKBUSCHECK = 14;

    private static final int LAYOUT_ACTIVITYTRIPHISTORY = 15;

    private static final int LAYOUT_ACTIVITYTRIPHISTORYDETAILS = 16;

    private static final int LAYOUT_ACTIVITYTRIPRATINGNEW = 17;

    private static final int LAYOUT_BILLSAIRTIMELAYOUT = 18;

    private static final int LAYOUT_BILLSDATALAYOUT = 19;

    private static final int LAYOUT_BILLSPAYMENTDASHBOARD = 20;

    private static final int LAYOUT_BILLSPAYMENTELECTRICITY = 21;

    private static final int LAYOUT_BILLSPAYMENTHISTORY = 22;

    private static final int LAYOUT_BILLSPAYMENTTVSUBSCRIPTION = 23;

    private static final int LAYOUT_BILLSTRANSACTIONREVIEWLAYOUT = 24;

    private static final int LAYOUT_BOTTOMDIALOGCHOOSEHIRESERVICE = 25;

    private static final int LAYOUT_BOTTOMSHEETBVN = 26;

    private static final int LAYOUT_BOTTOMSHEETCHECKINSTATUS = 27;

    private static final int LAYOUT_BOTTOMSHEETLUGGAGEALLOWANCE = 28;

    private static final int LAYOUT_BOTTOMSHEETSTELLASREDIRECTNOTIFICATION = 29;

    private static final int LAYOUT_BOTTOMSHEETWALLETONBOARDING = 30;

    private static final int LAYOUT_BOTTOMSHEETWALLETOTP = 31;

    private static final int LAYOUT_FRAGMENTADDMONEY = 32;

    private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 33;

    private static final int LAYOUT_FRAGMENTCREATEPASSWORD = 34;

    private static final int LAYOUT_FRAGMENTDASHBOARDHOMEGROUP = 35;

    private static final int LAYOUT_FRAGMENTPROFILE = 36;

    private static final int LAYOUT_FRAGMENTRESCHEDULEDTRIPS = 37;

    private static final int LAYOUT_FRAGMENTRESETPASSWORD = 38;

    private static final int LAYOUT_FRAGMENTSENDMONEY = 39;

    private static final int LAYOUT_FRAGMENTSUGGESTROUTE = 40;

    private static final int LAYOUT_FRAGMENTTRANSFERCONFIRMATION = 41;

    private static final int LAYOUT_FRAGMENTTRIPRATING = 42;

    private static final int LAYOUT_FRAGMENTTRIPRATINGCOMMENT = 43;

    private static final int LAYOUT_FRAGMENTWALLETHISTORY = 44;

    private static final int LAYOUT_FRAGMENTWALLETHOME = 45;

    private static final int LAYOUT_ITEMPICKUPLISTMAPNEW = 46;

    private static final int LAYOUT_ITEMRATINGREASON = 47;

    private static final int LAYOUT_LISTITEMBULLETTEXT = 48;

    private static final int LAYOUT_LITEBOTTOMSHEETSEARCHTERMINAL = 49;

    /**
     * The value 50 is the last id in the first block: (50 - 1) / 50 = 0, so getDataBinder sends it
     * to internalGetViewDataBinding0. Renumbering the constants around this boundary also means
     * moving cases between the two helper methods.
     */
    private static final int LAYOUT_LITELOADINGDIALOGVIEW = 50;

    /**
     * The value 51 is the first id in the second block: (51 - 1) / 50 = 1, so its case lives in
     * internalGetViewDataBinding1, not in the first helper.
     */
    private static final int LAYOUT_LITESEARCHTERMINALBOTTOMSHEET = 51;

    private static final int LAYOUT_MOBILITYBOOKINGCONFIRMATION = 52;

    private static final int LAYOUT_MOBILITYCARDPAYMENT = 53;

    private static final int LAYOUT_MOBILITYCHECKBOOKINGSTATUS = 54;

    private static final int LAYOUT_MOBILITYDASHBOARDFRAMELAYOUT = 55;

    private static final int LAYOUT_MOBILITYDASHBOARDLAYOUT = 56;

    private static final int LAYOUT_MOBILITYDIALOGADDPASSENGERDETAILS = 57;

    private static final int LAYOUT_MOBILITYFORGOTPASSWORD = 58;

    private static final int LAYOUT_MOBILITYFUNDWALLETPAYMENTCONFIRMATIONLAYOUT = 59;

    private static final int LAYOUT_MOBILITYHIREABUSREQUEST = 60;

    private static final int LAYOUT_MOBILITYLOGIN = 61;

    private static final int LAYOUT_MOBILITYMOBILEMONEY = 62;

    private static final int LAYOUT_MOBILITYPASSENGERINFORMATION = 63;

    private static final int LAYOUT_MOBILITYPAYWITHWALLET = 64;

    private static final int LAYOUT_MOBILITYPICKMEUP = 65;

    private static final int LAYOUT_MOBILITYPICKUPBOTTOMSHEETDIALOG = 66;

    private static final int LAYOUT_MOBILITYSELECTPAYMENTOPTION = 67;

    private static final int LAYOUT_MOBILITYSIGNUP = 68;

    private static final int LAYOUT_MOBILITYSTART = 69;

    private static final int LAYOUT_MOBILITYWALLETENTERCARDDETAILS = 70;

    private static final int LAYOUT_MOBILITYWALLETFUNDWALLET = 71;

    private static final int LAYOUT_MOBILITYWALLETSELECTPAYMENTOPTION = 72;

    private static final int LAYOUT_MOBILITYWALLETSETUPPIN = 73;

    private static final int LAYOUT_MOBILITYWALLETTRANSACTIONPIN = 74;

    private static final int LAYOUT_MOBILITYWOVENWALLETFRAGMENT = 75;

    private static final int LAYOUT_PROFILEBOTTOMSHEETOPTIONS = 76;

    private static final int LAYOUT_SINGLEVIEWTRIPHISTORYNEW = 77;

    /**
     * The highest local id is 78, which equals the capacity given to both lookup tables. It still
     * falls in block 1, because (78 - 1) / 50 = 1. A 101st layout would produce block 2, which
     * getDataBinder has no case for.
     */
    private static final int LAYOUT_TICKETLAYOUT = 78;

    /**
     * Keyed by the app's R.layout resource id, with the local LAYOUT_ constant as the value.
     * Initial capacity 78 matches the number of puts below, so the table is sized once. It is
     * written only in the static block that follows and only read after that.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

    static {
        // Each put pairs one resource id with its constant. If two layouts were mapped to the same
        // constant, both would reach the same case and one of them would fail its tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_status_result, LAYOUT_ACTIVITYBOOKINGSTATUSRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_money, LAYOUT_ACTIVITYMOBILEMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification_n, LAYOUT_ACTIVITYOTPVERIFICATIONN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_failed_new, LAYOUT_ACTIVITYPAYMENTFAILEDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_mode_reschedule, LAYOUT_ACTIVITYPAYMENTMODERESCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_successful, LAYOUT_ACTIVITYPAYMENTSUCCESSFUL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_me_up, LAYOUT_ACTIVITYPICKMEUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reschedule_booking_bus, LAYOUT_ACTIVITYRESCHEDULEBOOKINGBUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reschedule_booking_date, LAYOUT_ACTIVITYRESCHEDULEBOOKINGDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reschedule_booking_refcode, LAYOUT_ACTIVITYRESCHEDULEBOOKINGREFCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reschedule_booking_seat, LAYOUT_ACTIVITYRESCHEDULEBOOKINGSEAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_bus_check, LAYOUT_ACTIVITYTRACKBUSCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_history, LAYOUT_ACTIVITYTRIPHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_history_details, LAYOUT_ACTIVITYTRIPHISTORYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_rating_new, LAYOUT_ACTIVITYTRIPRATINGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_airtime_layout, LAYOUT_BILLSAIRTIMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_data_layout, LAYOUT_BILLSDATALAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_payment_dashboard, LAYOUT_BILLSPAYMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_payment_electricity, LAYOUT_BILLSPAYMENTELECTRICITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_payment_history, LAYOUT_BILLSPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_payment_tv_subscription, LAYOUT_BILLSPAYMENTTVSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_transaction_review_layout, LAYOUT_BILLSTRANSACTIONREVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_choose_hire_service, LAYOUT_BOTTOMDIALOGCHOOSEHIRESERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_bvn, LAYOUT_BOTTOMSHEETBVN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_checkin_status, LAYOUT_BOTTOMSHEETCHECKINSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_luggage_allowance, LAYOUT_BOTTOMSHEETLUGGAGEALLOWANCE);
        // Like the other entries, this mapping only routes the id. Whether a view is accepted is
        // still decided by the exact tag string in the matching case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_stellas_redirect_notification, LAYOUT_BOTTOMSHEETSTELLASREDIRECTNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_wallet_onboarding, LAYOUT_BOTTOMSHEETWALLETONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_wallet_otp, LAYOUT_BOTTOMSHEETWALLETOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_money, LAYOUT_FRAGMENTADDMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_password, LAYOUT_FRAGMENTCREATEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dash_board_home_group, LAYOUT_FRAGMENTDASHBOARDHOMEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rescheduled_trips, LAYOUT_FRAGMENTRESCHEDULEDTRIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_money, LAYOUT_FRAGMENTSENDMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggest_route, LAYOUT_FRAGMENTSUGGESTROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_confirmation, LAYOUT_FRAGMENTTRANSFERCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_rating, LAYOUT_FRAGMENTTRIPRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_rating_comment, LAYOUT_FRAGMENTTRIPRATINGCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_history, LAYOUT_FRAGMENTWALLETHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_home, LAYOUT_FRAGMENTWALLETHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pickup_list_map_new, LAYOUT_ITEMPICKUPLISTMAPNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating_reason, LAYOUT_ITEMRATINGREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bullet_text, LAYOUT_LISTITEMBULLETTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lite_bottom_sheet_search_terminal, LAYOUT_LITEBOTTOMSHEETSEARCHTERMINAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lite_loading_dialog_view, LAYOUT_LITELOADINGDIALOGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lite_search_terminal_bottom_sheet, LAYOUT_LITESEARCHTERMINALBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_booking_confirmation, LAYOUT_MOBILITYBOOKINGCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_card_payment, LAYOUT_MOBILITYCARDPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_check_booking_status, LAYOUT_MOBILITYCHECKBOOKINGSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_dashboard_frame_layout, LAYOUT_MOBILITYDASHBOARDFRAMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_dashboard_layout, LAYOUT_MOBILITYDASHBOARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_dialog_add_passenger_details, LAYOUT_MOBILITYDIALOGADDPASSENGERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_forgot_password, LAYOUT_MOBILITYFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_fund_wallet_payment_confirmation_layout, LAYOUT_MOBILITYFUNDWALLETPAYMENTCONFIRMATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_hire_a_bus_request, LAYOUT_MOBILITYHIREABUSREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_login, LAYOUT_MOBILITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_mobile_money, LAYOUT_MOBILITYMOBILEMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_passenger_information, LAYOUT_MOBILITYPASSENGERINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_pay_with_wallet, LAYOUT_MOBILITYPAYWITHWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_pick_me_up, LAYOUT_MOBILITYPICKMEUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_pick_up_bottom_sheet_dialog, LAYOUT_MOBILITYPICKUPBOTTOMSHEETDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_select_payment_option, LAYOUT_MOBILITYSELECTPAYMENTOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_sign_up, LAYOUT_MOBILITYSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_start, LAYOUT_MOBILITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_wallet_enter_card_details, LAYOUT_MOBILITYWALLETENTERCARDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_wallet_fund_wallet, LAYOUT_MOBILITYWALLETFUNDWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_wallet_select_payment_option, LAYOUT_MOBILITYWALLETSELECTPAYMENTOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_wallet_setup_pin, LAYOUT_MOBILITYWALLETSETUPPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_wallet_transaction_pin, LAYOUT_MOBILITYWALLETTRANSACTIONPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobility_woven_wallet_fragment, LAYOUT_MOBILITYWOVENWALLETFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_bottomsheet_options, LAYOUT_PROFILEBOTTOMSHEETOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_view_trip_history_new, LAYOUT_SINGLEVIEWTRIPHISTORYNEW);
        // Last entry, giving 78 puts in total. Any layout missing from this block makes
        // getDataBinder return null for views of that layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_layout, LAYOUT_TICKETLAYOUT);
    }

    /**
     * Turns one inflated root view into its binding. It either returns a new BindingImpl, returns
     * null for a layout it does not know, or throws when the view's tag is missing or wrong.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalLayoutId) {
        // internalLayoutId is an R.layout resource id. An id that was never put into the table
        // yields 0, not an exception.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalLayoutId);
        // Only listed layouts (local ids 1 to 78) go on to the tag check. Any other id skips
        // straight to the final return null.
        if(localizedLayoutId > 0) {
            // The tag carries the layout name the view was inflated from. It is compared with the
            // expected string in each case before any binding object is built.
            final Object tag = view.getTag();
            // A listed layout whose root view has no tag is treated as an error, not as "unknown".
            // The RuntimeException is thrown before dispatch, so neither helper ever receives a
            // null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Splits the 78 cases into blocks of 50 by integer division. For example, id 1 gives 0
            // / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 78 gives 77 / 50
            // = 1. Because the ids only go up to 78, only blocks 0 and 1 can occur.
            switch((localizedLayoutId-1)/50) {
                // Block 0 covers local ids 1 to 50, from the booking status result layout through
                // the loading dialog layout.
                case 0:
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                // Block 1 covers local ids 51 to 78, from lite_search_terminal_bottom_sheet
                // through ticket_layout.
                case 1:
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
            }
        }
        // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, and also when the
        // block switch finds no case. With ids capped at 78, the second situation does not arise.
        return null;
    }

    /**
     * Handles local ids 1 to 50. Each case accepts exactly one tag string, builds the matching
     * BindingImpl from the component and the view, and otherwise throws IllegalArgumentException
     * naming the layout and the tag it received.
     */
    private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // The case labels are the LAYOUT_ constants, so the switch is keyed by local id, not by
        // resource id.
        switch(localizedLayoutId) {
            // Every case has the same shape, shown here. It accepts the tag only on an exact,
            // case-sensitive string match with equals, called on the literal so that a non-String
            // tag simply fails to match.
            case  LAYOUT_ACTIVITYBOOKINGSTATUSRESULT: {
                // The expected tag is "layout/" plus the resource file name plus "_0". The key for
                // the same layout in InnerLayoutIdLookup must be exactly the same string, or
                // getLayoutId and getDataBinder will disagree.
                if ("layout/activity_booking_status_result_0".equals(tag)) {
                    return new ActivityBookingStatusResultBindingImpl(component, view);
                }
                // The message includes the tag that was actually found. For example, a view tagged
                // "layout/activity_main_new_0" arriving here produces "The tag for
                // activity_booking_status_result is invalid. Received:
                // layout/activity_main_new_0".
                throw new IllegalArgumentException("The tag for activity_booking_status_result is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAINNEW: {
                if ("layout/activity_main_new_0".equals(tag)) {
                    return new ActivityMainNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMOBILEMONEY: {
                if ("layout/activity_mobile_money_0".equals(tag)) {
                    return new ActivityMobileMoneyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mobile_money is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONBOARDING: {
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new ActivityOnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOTPVERIFICATIONN: {
                if ("layout/activity_otp_verification_n_0".equals(tag)) {
                    return new ActivityOtpVerificationNBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_otp_verification_n is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYMENTFAILEDNEW: {
                if ("layout/activity_payment_failed_new_0".equals(tag)) {
                    return new ActivityPaymentFailedNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_failed_new is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYMENTMODERESCHEDULE: {
                if ("layout/activity_payment_mode_reschedule_0".equals(tag)) {
                    return new ActivityPaymentModeRescheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_mode_reschedule is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYMENTSUCCESSFUL: {
                if ("layout/activity_payment_successful_0".equals(tag)) {
                    return new ActivityPaymentSuccessfulBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_successful is invalid. Received: " + tag);
            }
            // This layout is separate from mobility_pick_me_up, which has id 65 and sits in the
            // other helper. A view inflated from one layout and looked up under the other's
            // resource id fails this tag check.
            case  LAYOUT_ACTIVITYPICKMEUP: {
                if ("layout/activity_pick_me_up_0".equals(tag)) {
                    return new ActivityPickMeUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pick_me_up is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRESCHEDULEBOOKINGBUS: {
                if ("layout/activity_reschedule_booking_bus_0".equals(tag)) {
                    return new ActivityRescheduleBookingBusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reschedule_booking_bus is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRESCHEDULEBOOKINGDATE: {
                if ("layout/activity_reschedule_booking_date_0".equals(tag)) {
                    return new ActivityRescheduleBookingDateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reschedule_booking_date is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRESCHEDULEBOOKINGREFCODE: {
                if ("layout/activity_reschedule_booking_refcode_0".equals(tag)) {
                    return new ActivityRescheduleBookingRefcodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reschedule_booking_refcode is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRESCHEDULEBOOKINGSEAT: {
                if ("layout/activity_reschedule_booking_seat_0".equals(tag)) {
                    return new ActivityRescheduleBookingSeatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reschedule_booking_seat is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRACKBUSCHECK: {
                if ("layout/activity_track_bus_check_0".equals(tag)) {
                    return new ActivityTrackBusCheckBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_track_bus_check is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRIPHISTORY: {
                if ("layout/activity_trip_history_0".equals(tag)) {
                    return new ActivityTripHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_trip_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRIPHISTORYDETAILS: {
                if ("layout/activity_trip_history_details_0".equals(tag)) {
                    return new ActivityTripHistoryDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_trip_history_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRIPRATINGNEW: {
                if ("layout/activity_trip_rating_new_0".equals(tag)) {
                    return new ActivityTripRatingNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_trip_rating_new is invalid. Received: " + tag);
            }
            case  LAYOUT_BILLSAIRTIMELAYOUT: {
                if ("layout/bills_airtime_layout_0".equals(tag)) {
                    return new BillsAirtimeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bills_airtime_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BILLSDATALAYOUT: {
                if ("layout/bills_data_layout_0".equals(tag)) {
                    return new BillsDataLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bills_data_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BILLSPAYMENTDASHBOARD: {
                if ("layout/bills_payment_dashboard_0".equals(tag)) {
                    return new BillsPaymentDashboardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bills_payment_dashboard is invalid. Received: " + tag);
            }
            case  LAYOUT_BILLSPAYMENTELECTRICITY: {
                if ("layout/bills_payment_electricity_0".equals(tag)) {
                    return new BillsPaymentElectricityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bills_payment_electricity is invalid. Received: " + tag);
            }
            case  LAYOUT_BILLSPAYMENTHISTORY: {
                if ("layout/bills_payment_history_0".equals(tag)) {
                    return new BillsPaymentHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bills_payment_history is invalid. Received: " + tag);
            }
            case  LAYOUT_BILLSPAYMENTTVSUBSCRIPTION: {
                if ("layout/bills_payment_tv_subscription_0".equals(tag)) {
                    return new BillsPaymentTvSubscriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bills_payment_tv_subscription is invalid. Received: " + tag);
            }
            case  LAYOUT_BILLSTRANSACTIONREVIEWLAYOUT: {
                if ("layout/bills_transaction_review_layout_0".equals(tag)) {
                    return new BillsTransactionReviewLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bills_transaction_review_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMDIALOGCHOOSEHIRESERVICE: {
                if ("layout/bottom_dialog_choose_hire_service_0".equals(tag)) {
                    return new BottomDialogChooseHireServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_dialog_choose_hire_service is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETBVN: {
                if ("layout/bottom_sheet_bvn_0".equals(tag)) {
                    return new BottomSheetBvnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_bvn is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETCHECKINSTATUS: {
                if ("layout/bottom_sheet_checkin_status_0".equals(tag)) {
                    return new BottomSheetCheckinStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_checkin_status is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETLUGGAGEALLOWANCE: {
                if ("layout/bottom_sheet_luggage_allowance_0".equals(tag)) {
                    return new BottomSheetLuggageAllowanceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_luggage_allowance is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETSTELLASREDIRECTNOTIFICATION: {
                if ("layout/bottom_sheet_stellas_redirect_notification_0".equals(tag)) {
                    return new BottomSheetStellasRedirectNotificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_stellas_redirect_notification is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETWALLETONBOARDING: {
                if ("layout/bottom_sheet_wallet_onboarding_0".equals(tag)) {
                    return new BottomSheetWalletOnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_wallet_onboarding is invalid. Received: " + tag);
            }
            // The constant spells the name as BOTTOMSHEET, but the resource and the tag use
            // "bottomsheet_wallet_otp", with no underscore between bottom and sheet. The tag
            // literal must follow the resource name, not the constant's spelling.
            case  LAYOUT_BOTTOMSHEETWALLETOTP: {
                if ("layout/bottomsheet_wallet_otp_0".equals(tag)) {
                    return new BottomsheetWalletOtpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_wallet_otp is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDMONEY: {
                if ("layout/fragment_add_money_0".equals(tag)) {
                    return new FragmentAddMoneyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_money is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
                if ("layout/fragment_change_password_0".equals(tag)) {
                    return new FragmentChangePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATEPASSWORD: {
                if ("layout/fragment_create_password_0".equals(tag)) {
                    return new FragmentCreatePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDASHBOARDHOMEGROUP: {
                if ("layout/fragment_dash_board_home_group_0".equals(tag)) {
                    return new FragmentDashBoardHomeGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dash_board_home_group is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILE: {
                if ("layout/fragment_profile_0".equals(tag)) {
                    return new FragmentProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRESCHEDULEDTRIPS: {
                if ("layout/fragment_rescheduled_trips_0".equals(tag)) {
                    return new FragmentRescheduledTripsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rescheduled_trips is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRESETPASSWORD: {
                if ("layout/fragment_reset_password_0".equals(tag)) {
                    return new FragmentResetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSENDMONEY: {
                if ("layout/fragment_send_money_0".equals(tag)) {
                    return new FragmentSendMoneyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_send_money is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSUGGESTROUTE: {
                if ("layout/fragment_suggest_route_0".equals(tag)) {
                    return new FragmentSuggestRouteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_suggest_route is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRANSFERCONFIRMATION: {
                if ("layout/fragment_transfer_confirmation_0".equals(tag)) {
                    return new FragmentTransferConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transfer_confirmation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRIPRATING: {
                if ("layout/fragment_trip_rating_0".equals(tag)) {
                    return new FragmentTripRatingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trip_rating is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRIPRATINGCOMMENT: {
                if ("layout/fragment_trip_rating_comment_0".equals(tag)) {
                    return new FragmentTripRatingCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trip_rating_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWALLETHISTORY: {
                if ("layout/fragment_wallet_history_0".equals(tag)) {
                    return new FragmentWalletHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet_history is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWALLETHOME: {
                if ("layout/fragment_wallet_home_0".equals(tag)) {
                    return new FragmentWalletHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet_home is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPICKUPLISTMAPNEW: {
                if ("layout/item_pickup_list_map_new_0".equals(tag)) {
                    return new ItemPickupListMapNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pickup_list_map_new is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRATINGREASON: {
                if ("layout/item_rating_reason_0".equals(tag)) {
                    return new ItemRatingReasonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rating_reason is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMBULLETTEXT: {
                if ("layout/list_item_bullet_text_0".equals(tag)) {
                    return new ListItemBulletTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_bullet_text is invalid. Received: " + tag);
            }
            // This layout is different from lite_search_terminal_bottom_sheet, which has id 51 and
            // sits in block 1. The two names use the same words in a different order, so the tag
            // strings are not interchangeable.
            case  LAYOUT_LITEBOTTOMSHEETSEARCHTERMINAL: {
                if ("layout/lite_bottom_sheet_search_terminal_0".equals(tag)) {
                    return new LiteBottomSheetSearchTerminalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lite_bottom_sheet_search_terminal is invalid. Received: " + tag);
            }
            // Local id 50, the last case this helper handles. A layout placed after it in
            // numbering must go into internalGetViewDataBinding1.
            case  LAYOUT_LITELOADINGDIALOGVIEW: {
                if ("layout/lite_loading_dialog_view_0".equals(tag)) {
                    return new LiteLoadingDialogViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lite_loading_dialog_view is invalid. Received: " + tag);
            }
        }
        // getDataBinder sends only ids 1 to 50 here, and each of them has a case above. So this
        // line is reached only if a call passes an id outside that range.
        return null;
    }

    /**
     * Handles local ids 51 to 78 with the same accept-or-throw pattern as
     * internalGetViewDataBinding0. Keeping them apart means neither switch grows past 50 cases.
     */
    private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Local id 51, the first case of block 1. It matches the 50 / 50 = 1 result computed
            // in getDataBinder.
            case  LAYOUT_LITESEARCHTERMINALBOTTOMSHEET: {
                if ("layout/lite_search_terminal_bottom_sheet_0".equals(tag)) {
                    return new LiteSearchTerminalBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lite_search_terminal_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYBOOKINGCONFIRMATION: {
                if ("layout/mobility_booking_confirmation_0".equals(tag)) {
                    return new MobilityBookingConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_booking_confirmation is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYCARDPAYMENT: {
                if ("layout/mobility_card_payment_0".equals(tag)) {
                    return new MobilityCardPaymentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_card_payment is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYCHECKBOOKINGSTATUS: {
                if ("layout/mobility_check_booking_status_0".equals(tag)) {
                    return new MobilityCheckBookingStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_check_booking_status is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYDASHBOARDFRAMELAYOUT: {
                if ("layout/mobility_dashboard_frame_layout_0".equals(tag)) {
                    return new MobilityDashboardFrameLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_dashboard_frame_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYDASHBOARDLAYOUT: {
                if ("layout/mobility_dashboard_layout_0".equals(tag)) {
                    return new MobilityDashboardLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_dashboard_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYDIALOGADDPASSENGERDETAILS: {
                if ("layout/mobility_dialog_add_passenger_details_0".equals(tag)) {
                    return new MobilityDialogAddPassengerDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_dialog_add_passenger_details is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYFORGOTPASSWORD: {
                if ("layout/mobility_forgot_password_0".equals(tag)) {
                    return new MobilityForgotPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_forgot_password is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYFUNDWALLETPAYMENTCONFIRMATIONLAYOUT: {
                if ("layout/mobility_fund_wallet_payment_confirmation_layout_0".equals(tag)) {
                    return new MobilityFundWalletPaymentConfirmationLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_fund_wallet_payment_confirmation_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYHIREABUSREQUEST: {
                if ("layout/mobility_hire_a_bus_request_0".equals(tag)) {
                    return new MobilityHireABusRequestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_hire_a_bus_request is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYLOGIN: {
                if ("layout/mobility_login_0".equals(tag)) {
                    return new MobilityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_login is invalid. Received: " + tag);
            }
            // Separate from activity_mobile_money, which has id 3 in block 0. Each layout has its
            // own tag string and its own BindingImpl class, so a view from one cannot be bound
            // through the other.
            case  LAYOUT_MOBILITYMOBILEMONEY: {
                if ("layout/mobility_mobile_money_0".equals(tag)) {
                    return new MobilityMobileMoneyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_mobile_money is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYPASSENGERINFORMATION: {
                if ("layout/mobility_passenger_information_0".equals(tag)) {
                    return new MobilityPassengerInformationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_passenger_information is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYPAYWITHWALLET: {
                if ("layout/mobility_pay_with_wallet_0".equals(tag)) {
                    return new MobilityPayWithWalletBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_pay_with_wallet is invalid. Received: " + tag);
            }
            // The twin of activity_pick_me_up at id 9. Here the tag must read
            // "layout/mobility_pick_me_up_0".
            case  LAYOUT_MOBILITYPICKMEUP: {
                if ("layout/mobility_pick_me_up_0".equals(tag)) {
                    return new MobilityPickMeUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_pick_me_up is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYPICKUPBOTTOMSHEETDIALOG: {
                if ("layout/mobility_pick_up_bottom_sheet_dialog_0".equals(tag)) {
                    return new MobilityPickUpBottomSheetDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_pick_up_bottom_sheet_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYSELECTPAYMENTOPTION: {
                if ("layout/mobility_select_payment_option_0".equals(tag)) {
                    return new MobilitySelectPaymentOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_select_payment_option is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYSIGNUP: {
                if ("layout/mobility_sign_up_0".equals(tag)) {
                    return new MobilitySignUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_sign_up is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYSTART: {
                if ("layout/mobility_start_0".equals(tag)) {
                    return new MobilityStartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_start is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYWALLETENTERCARDDETAILS: {
                if ("layout/mobility_wallet_enter_card_details_0".equals(tag)) {
                    return new MobilityWalletEnterCardDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_wallet_enter_card_details is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYWALLETFUNDWALLET: {
                if ("layout/mobility_wallet_fund_wallet_0".equals(tag)) {
                    return new MobilityWalletFundWalletBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_wallet_fund_wallet is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYWALLETSELECTPAYMENTOPTION: {
                if ("layout/mobility_wallet_select_payment_option_0".equals(tag)) {
                    return new MobilityWalletSelectPaymentOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_wallet_select_payment_option is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYWALLETSETUPPIN: {
                if ("layout/mobility_wallet_setup_pin_0".equals(tag)) {
                    return new MobilityWalletSetupPinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_wallet_setup_pin is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYWALLETTRANSACTIONPIN: {
                if ("layout/mobility_wallet_transaction_pin_0".equals(tag)) {
                    return new MobilityWalletTransactionPinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_wallet_transaction_pin is invalid. Received: " + tag);
            }
            case  LAYOUT_MOBILITYWOVENWALLETFRAGMENT: {
                if ("layout/mobility_woven_wallet_fragment_0".equals(tag)) {
                    return new MobilityWovenWalletFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mobility_woven_wallet_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PROFILEBOTTOMSHEETOPTIONS: {
                if ("layout/profile_bottomsheet_options_0".equals(tag)) {
                    return new ProfileBottomsheetOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_bottomsheet_options is invalid. Received: " + tag);
            }
            case  LAYOUT_SINGLEVIEWTRIPHISTORYNEW: {
                if ("layout/single_view_trip_history_new_0".equals(tag)) {
                    return new SingleViewTripHistoryNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for single_view_trip_history_new is invalid. Received: " + tag);
            }
            // Local id 78, the highest id in use and the last case of block 1.
            case  LAYOUT_TICKETLAYOUT: {
                if ("layout/ticket_layout_0".equals(tag)) {
                    return new TicketLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ticket_layout is invalid. Received: " + tag);
            }
        }
        // Ids 51 to 78 are all covered above, so the fall-through null is reached only for an id
        // outside that range.
        return null;
    }

    /**
     * Overload for a layout whose root consists of several views. It reads only the first view's
     * tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalLayoutId) {
        // A null or empty array returns null before the table is consulted, so views[0] below
        // always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same resource-id-to-local-id table as the single-view overload. Unknown ids
        // again give 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalLayoutId);
        // For a listed layout the tag rule is the same as before: the first view must carry a
        // non-null tag.
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected. The tags of the remaining views are never read here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout in this table has a multi-view case. So once the tag check passes, or when the
        // layout is unknown, the result is null.
        return null;
    }

    /**
     * The reverse of the tag check in getDataBinder: it turns a tag string back into the R.layout
     * id it was keyed under.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched. As in the forward table, 0 is the "not
        // found" value.
        if (tag == null) {
            return 0;
        }
        // This is the first access to InnerLayoutIdLookup, so the nested class is loaded and its
        // static block run here, as the Java language guarantees. For example,
        // "layout/mobility_login_0" yields R.layout.mobility_login.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for an unknown key. That is mapped to 0 instead of being
        // unboxed, which would throw a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name through InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is present, mapped to "_all". For any other id SparseArray.get returns null,
        // and that null is passed straight back to the caller.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists other mappers that the binding library should also consult, alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Creates a new instance of the base adapters mapper on each call. Nothing is cached in
        // this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder class. Its static table is built only when convertBrIdToString first reads
     * sKeys, not when DataBinderMapperImpl itself loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 matches the single entry put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only variable id this mapper can name.
            sKeys.put(0, "_all");
        }
    }

    /**
     * A nested holder for the tag-to-resource map. Java runs its static block on first use in
     * getLayoutId, so apps that never call getLayoutId never build the 78 entries.
     */
    private static class InnerLayoutIdLookup {
        /**
         * With an initial capacity of 78, HashMap rounds its table up to 128 slots. At the default
         * load factor of 0.75 the resize threshold is 96, so the 78 puts below never trigger a
         * resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

        static {
            // The key is the same tag string that internalGetViewDataBinding0 accepts for this
            // layout, and the value is its R.layout id. The pair must stay in step with the
            // matching case.
            sKeys.put("layout/activity_booking_status_result_0", com.cyrorio.corporate.R.layout.activity_booking_status_result);
            sKeys.put("layout/activity_main_new_0", com.cyrorio.corporate.R.layout.activity_main_new);
            sKeys.put("layout/activity_mobile_money_0", com.cyrorio.corporate.R.layout.activity_mobile_money);
            sKeys.put("layout/activity_onboarding_0", com.cyrorio.corporate.R.layout.activity_onboarding);
            sKeys.put("layout/activity_otp_verification_n_0", com.cyrorio.corporate.R.layout.activity_otp_verification_n);
            sKeys.put("layout/activity_payment_failed_new_0", com.cyrorio.corporate.R.layout.activity_payment_failed_new);
            sKeys.put("layout/activity_payment_mode_reschedule_0", com.cyrorio.corporate.R.layout.activity_payment_mode_reschedule);
            sKeys.put("layout/activity_payment_successful_0", com.cyrorio.corporate.R.layout.activity_payment_successful);
            sKeys.put("layout/activity_pick_me_up_0", com.cyrorio.corporate.R.layout.activity_pick_me_up);
            sKeys.put("layout/activity_reschedule_booking_bus_0", com.cyrorio.corporate.R.layout.activity_reschedule_booking_bus);
            sKeys.put("layout/activity_reschedule_booking_date_0", com.cyrorio.corporate.R.layout.activity_reschedule_booking_date);
            sKeys.put("layout/activity_reschedule_booking_refcode_0", com.cyrorio.corporate.R.layout.activity_reschedule_booking_refcode);
            sKeys.put("layout/activity_reschedule_booking_seat_0", com.cyrorio.corporate.R.layout.activity_reschedule_booking_seat);
            sKeys.put("layout/activity_track_bus_check_0", com.cyrorio.corporate.R.layout.activity_track_bus_check);
            sKeys.put("layout/activity_trip_history_0", com.cyrorio.corporate.R.layout.activity_trip_history);
            sKeys.put("layout/activity_trip_history_details_0", com.cyrorio.corporate.R.layout.activity_trip_history_details);
            sKeys.put("layout/activity_trip_rating_new_0", com.cyrorio.corporate.R.layout.activity_trip_rating_new);
            sKeys.put("layout/bills_airtime_layout_0", com.cyrorio.corporate.R.layout.bills_airtime_layout);
            sKeys.put("layout/bills_data_layout_0", com.cyrorio.corporate.R.layout.bills_data_layout);
            sKeys.put("layout/bills_payment_dashboard_0", com.cyrorio.corporate.R.layout.bills_payment_dashboard);
            sKeys.put("layout/bills_payment_electricity_0", com.cyrorio.corporate.R.layout.bills_payment_electricity);
            sKeys.put("layout/bills_payment_history_0", com.cyrorio.corporate.R.layout.bills_payment_history);
            sKeys.put("layout/bills_payment_tv_subscription_0", com.cyrorio.corporate.R.layout.bills_payment_tv_subscription);
            sKeys.put("layout/bills_transaction_review_layout_0", com.cyrorio.corporate.R.layout.bills_transaction_review_layout);
            sKeys.put("layout/bottom_dialog_choose_hire_service_0", com.cyrorio.corporate.R.layout.bottom_dialog_choose_hire_service);
            sKeys.put("layout/bottom_sheet_bvn_0", com.cyrorio.corporate.R.layout.bottom_sheet_bvn);
            sKeys.put("layout/bottom_sheet_checkin_status_0", com.cyrorio.corporate.R.layout.bottom_sheet_checkin_status);
            sKeys.put("layout/bottom_sheet_luggage_allowance_0", com.cyrorio.corporate.R.layout.bottom_sheet_luggage_allowance);
            sKeys.put("layout/bottom_sheet_stellas_redirect_notification_0", com.cyrorio.corporate.R.layout.bottom_sheet_stellas_redirect_notification);
            sKeys.put("layout/bottom_sheet_wallet_onboarding_0", com.cyrorio.corporate.R.layout.bottom_sheet_wallet_onboarding);
            sKeys.put("layout/bottomsheet_wallet_otp_0", com.cyrorio.corporate.R.layout.bottomsheet_wallet_otp);
            sKeys.put("layout/fragment_add_money_0", com.cyrorio.corporate.R.layout.fragment_add_money);
            sKeys.put("layout/fragment_change_password_0", com.cyrorio.corporate.R.layout.fragment_change_password);
            sKeys.put("layout/fragment_create_password_0", com.cyrorio.corporate.R.layout.fragment_create_password);
            sKeys.put("layout/fragment_dash_board_home_group_0", com.cyrorio.corporate.R.layout.fragment_dash_board_home_group);
            sKeys.put("layout/fragment_profile_0", com.cyrorio.corporate.R.layout.fragment_profile);
            sKeys.put("layout/fragment_rescheduled_trips_0", com.cyrorio.corporate.R.layout.fragment_rescheduled_trips);
            sKeys.put("layout/fragment_reset_password_0", com.cyrorio.corporate.R.layout.fragment_reset_password);
            sKeys.put("layout/fragment_send_money_0", com.cyrorio.corporate.R.layout.fragment_send_money);
            sKeys.put("layout/fragment_suggest_route_0", com.cyrorio.corporate.R.layout.fragment_suggest_route);
            sKeys.put("layout/fragment_transfer_confirmation_0", com.cyrorio.corporate.R.layout.fragment_transfer_confirmation);
            sKeys.put("layout/fragment_trip_rating_0", com.cyrorio.corporate.R.layout.fragment_trip_rating);
            sKeys.put("layout/fragment_trip_rating_comment_0", com.cyrorio.corporate.R.layout.fragment_trip_rating_comment);
            sKeys.put("layout/fragment_wallet_history_0", com.cyrorio.corporate.R.layout.fragment_wallet_history);
            sKeys.put("layout/fragment_wallet_home_0", com.cyrorio.corporate.R.layout.fragment_wallet_home);
            sKeys.put("layout/item_pickup_list_map_new_0", com.cyrorio.corporate.R.layout.item_pickup_list_map_new);
            sKeys.put("layout/item_rating_reason_0", com.cyrorio.corporate.R.layout.item_rating_reason);
            sKeys.put("layout/list_item_bullet_text_0", com.cyrorio.corporate.R.layout.list_item_bullet_text);
            sKeys.put("layout/lite_bottom_sheet_search_terminal_0", com.cyrorio.corporate.R.layout.lite_bottom_sheet_search_terminal);
            sKeys.put("layout/lite_loading_dialog_view_0", com.cyrorio.corporate.R.layout.lite_loading_dialog_view);
            // lite_search_terminal_bottom_sheet is the first layout of block 1. Its key sits
            // beside the other 77 in this single map, because this map is not split by blocks.
            sKeys.put("layout/lite_search_terminal_bottom_sheet_0", com.cyrorio.corporate.R.layout.lite_search_terminal_bottom_sheet);
            sKeys.put("layout/mobility_booking_confirmation_0", com.cyrorio.corporate.R.layout.mobility_booking_confirmation);
            sKeys.put("layout/mobility_card_payment_0", com.cyrorio.corporate.R.layout.mobility_card_payment);
            sKeys.put("layout/mobility_check_booking_status_0", com.cyrorio.corporate.R.layout.mobility_check_booking_status);
            sKeys.put("layout/mobility_dashboard_frame_layout_0", com.cyrorio.corporate.R.layout.mobility_dashboard_frame_layout);
            sKeys.put("layout/mobility_dashboard_layout_0", com.cyrorio.corporate.R.layout.mobility_dashboard_layout);
            sKeys.put("layout/mobility_dialog_add_passenger_details_0", com.cyrorio.corporate.R.layout.mobility_dialog_add_passenger_details);
            sKeys.put("layout/mobility_forgot_password_0", com.cyrorio.corporate.R.layout.mobility_forgot_password);
            sKeys.put("layout/mobility_fund_wallet_payment_confirmation_layout_0", com.cyrorio.corporate.R.layout.mobility_fund_wallet_payment_confirmation_layout);
            sKeys.put("layout/mobility_hire_a_bus_request_0", com.cyrorio.corporate.R.layout.mobility_hire_a_bus_request);
            sKeys.put("layout/mobility_login_0", com.cyrorio.corporate.R.layout.mobility_login);
            sKeys.put("layout/mobility_mobile_money_0", com.cyrorio.corporate.R.layout.mobility_mobile_money);
            sKeys.put("layout/mobility_passenger_information_0", com.cyrorio.corporate.R.layout.mobility_passenger_information);
            sKeys.put("layout/mobility_pay_with_wallet_0", com.cyrorio.corporate.R.layout.mobility_pay_with_wallet);
            sKeys.put("layout/mobility_pick_me_up_0", com.cyrorio.corporate.R.layout.mobility_pick_me_up);
            sKeys.put("layout/mobility_pick_up_bottom_sheet_dialog_0", com.cyrorio.corporate.R.layout.mobility_pick_up_bottom_sheet_dialog);
            sKeys.put("layout/mobility_select_payment_option_0", com.cyrorio.corporate.R.layout.mobility_select_payment_option);
            sKeys.put("layout/mobility_sign_up_0", com.cyrorio.corporate.R.layout.mobility_sign_up);
            sKeys.put("layout/mobility_start_0", com.cyrorio.corporate.R.layout.mobility_start);
            sKeys.put("layout/mobility_wallet_enter_card_details_0", com.cyrorio.corporate.R.layout.mobility_wallet_enter_card_details);
            sKeys.put("layout/mobility_wallet_fund_wallet_0", com.cyrorio.corporate.R.layout.mobility_wallet_fund_wallet);
            sKeys.put("layout/mobility_wallet_select_payment_option_0", com.cyrorio.corporate.R.layout.mobility_wallet_select_payment_option);
            sKeys.put("layout/mobility_wallet_setup_pin_0", com.cyrorio.corporate.R.layout.mobility_wallet_setup_pin);
            sKeys.put("layout/mobility_wallet_transaction_pin_0", com.cyrorio.corporate.R.layout.mobility_wallet_transaction_pin);
            sKeys.put("layout/mobility_woven_wallet_fragment_0", com.cyrorio.corporate.R.layout.mobility_woven_wallet_fragment);
            sKeys.put("layout/profile_bottomsheet_options_0", com.cyrorio.corporate.R.layout.profile_bottomsheet_options);
            sKeys.put("layout/single_view_trip_history_new_0", com.cyrorio.corporate.R.layout.single_view_trip_history_new);
            // Last of the 78 keys, matching the tag accepted in the final case of
            // internalGetViewDataBinding1. A layout whose tag is left out here returns 0 from
            // getLayoutId even though getDataBinder can still bind it.
            sKeys.put("layout/ticket_layout_0", com.cyrorio.corporate.R.layout.ticket_layout);
        }
    }
}
