// Stand-in for AndroidX AppCompat's AlertDialog (not served by any registry here).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The framework alert dialog under the AppCompat name. Its content is built on the first show(),
 * so a content view set on its window after that stays for later shows.
 */
public class AlertDialog extends android.app.AlertDialog {

    /**
     * This stub is built on the framework AlertDialog, whereas AppCompat's AlertDialog extends
     * AppCompatDialog and lays itself out with AppCompat styles.
     */
    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Collects title, message and buttons, and applies them to the dialog it creates.
     */
    public static class Builder {
        public final Context context;
        public final int themeResId;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence neutralText;
        private DialogInterface.OnClickListener neutralListener;

        /** A builder for a dialog in the default alert theme. */
        public Builder(Context context) {
            this(context, 0);
        }

        /**
         * Only a title, a message and three buttons can be set here; AppCompat's Builder also
         * takes views, item lists, icons and a cancelable flag.
         */
        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            neutralText = text;
            neutralListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            if (neutralText != null) {
                dialog.setButton(BUTTON_NEUTRAL, neutralText, neutralListener);
            }
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
