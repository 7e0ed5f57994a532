/*
 * Lists the referral coupons the signed-in user has earned. They are fetched from the backend with
 * the stored login mobile number and shown as styled rows. onCreateView and pull-to-refresh call
 * getEarnedCoupons, which sends an asynchronous GET request. Its callbacks hand back to the UI
 * thread to stop the refresh spinner, rebuild the shared coupon list and attach a ListAdapter that
 * reads from that list. A connectivity dialog offers the same fetch as a retry.
 */
package com.cyrorio.corporate.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponsFragment extends Fragment {

    ConstraintLayout avloadingIndicatorView;
    private RobotoRegularTextView mTryAgainButton;
    private Dialog mDialog;
    private SwipeRefreshLayout swiperefresh;
    private ListView list_view;
    /**
     * Static, so every instance of this fragment shares one list. It is cleared and refilled only
     * on the UI thread in the response handler, and ListAdapter reads it directly by position.
     */
    public static ArrayList<HashMap<String, String>> allEarnedCoupons = new ArrayList<HashMap<String, String>>();
    private ListAdapter adapter;

    private String referral_message = "";

    private String userNumber;

    private PreferenceHelper preferenceHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupons, container, false);

        preferenceHelper = PreferenceHelper.getInstance(getActivity());

        list_view = view.findViewById(R.id.list_view);
        avloadingIndicatorView = view.findViewById(R.id.avloadingIndicatorView);

        swiperefresh = view.findViewById(R.id.swiperefresh);

        // A stored value counts as a login only if it is non-null, non-empty and not the literal
        // text "null", in any letter case.
        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
            userNumber = preferenceHelper.getLoginMobile();
            try {
                // The number is trimmed here; the refresh and retry paths pass the stored value
                // untrimmed.
                getEarnedCoupons(userNumber.trim());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // TODO: Handle Gracefully
            }
        }

        // Each swipe starts a new request; the spinner is turned off again only in the response or
        // failure callbacks.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doYourUpdate();
            }
        });

        return view;
    }

    /**
     * Returns at once if the fragment has no activity. Otherwise it posts the spinner start to the
     * UI thread and enqueues the request, so the results arrive later through the Callback, not
     * through a return value.
     */
    private void getEarnedCoupons(String userNumber) throws IOException {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        // The return inside run() only ends this Runnable. When there is no network, the spinner
        // is skipped and a toast is shown; the check below then keeps the request from being sent.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Context context = getActivity();
                if (context == null) return;
                if (!AppUtils.isNetworkAvailable(getActivity())) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), getActivity());
                    return;
                }
                swiperefresh.setRefreshing(true);
            }
        });
        // Checked again on the calling thread because the posted Runnable cannot stop the request
        // from here.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            return;
        }


        // A new client is built for each call, each with 60-second connect, write and read
        // timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        MediaType mediaType = MediaType.parse("application/json");

        // The number is added as the last path segment, e.g. base URL plus
        // "api/referrals/getcoupons/12345" for number "12345"; the token comes from
        // AppUtils.getToken_2.
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/referrals/getcoupons/" + userNumber)
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(getActivity()))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        // OkHttp runs these callbacks on a background thread, so every view change below is posted
        // with runOnUiThread. Each post first checks getActivity, because the fragment may have
        // been detached while the request was in flight.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers a failed connection or timeout: the spinner is stopped and a
                // network-failure toast is shown.
                call.cancel();
                Context context = getActivity();
                if (context == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swiperefresh.setRefreshing(false);
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), getActivity());
                        if (!getActivity().isFinishing()) {
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    // The body can be read only once; a read error jumps to the outer catch, which
                    // shows the same failure toast.
                    String myResponse = response.body().string();
                    AppLog.Log("TAG", "getEarnedCoupons Response : " + myResponse);
                    if (myResponse != null) {
                        // Copied into a final local so the anonymous Runnable can capture it.
                        final String finalMyResponse = myResponse;
                        Context context = getActivity();
                        if (context == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    swiperefresh.setRefreshing(false);
                                    // Cleared before parsing, so an unparseable body leaves an
                                    // empty list rather than the previous results.
                                    allEarnedCoupons.clear();
                                    JSONObject jsonObj = new JSONObject(finalMyResponse);
                                    // optJSONArray gives null when "Object" is missing or is not
                                    // an array, and that is treated like an empty result.
                                    JSONArray jsonArray = jsonObj.optJSONArray("Object");

                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        HashMap<String, String> coupon;
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            JSONObject couponJson = jsonArray.getJSONObject(k);
                                            coupon = new HashMap<String, String>();
                                            // optString returns an empty string for missing keys,
                                            // so every map value is non-null and the toString
                                            // calls in getView do not hit null.
                                            coupon.put("CouponCode", couponJson.optString("CouponCode"));
                                            coupon.put("CouponValue", couponJson.optString("CouponValue"));
                                            coupon.put("Validity", couponJson.optString("Validity"));
                                            coupon.put("ValidityStatus", couponJson.optString("ValidityStatus"));
                                            allEarnedCoupons.add(coupon);
                                        }
                                    }

                                    // A fresh adapter is set on each non-empty result. An empty
                                    // result shows a toast and refreshes the emptied list.
                                    if (allEarnedCoupons != null && allEarnedCoupons.size() > 0) {
                                        adapter = new ListAdapter();
                                        list_view.setAdapter(adapter);
                                    } else {
                                        if (adapter != null) adapter.notifyDataSetChanged();
                                        AppUtils.showToast(getResources().getString(R.string.earned_coupon_empty), getActivity());
                                    }
                                } catch (Exception e) {
                                    // A parse error after the clear can leave the list empty or
                                    // only partly filled; notifying the adapter keeps the rows in
                                    // line with it.
                                    if (adapter != null) adapter.notifyDataSetChanged();
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Context context = getActivity();
                    if (context == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swiperefresh.setRefreshing(false);
                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure), getActivity());
                        }
                    });
                }
            }
        });
    }


    /**
     * Shows the loading overlay; stopAnimLoading hides it again with GONE, so it takes no layout
     * space.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * One Dialog is created lazily and reused. Its content view is set again on each call, so the
     * try-again button is looked up again and gets a fresh listener.
     */
    public void showDialogConnectivityFailure() {
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        }
        mDialog.setContentView(R.layout.dialog_connectivity_failure);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        mTryAgainButton = (RobotoRegularTextView) mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);

        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the same login check as onCreateView; the dialog is dismissed whether or
                // not a fetch was started.
                if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                    try {
                        getEarnedCoupons(preferenceHelper.getLoginMobile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                mDialog.dismiss();
            }
        });
    }


    /**
     * The pull-to-refresh handler. It fetches again only when a valid login number is stored, so
     * without one the spinner set by the swipe is not turned off here.
     */
    private void doYourUpdate() {
        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
            try {
                getEarnedCoupons(preferenceHelper.getLoginMobile());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // TODO: Handle Gracefully
            }
        }
    }

    /**
     * Has no data of its own: the count and items come straight from the static allEarnedCoupons
     * list, so changes to that list appear after notifyDataSetChanged or a new setAdapter.
     */
    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allEarnedCoupons.size();
        }

        @Override
        public Object getItem(int position) {
            return allEarnedCoupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call; convertView is not reused.
            View view = getLayoutInflater().inflate(R.layout.single_view_earned_coupons, parent, false);

            RobotoTextView tvCoupon = view.findViewById(R.id.tvCoupon);
            RobotoTextView tvCouponStatus = view.findViewById(R.id.tvCouponStatus);
            RobotoTextView tvCouponValueText = view.findViewById(R.id.tvCouponValueText);
            RobotoTextView tvCouponValue = view.findViewById(R.id.tvCouponValue);
            LinearLayout llAllCoupon = view.findViewById(R.id.llAllCoupon);


            String CouponCode = allEarnedCoupons.get(position).get("CouponCode").toString();
            String CouponValue = allEarnedCoupons.get(position).get("CouponValue").toString();
            String Validity = allEarnedCoupons.get(position).get("Validity").toString();
            String ValidityStatus = allEarnedCoupons.get(position).get("ValidityStatus").toString();

            tvCoupon.setText(CouponCode);
            // The value is shown with a percent suffix, e.g. "10" becomes "10 %".
            tvCouponValue.setText(CouponValue + " %");
            tvCouponStatus.setText(ValidityStatus);

            // Only a Validity of "true", in any letter case, gets the active background and red
            // value colours. Values such as "false", "" or "null" fall to the grey inactive style.
            if (Validity != null && !TextUtils.isEmpty(Validity) && !Validity.equalsIgnoreCase("null") && Validity.equalsIgnoreCase("true")) {
                llAllCoupon.setBackground(getResources().getDrawable(R.mipmap.coupon_active_bg));
                tvCouponValue.setTextColor(getResources().getColor(R.color.coupon_active_red));
                tvCouponValueText.setTextColor(getResources().getColor(R.color.coupon_active_red));
            } else {
                llAllCoupon.setBackground(getResources().getDrawable(R.mipmap.coupon_inactive_bg));
                tvCouponValue.setTextColor(getResources().getColor(R.color.coupon_inactive_grey));
                tvCouponValueText.setTextColor(getResources().getColor(R.color.coupon_inactive_grey));
            }

            return view;
        }
    }

}
