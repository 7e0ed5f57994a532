/*
 * Turns a list of Notification models into single_view_notification rows, one per entry, showing
 * the body and a line that joins the date and the time. The adapter keeps the list reference it
 * was given rather than copying it, so whoever changes that list must also call the adapter's
 * notify methods.
 */
package com.cyrorio.corporate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.models.Notification;

import java.util.ArrayList;

/**
 * Lists the stored push messages: the text, then its date and time.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final ArrayList<Notification> notifications;
    private final Context context;

    public NotificationAdapter(ArrayList<Notification> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the row's layout params;
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.single_view_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.body.setText(notification.getNotificationBody());
        // A date D and time T show as "D T"; a null part prints as the word null through Java
        // string concatenation.
        holder.date.setText(notification.getNotificationDate() + " " + notification.getNotificationTime());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView body;
        final TextView date;

        /**
         * Both TextViews are looked up once per inflated row, so rebinding a recycled row only
         * sets text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            body = itemView.findViewById(R.id.notification_body);
            date = itemView.findViewById(R.id.notification_date);
        }
    }
}
