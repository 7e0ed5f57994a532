/*
 * Shows the user's referral offer and lets them share a referral message by WhatsApp, Facebook,
 * Twitter, SMS, email or the system share sheet. onCreateView wires every button and then, if a
 * login mobile and referral code are stored, calls setData to build referral_message. Each share
 * path sends that field, so anything shared before setData has run, or when no code is stored,
 * carries the empty initial text. isAppInstalled decides whether the three app-specific buttons
 * launch their app or show a toast.
 */
package com.cyrorio.corporate.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.utils.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReferralFragment extends Fragment {

    private ImageView offerImage;
    private RobotoRegularTextView mTryAgainButton;
    private RobotoRegularTextView tvReferral;
    private RobotoRegularTextView tvTermsCondition;

    private CircleImageView whatappImgView, facebookImgView, smsImgView, emailImgView, twitterImgView;
    private AppCompatButton btnShare;
    private Dialog mDialog;

    /**
     * Stays empty until setData runs; every share action reads it when clicked, not when it is
     * wired.
     */
    private String referral_message = "";

    private String userNumber;

    private PreferenceHelper preferenceHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral, container, false);

        preferenceHelper = PreferenceHelper.getInstance(getActivity());

        offerImage = view.findViewById(R.id.offerImage);
        tvReferral = view.findViewById(R.id.tvReferral);
        tvTermsCondition = view.findViewById(R.id.tvTermsCondition);
        whatappImgView = view.findViewById(R.id.whatappImgView);
        facebookImgView = view.findViewById(R.id.facebookImgView);
        smsImgView = view.findViewById(R.id.smsImgView);
        emailImgView = view.findViewById(R.id.emailImgView);
        twitterImgView = view.findViewById(R.id.twitterImgView);
        btnShare = view.findViewById(R.id.btnShare);

        // Opens the stored terms URL in whatever app handles ACTION_VIEW. It does nothing if the
        // URL is missing, empty or "null", and it also does nothing if no app can open it.
        tvTermsCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferenceHelper.getTermsAndConditionURL() != null && !TextUtils.isEmpty(preferenceHelper.getTermsAndConditionURL()) && !preferenceHelper.getTermsAndConditionURL().equalsIgnoreCase("null")) {
                    String urlString = preferenceHelper.getTermsAndConditionURL();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(urlString));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // TODO: handle exceptions
                    }
                }
            }
        });

        // Each of the three social buttons follows the same pattern: check the package, build a
        // plain-text ACTION_SEND limited to that package, then wrap it in a chooser titled with
        // text_referral.
        whatappImgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isAppInstalled(getString(R.string.whatapp_package_name))) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, referral_message);
                    // Subject is the app name followed by " App !"; the general share button below
                    // uses " App Referral" instead.
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " App !");
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage(getString(R.string.whatapp_package_name));
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.text_referral)));
                } else {
                    Toast.makeText(requireContext(), "Whatsapp not installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        facebookImgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isAppInstalled(getString(R.string.facebook_app_package_name))) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, referral_message);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " App !");
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage(getString(R.string.facebook_app_package_name));
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.text_referral)));
                } else {
                    Toast.makeText(requireContext(), "Facebook app not installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        twitterImgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isAppInstalled(getString(R.string.twitter_package_name))) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, referral_message);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " App !");
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage(getString(R.string.twitter_package_name));
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.text_referral)));
                } else {
                    Toast.makeText(requireContext(), "Twitter app not installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        smsImgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendSMS();
            }
        });

        emailImgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendEmail();
            }
        });

        // Not limited to any package, so the chooser lists every app that accepts plain-text
        // shares, and no installed-app check is needed.
        btnShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, referral_message);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " App Referral");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getString(R.string.text_referral)));
            }
        });

        // setData is called only when both the login mobile and the referral code pass the
        // non-null, non-empty, not-"null" check; otherwise referral_message stays empty.
        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null") && preferenceHelper.getLoginReferral() != null && !TextUtils.isEmpty(preferenceHelper.getLoginReferral()) && !preferenceHelper.getLoginReferral().equalsIgnoreCase("null")) {
            setData(preferenceHelper.getLoginReferral());
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);

    }

    /**
     * Asks PackageManager for the package's ApplicationInfo: it returns true if the lookup
     * succeeds and false on NameNotFoundException.
     */
    public boolean isAppInstalled(String packageName) {
        try {
            requireContext().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * From KitKat on, sends plain text to the default SMS app when the system reports one, or lets
     * the system resolve the intent if it does not. Older versions use the mms-sms type with an
     * "sms_body" extra. In both paths a missing handler is silently ignored.
     */
    private void sendSMS() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(getActivity());
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, referral_message);
            if (defaultSmsPackageName != null)
            {
                sendIntent.setPackage(defaultSmsPackageName);
            }
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                // TODO: handle exceptions
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("sms_body", referral_message);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // TODO: handle exceptions
            }
        }
    }

    private void sendEmail() {
        // Builds a mailto URI with no recipient and an empty cc. Subject and body go through
        // Uri.encode so spaces and "&" cannot break the query, e.g. a space becomes "%20".
        String uriText = "mailto:?cc=&subject=" + Uri.encode(getString(R.string.app_name) + " App Referral") +
                "&body=" + Uri.encode(referral_message);
        Uri uri = Uri.parse(uriText);
        // ACTION_SENDTO with a mailto URI is matched by email apps.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(uri);
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            // TODO: handle exceptions
        }
    }

    /**
     * Prefers the stored share template, replacing every "{ref_code}" in it, e.g. "Use {ref_code}
     * to join" with "AB12" gives "Use AB12 to join". Without a usable template it formats the
     * text_referral_message resource with the code.
     */
    private void setData(String referral) {
        if (preferenceHelper.getReferralCodeShareText() != null && !TextUtils.isEmpty(preferenceHelper.getReferralCodeShareText()) && !preferenceHelper.getReferralCodeShareText().equalsIgnoreCase("null")) {
            referral_message = preferenceHelper.getReferralCodeShareText().replace("{ref_code}", referral);
        } else {
            referral_message = getString(R.string.text_referral_message, referral);
        }
    }
}
