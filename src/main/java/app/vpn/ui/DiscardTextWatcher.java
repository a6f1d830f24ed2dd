/*
 * Text watcher that sets a button's label to the discard string once the watched edit text holds
 * more than five characters.
 */
package app.vpn.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.ringi.ivpn.R;

public final class DiscardTextWatcher implements TextWatcher {

    public final EditText       editText;
    public final Button         button;
    public final Context        context;

    public DiscardTextWatcher(final EditText editText, final Button button, final Context context) {
        this.editText = editText;
        this.button   = button;
        this.context  = context;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Reads the field's current text instead of s. At six characters, for example "abcdef",
        // the label switches, and nothing here sets it back if the text later shrinks.
        if (editText.getText().toString().length() > 5) {
            button.setText(context.getString(R.string.discard));
        }
    }

    @Override
    public final void afterTextChanged(final Editable s) {

    }
}
