/*
 * Big or small notification variant, stored by each NativeAdView as its style.
 */
package app.nativead;

public enum NotificationStyle {
    NOTIFICATION_BIG,
    NOTIFICATION_SMALL
}
