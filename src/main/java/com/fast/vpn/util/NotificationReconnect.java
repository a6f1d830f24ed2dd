/*
 * Posting with this id replaces a reconnect notification that is already shown instead of adding a
 * second one, and cancelling with it removes that notification.
 */
package com.fast.vpn.util;

/**
 * Id of the reconnect notification, which the reconnect screen clears. It is kept apart from the
 * push-picture id (5434) in NotificationHelper and the VPN service's foreground id (1).
 */
public final class NotificationReconnect {
    public static final int NOTIFICATION_ID = 7001;
}
