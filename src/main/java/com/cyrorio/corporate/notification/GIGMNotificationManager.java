/*
 * Shows a notification dialog through NotificationUtils.notificationDialog, using the activity
 * given at construction; each showNotification call forwards its title and message.
 */
package com.cyrorio.corporate.notification;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.methodLoaders.notificationUtils.NotificationUtils;

/**
 * Shows a system notification for a wallet transaction update (through NotificationUtils).
 */
public class GIGMNotificationManager {
    /**
     * The context for every dialog this manager shows; it is held for as long as the manager
     * lives.
     */
    private final AppCompatActivity appCompatActivity;

    public GIGMNotificationManager(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    public void showNotification(String title, String message) {
        NotificationUtils.notificationDialog(appCompatActivity, title, title, message);
    }
}
