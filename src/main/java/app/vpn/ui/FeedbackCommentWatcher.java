/*
 * Text watcher for the feedback dialog: once the comment holds more than five characters, the
 * cancel button is relabelled with the discard string.
 */
package app.vpn.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.ringi.ivpn.R;

public class FeedbackCommentWatcher implements  TextWatcher {
    public final EditText editText;
    public final Button button;
    public final Context context;

    /**
     * The FeedbackDialogs argument is accepted but not stored.
     */
    public FeedbackCommentWatcher(FeedbackDialogs feedbackDialogs, EditText edtComment, Button btnCancel, Context context) {
        this.editText = edtComment;
        this.button = btnCancel;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Six or more characters trigger the change, and deleting text afterwards leaves the new
        // label in place.
        if (editText.getText().toString().length() > 5) {
            button.setText(context.getString(R.string.discard));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
