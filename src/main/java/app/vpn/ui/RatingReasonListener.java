/*
 * Radio group listener for the rating dialog that writes the chosen reason into the owner's
 * session and reveals the submit and cancel buttons.
 */
package app.vpn.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ringi.ivpn.R;

public class RatingReasonListener implements RadioGroup.OnCheckedChangeListener {
    public final EditText commentEdit;
    public final Button submitButton;
    public final Button cancelButton;
    public final FeedbackDialogs owner;

    public RatingReasonListener(FeedbackDialogs owner, EditText edtComment, Button btnOK, Button btnCancel) {
        this.owner = owner;
        this.commentEdit = edtComment;
        this.submitButton = btnOK;
        this.cancelButton = btnCancel;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Reasons 1 and 2 hide the comment box, while 3 and 4 show it with a matching hint. An
        // unmatched id, such as -1 after clearing, keeps the previous reason but still reaches the
        // code below.
        switch (id) {
            case R.id.radio1:
                commentEdit.setVisibility(View.GONE);
                owner.session.setReason(1);
                break;
            case R.id.radio2:
                commentEdit.setVisibility(View.GONE);
                owner.session.setReason(2);
                break;
            case R.id.radio3:
                commentEdit.setVisibility(View.VISIBLE);
                commentEdit.setHint("Please let us know what you can not access.");
                owner.session.setReason(3);

                break;
            case R.id.radio4:
                commentEdit.setVisibility(View.VISIBLE);
                commentEdit.setHint("Please let us know your problem to enhance our quality of service");
                owner.session.setReason(4);
                break;
        }
        submitButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        // Keeps the owner's rating listener from hiding the buttons again after a rating under
        // four.
        owner.reasonSelected = true;

    }
}
