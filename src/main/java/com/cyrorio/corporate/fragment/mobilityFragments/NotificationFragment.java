/*
 * Lists the notifications stored in the local AppDbManager database. onCreateView inflates the
 * layout once and caches it. setUpView sets up the toolbar, then schedules the GetNotifications
 * AsyncTask through UtilityLoaders.doAt with 400L. That task shows a MobilityDialog overlay and
 * loads the list off the main thread into allNotification. It then clears the overlay and either
 * binds a NotificationAdapter or shows an empty-list toast.
 */
package com.cyrorio.corporate.fragment.mobilityFragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.adapter.NotificationAdapter;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.Notification;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.ArrayList;

public class NotificationFragment extends BaseFragment {
    private RecyclerView recycler_view_notification;
    private NotificationAdapter mAdapter;
    private PreferenceHelper preferenceHelper;
    /**
     * Replaced by the background load rather than filled: doInBackground assigns the list returned
     * by getNotification, which is why onPostExecute checks it for null.
     */
    private ArrayList<Notification> allNotification = new ArrayList<>();
    private AppDbManager dbhelper;
    private Toolbar toolbar;
    /**
     * Cached after the first inflation, so setUpView, and with it the database load, runs once per
     * fragment instance.
     */
    private View view;
    private AppCompatActivity appCompatActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view != null) return view;
        appCompatActivity = (AppCompatActivity) getActivity();
        view = inflater.inflate(R.layout.activity_notification_history, container, false);

        setUpView(view);

        return view;
    }

    private void setUpView(View view) {

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Notifications");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));

        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With more than one back-stack entry, back pops one. Otherwise it opens DashboardActivity
        // and finishes the host activity.
        toolbar.setNavigationOnClickListener(v -> {

            if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                appCompatActivity.getSupportFragmentManager().popBackStack();
            } else if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            } else {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            }
        });

        // Created before the task is scheduled because doInBackground reads from dbhelper.
        dbhelper = new AppDbManager(appCompatActivity);
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        recycler_view_notification = (RecyclerView) view.findViewById(R.id.recycler_view_notification);
        UtilityLoaders.doAt(400L, () -> new GetNotifications().execute());
    }

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * doInBackground returns "" on success and null when the database read throws. onPostExecute
     * uses that null to skip both binding and the empty-list toast.
     */
    private class GetNotifications extends AsyncTask<Void, Void, String> {

        GetNotifications() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MobilityDialog.Companion.showOverlay(appCompatActivity);
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                allNotification.clear();
                allNotification = dbhelper.getNotification();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The overlay is cleared before the result is checked, so it closes after a failed
            // load as well as a successful one.
            MobilityDialog.Companion.clearIfOpen();

            if (result != null) {
                try {
                    // A null or empty list shows a toast instead of binding an adapter.
                    // requireContext and getResources throw if the fragment is no longer attached,
                    // and the catch below swallows that.
                    if (allNotification != null && allNotification.size() > 0) {
                        mAdapter = new NotificationAdapter(allNotification, requireContext());
                        recycler_view_notification.setLayoutManager(new LinearLayoutManager(requireContext()));
                        recycler_view_notification.setItemAnimator(new DefaultItemAnimator());
                        recycler_view_notification.setAdapter(mAdapter);
                    } else
                        AppUtils.showToast(getResources().getString(R.string.notification_empty), appCompatActivity);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
    }
}
