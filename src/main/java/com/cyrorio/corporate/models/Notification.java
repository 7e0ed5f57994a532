/*
 * Plain holder for one stored notification: its text, the date and time as separate strings, and a
 * status string, with a getter and setter for each and no checks on any value.
 */
package com.cyrorio.corporate.models;

/**
 * One stored push message of the notification table.
 */
public class Notification {

    private String notificationBody;
    private String notificationDate;
    private String notificationTime;
    /**
     * Kept as free text; nothing here restricts which status values are stored.
     */
    private String notificationStatus;

    public String getNotificationBody() {
        return notificationBody;
    }

    public void setNotificationBody(String notificationBody) {
        this.notificationBody = notificationBody;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public String getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(String notificationStatus) {
        this.notificationStatus = notificationStatus;
    }
}
