// Stand-in for AndroidX Core's NotificationCompat (not served by any registry here).
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

/**
 * Builds framework notifications; the channel id is used from Android O on.
 */
public class NotificationCompat {

    /**
     * Chained setters over a framework Notification.Builder; build() gives the notification.
     */
    public static class Builder {
        private final Notification.Builder builder;

        /** channelId may be null and set later with setChannelId. */
        @SuppressWarnings("deprecation")
        public Builder(Context context, String channelId) {
            builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setTicker(CharSequence tickerText) {
            builder.setTicker(tickerText);
            return this;
        }

        public Builder setWhen(long when) {
            builder.setWhen(when);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /**
         * A null style is dereferenced here, whereas AndroidX accepts null and clears the style.
         */
        public Builder setStyle(Style style) {
            builder.setStyle(style.style);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setChannelId(String channelId) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(channelId);
            }
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }

    /** An expanded layout for a notification. */
    public abstract static class Style {
        final Notification.Style style;

        Style(Notification.Style style) {
            this.style = style;
        }
    }

    /** Expanded layout showing a large picture. */
    public static class BigPictureStyle extends Style {
        private final Notification.BigPictureStyle pictureStyle;

        public BigPictureStyle() {
            this(new Notification.BigPictureStyle());
        }

        private BigPictureStyle(Notification.BigPictureStyle pictureStyle) {
            super(pictureStyle);
            this.pictureStyle = pictureStyle;
        }

        public BigPictureStyle setBigContentTitle(CharSequence title) {
            pictureStyle.setBigContentTitle(title);
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence text) {
            pictureStyle.setSummaryText(text);
            return this;
        }

        public BigPictureStyle bigPicture(Bitmap picture) {
            pictureStyle.bigPicture(picture);
            return this;
        }

        public BigPictureStyle bigLargeIcon(Bitmap icon) {
            pictureStyle.bigLargeIcon(icon);
            return this;
        }
    }

    /** Expanded layout showing a long text. */
    public static class BigTextStyle extends Style {
        private final Notification.BigTextStyle textStyle;

        public BigTextStyle() {
            this(new Notification.BigTextStyle());
        }

        private BigTextStyle(Notification.BigTextStyle textStyle) {
            super(textStyle);
            this.textStyle = textStyle;
        }

        public BigTextStyle bigText(CharSequence text) {
            textStyle.bigText(text);
            return this;
        }
    }
}
