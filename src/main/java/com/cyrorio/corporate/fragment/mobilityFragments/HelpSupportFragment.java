/*
 * Shows a help and support list of six fixed rows in a RecyclerView and turns taps into a phone
 * call, an email or a browser view. setupView refills the shared static adapterItems list. For
 * Nigeria or Ghana it then copies that country's support phone and email from PreferenceHelper
 * into the first two rows and into suggestedSupportPhone and SuggestedSupportEmail. handleClick
 * and onRequestPermissionsResult read only those two fields, so for any other country the call and
 * email rows do nothing. A tap passes its adapter position to handleClick, which switches on that
 * index, so the row order in adapterItems and the case numbers must stay in step.
 */
package com.cyrorio.corporate.fragment.mobilityFragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.AdapterItemModel;
import com.cyrorio.corporate.adapter.GenericRecyclerViewAdapter;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.MyItemDecoration;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class HelpSupportFragment extends BaseFragment {

    private static final String TAG = HelpSupportFragment.class.getSimpleName();
    // Request code for the call phone permission
    private static final int CALL_PERMISSION_REQUEST = 215;
    /**
     * Static, so one list is shared by every instance of this fragment; setupView clears and
     * refills it each time it builds a view.
     */
    public static List<AdapterItemModel<String>> adapterItems = new ArrayList<>();
    private RecyclerView recyclerView;
    private AppCompatActivity activity;
    /**
     * Cached after the first inflation; onCreateView returns it when set, so setupView runs once
     * per fragment instance rather than each time the view is requested.
     */
    private View view;
    private FirebaseAnalytics mFirebaseAnalytics;
    private PreferenceHelper preferenceHelper;
    /**
     * Contact values for the selected country. They stay "" unless the country is Nigeria or Ghana
     * and the stored value passes the null/empty/"null" check.
     */
    private String SuggestedCountry = ""; private String suggestedSupportPhone = "";private String SuggestedSupportEmail = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view != null) return view;
        activity = (AppCompatActivity) getActivity();
        view = inflater.inflate(R.layout.activity_help_support, container, false);
        setupView(view);
        return view;
    }

    private void setupView(View view) {

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        setUpToolBar(toolbar, activity, getString(R.string.help_support));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        preferenceHelper = PreferenceHelper.getInstance(activity);

        SuggestedCountry = AppUtils.getSelectedCountryCode(activity);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Cleared first because the list is static; without this, a second build would append six
        // more rows to the ones already there.
        adapterItems.clear();
        adapterItems.add(new AdapterItemModel<>(R.mipmap.phone_call_icon, "Call Customer Care", ""));
        adapterItems.add(new AdapterItemModel<>(R.mipmap.email_icon, "Email Customer Care", ""));
        adapterItems.add(new AdapterItemModel<>(R.mipmap.terms_condition_icon, "Privacy Policy", "Read through our privacy policy"));
        adapterItems.add(new AdapterItemModel<>(R.mipmap.terms_condition_icon, "Terms and Conditions", "Read through our Terms and Conditions"));
        adapterItems.add(new AdapterItemModel<>(R.mipmap.faqs_icon, "FAQs", "Read through our FAQs"));
        // The version text is a fixed string. This row, at index 5, has no case in handleClick, so
        // tapping it does nothing.
        adapterItems.add(new AdapterItemModel<>(R.mipmap.app_version_icon, "App Version", "1.0.1"));

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setItemViewCacheSize(20);
        recyclerView.addItemDecoration(new MyItemDecoration(requireContext(), 10));
        recyclerView.setAdapter(new GenericRecyclerViewAdapter<>(adapterItems, new GenericRecyclerViewAdapter.ViewHolderComposer<AdapterItemModel<String>>() {
            @Override
            public GenericRecyclerViewAdapter.ViewHolder<AdapterItemModel<String>> getViewHolder(ViewGroup parent, int viewType) {
                final LayoutInflater layoutInflater = getLayoutInflater();
                return new GenericRecyclerViewAdapter.ViewHolder<AdapterItemModel<String>>(layoutInflater.inflate(R.layout.list_item_help_support, parent, false)) {
                    @Override
                    public void bind(AdapterItemModel<String> item) {
                        initViewFroBooking(this.itemView, item);
                    }

                    private void initViewFroBooking(View view, AdapterItemModel<String> item) {
                        ((TextView) view.findViewById(R.id.title)).setText(item.getLabel());
                        ((TextView) view.findViewById(R.id.desc)).setText(item.getExtra());
                        ((ImageView) view.findViewById(com.cyrorio.ui_design.R.id.image)).setImageResource(item.getImage());
                        view.setOnClickListener(view1 -> {
                            // The position matches the index in adapterItems, so the email row
                            // gives 1. A position of -1, which getAdapterPosition returns while
                            // the row is unbound, matches no case.
                            handleClick(getAdapterPosition());
                        });
                    }
                };
            }
        }));


        // Accepts either a code or a full country name, compared ignoring case, so "gh" and
        // "Ghana" both pick the Ghana contacts.
        if (SuggestedCountry !=null && (SuggestedCountry.equalsIgnoreCase("NG") || SuggestedCountry.equalsIgnoreCase("Nigeria"))) {
            // A stored value counts only if it is non-null, non-empty and not the literal text
            // "null" in any case. Otherwise the row subtitle and the field both stay "", and the
            // matching action is disabled.
            if (preferenceHelper.getSupportPhoneNumber() !=null && !TextUtils.isEmpty(preferenceHelper.getSupportPhoneNumber()) && !preferenceHelper.getSupportPhoneNumber().equalsIgnoreCase("null")) {
                adapterItems.get(0).setExtra(preferenceHelper.getSupportPhoneNumber());
                suggestedSupportPhone = preferenceHelper.getSupportPhoneNumber();
            }
            if (preferenceHelper.getSupportEmail()!=null && !TextUtils.isEmpty(preferenceHelper.getSupportEmail()) && !preferenceHelper.getSupportEmail().equalsIgnoreCase("null")) {
                adapterItems.get(1).setExtra(preferenceHelper.getSupportEmail());
                SuggestedSupportEmail = preferenceHelper.getSupportEmail();
            }
        } else if (SuggestedCountry != null && (SuggestedCountry.equalsIgnoreCase("GH") || SuggestedCountry.equalsIgnoreCase("Ghana"))) {
            if (preferenceHelper.getSupportPhoneNumberGhana() != null && !TextUtils.isEmpty(preferenceHelper.getSupportPhoneNumberGhana()) && !preferenceHelper.getSupportPhoneNumberGhana().equalsIgnoreCase("null")) {
                adapterItems.get(0).setExtra(preferenceHelper.getSupportPhoneNumberGhana());
                suggestedSupportPhone = preferenceHelper.getSupportPhoneNumberGhana();
            }
            if (preferenceHelper.getSupportEmailGhana() !=null && !TextUtils.isEmpty(preferenceHelper.getSupportEmailGhana()) && !preferenceHelper.getSupportEmailGhana().equalsIgnoreCase("null")) {
                adapterItems.get(1).setExtra(preferenceHelper.getSupportEmailGhana());
                SuggestedSupportEmail = preferenceHelper.getSupportEmailGhana();
            }
        }
    }


    /**
     * Each case acts only when its contact field or preference URL passes the same
     * null/empty/"null" check. Positions outside 0 to 4 fall through with no action.
     */
    private void handleClick(int position) {
        switch (position) {
            case 0:
                Bundle callBundle = new Bundle();
                callBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "llCallUSNow");
                callBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Support");
                callBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Activity");
                // The analytics event is logged on every tap of the call row, even when no number
                // is set.
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, callBundle);

                if (suggestedSupportPhone != null && !TextUtils.isEmpty(suggestedSupportPhone) && !suggestedSupportPhone.equalsIgnoreCase("null")) {
                    String phone = suggestedSupportPhone;
                    // Without CALL_PHONE, this tap only requests the permission and places no
                    // call. A grant for CALL_PERMISSION_REQUEST is handled in
                    // onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST);
                    } else if (!TextUtils.isEmpty(phone)) {
                        try {
                            // ACTION_CALL dials at once instead of opening the dialer, which is
                            // why CALL_PHONE is required; any failure to start it is printed and
                            // ignored.
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + phone));
                            startActivity(callIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case 1:
                if (SuggestedSupportEmail != null && !TextUtils.isEmpty(SuggestedSupportEmail) && !SuggestedSupportEmail.equalsIgnoreCase("null")) {
                    String subject = activity.getResources().getString(R.string.app_name);
                    String body = "";

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type asks for apps that handle email messages. The
                    // recipient is the country's support address, the subject is the app name and
                    // the body is empty.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{SuggestedSupportEmail});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                    // A chooser with an empty title is always shown, even when only one email app
                    // could handle the intent.
                    activity.startActivity(Intent.createChooser(emailIntent, ""));
                }
                break;

            case 2:
                // Rows 2 to 4 open a URL from preferences with ACTION_VIEW. Nothing happens when
                // the value is null, empty or the text "null", or when no app can open it.
                if (preferenceHelper.getPrivacyAndPolicyURL() != null && !TextUtils.isEmpty(preferenceHelper.getPrivacyAndPolicyURL()) && !preferenceHelper.getPrivacyAndPolicyURL().equalsIgnoreCase("null")) {
                    Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                    privacyIntent.setData(Uri.parse(preferenceHelper.getPrivacyAndPolicyURL()));
                    try {
                        startActivity(privacyIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 3:
                if (preferenceHelper.getTermsAndConditionURL() !=null && !TextUtils.isEmpty(preferenceHelper.getTermsAndConditionURL()) && !preferenceHelper.getTermsAndConditionURL().equalsIgnoreCase("null")) {
                    Intent termsIntent = new Intent(Intent.ACTION_VIEW);
                    termsIntent.setData(Uri.parse(preferenceHelper.getTermsAndConditionURL()));
                    try {
                        startActivity(termsIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 4:
                if (preferenceHelper.getFAQURL() != null && !TextUtils.isEmpty(preferenceHelper.getFAQURL()) && !preferenceHelper.getFAQURL().equalsIgnoreCase("null")) {
                    Intent faqIntent = new Intent(Intent.ACTION_VIEW);
                    faqIntent.setData(Uri.parse(preferenceHelper.getFAQURL()));
                    try {
                        startActivity(faqIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After a grant, the number is taken from suggestedSupportPhone, set for the selected
        // country.
        if (requestCode == CALL_PERMISSION_REQUEST) {
            // Only the first result is checked. An empty results array, which Android returns for
            // a cancelled request, leads to no call.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This local variable shadows the field. It gets the field's value only when that
                // value passes the same null/empty/"null" check used in handleClick.
                String suggestedSupportPhone = "";
                if (this.suggestedSupportPhone != null && !TextUtils.isEmpty(this.suggestedSupportPhone) && !this.suggestedSupportPhone.equalsIgnoreCase("null")) {
                    suggestedSupportPhone = this.suggestedSupportPhone;
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST);
                    } else if (!TextUtils.isEmpty(suggestedSupportPhone)) {
                        // Unlike the call in handleClick, this startActivity is not inside a try,
                        // so an exception from it propagates.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + suggestedSupportPhone));
                        startActivity(callIntent);
                    }
                }
            }
        }
    }

    @Override
    protected String getTitle() {
        return "Help and Support";
    }
}
