/*
 * Shows two bottom-aligned dialogs that collect a star rating, a reason and an optional comment
 * for a session, then send it to the server. The session comes from the PREF_LAST_SESSION JSON
 * preference and is kept in the shared session field, which the rating and reason listeners update
 * as the user interacts. Submit and cancel stay hidden until a rating of at least four stars or a
 * reason choice reveals them, with reasonSelected tracking the choice. Submitting dismisses the
 * dialog and queues the session through the presenter held by RepositoryHolder, when one exists.
 */
package app.vpn.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.fast.vpn.model.SessionModel;
import com.ringi.ivpn.R;

import app.server.callback.ServerPresenter;
import app.server.callback.SessionCallback;
import app.server.callback.SessionDebugCallback;
import app.services.RepositoryHolder;

public class FeedbackDialogs {

    /**
     * Parses the stored last-session JSON into a SessionModel.
     */
    public com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Set true by the reason listeners. Once set, dropping the rating below four no longer hides
     * the buttons. Nothing here sets it back to false, so the value carries over to later dialogs
     * shown by the same object.
     */
    public boolean reasonSelected;
    /**
     * Session being rated. The reason listeners write the chosen reason into it through their
     * owner reference.
     */
    public SessionModel session;

    /**
     * Returns null without showing anything when no last session is stored or the do-not-show
     * preference is true, and otherwise returns the shown dialog. The session is parsed before the
     * preference check, so the field is replaced even when null is returned.
     */
    public AlertDialog showRatingDialog(final Context context,boolean servers) {
        final String lastSeesion = app.common.prefs.ads.utils.AppPrefsAds.getString("PREF_LAST_SESSION", "");
        if (!lastSeesion.isEmpty()) {
            session = gson.fromJson(lastSeesion, SessionModel.class);
            boolean doNotShow = app.common.prefs.ads.utils.AppPrefsAds.getBoolean("PREF_DO_NOT_SHOW_EXPERIENCE", false);
            if (doNotShow) {
                return null;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogAnimCommon);
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(true);
            dialog.show();

            final Window window = dialog.getWindow();
            // Clearing these flags lets the comment field take focus and receive the soft
            // keyboard, which the next line asks to show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setContentView(R.layout.dialog_rating_server);

            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full width, pinned to the bottom of the screen.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);

            final Button btnSubmit = window.findViewById(R.id.btnOK);
            final Button btnCancel = window.findViewById(R.id.btnCancel);
            final AppCompatRatingBar ratingBar = window.findViewById(R.id.ratingBar);
            final EditText edtComment = window.findViewById(R.id.edtComment);
            TextView tvTitle = window.findViewById(R.id.tvTitle);
            final LinearLayout report = window.findViewById(R.id.lnlReport);
            final CheckBox checkbox = window.findViewById(R.id.checkboxDoNotShow);

            RadioGroup reasonGrp = window.findViewById(R.id.radioGroup);
            // The reason group writes into session and reveals submit and cancel through
            // RatingReasonListener.
            reasonGrp.setOnCheckedChangeListener(new RatingReasonListener(this, edtComment, btnSubmit, btnCancel));
            edtComment.setVisibility(View.GONE);
            btnSubmit.setText(context.getString(R.string.send));
            report.setVisibility(View.GONE); // Hide reasons first
            btnSubmit.setVisibility(View.GONE); // Hide submit button until select rating star
            btnCancel.setVisibility(View.GONE); // Hide cancel button until select rating star

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Only user touches count. Rating changes made in code leave the session and
                    // the buttons unchanged.
                    if (fromUser) {
                        session.setRating(rating);
                        // For example, 4.5 stars hides the reasons and shows both buttons. At 3.0
                        // the reasons appear, and the buttons stay hidden until a reason is
                        // picked.
                        if (rating >= 4.0f) {
                            report.setVisibility(View.GONE);
                            btnSubmit.setVisibility(View.VISIBLE);
                            btnCancel.setVisibility(View.VISIBLE);
                        } else {
                            report.setVisibility(View.VISIBLE);
                            // If no reason was selected yet, hide submit and cancel button until user selects one
                            if (!reasonSelected) {
                                btnSubmit.setVisibility(View.GONE);
                                btnCancel.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });


            try {
                // Tints layers 1 to 3 of the progress drawable with the star color. Any exception,
                // such as a drawable that is not a LayerDrawable or has fewer layers, is ignored
                // so the dialog keeps its default stars.
                LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
                stars.getDrawable(1)
                        .setColorFilter(context.getResources().getColor(R.color.star), PorterDuff.Mode.SRC_ATOP);
                stars.getDrawable(2)
                        .setColorFilter(context.getResources().getColor(R.color.star), PorterDuff.Mode.SRC_ATOP);
                stars.getDrawable(3)
                        .setColorFilter(context.getResources().getColor(R.color.star), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {

            }


            // Discard when start typing comment
            edtComment.addTextChangedListener(new RatingCommentWatcher(this,edtComment, btnCancel, context));
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The comment text is stored even when the comment field is hidden.
                    session.setReasonDetail(edtComment.getText().toString());
                    if (ratingBar.getRating() >= 4.0f) {
                        Toast.makeText(context, "Thank you for using our service", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();

                    // Without a presenter nothing is sent, but the dialog is already closed and
                    // the preference below is still saved.
                    SessionModel lastSession = session;
                    ServerPresenter presenter = RepositoryHolder.getInstance().presenter;
                    if (presenter != null) {
                        presenter.serverApi.insertLastExperience(lastSession).enqueue(new SessionCallback(presenter));
                    }
                    // Only submit saves the checkbox state, and the next showRatingDialog call
                    // reads it to decide whether to return null. Cancelling leaves the earlier
                    // value in place.
                    app.common.prefs.ads.utils.AppPrefsAds.putBoolean("PREF_DO_NOT_SHOW_EXPERIENCE", checkbox.isChecked());
                }
            });

            btnCancel.setOnClickListener(new DismissOnClickListener(dialog));


            dialog.setOnDismissListener(EmptyDismissListener.INSTANCE);

            return dialog;
        }

        return null;
    }

    /**
     * Always builds, shows and returns a dialog, using a new SessionModel when no session is
     * stored. The type is set to -2 before any rating or reason is recorded.
     */
    public AlertDialog showFeedbackDialog(Context context,final boolean timer) {
        String lastSeesion = app.common.prefs.ads.utils.AppPrefsAds.getString("PREF_LAST_SESSION", "");
        if (!lastSeesion.isEmpty()) {
            session = gson.fromJson(lastSeesion, SessionModel.class);
        } else {
            session = new SessionModel();
        }
        session.setType(-2);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogAnimCommon);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();

        final Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(R.layout.dialog_feedback);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);

        final Button btnSubmit = window.findViewById(R.id.btnOK);
        final Button btnCancel = window.findViewById(R.id.btnCancel);
        final AppCompatRatingBar ratingBar = window.findViewById(R.id.ratingBar);
        final EditText edtComment = window.findViewById(R.id.edtComment);
        TextView tvTitle = window.findViewById(R.id.tvTitle);

        final CheckBox checkboxDno = window.findViewById(R.id.checkboxDoNotShow); // Just
        // invisible
        // it
        checkboxDno.setVisibility(View.GONE);
        String cancelBtn = context.getString(R.string.cancel);
        btnCancel.setText(cancelBtn);
        tvTitle.setText("Are you satisfied with the connection?");

        final LinearLayout report = window.findViewById(R.id.lnlReport);

        RadioGroup reasonGrp = window.findViewById(R.id.radioGroup);
        reasonGrp.setOnCheckedChangeListener(new FeedbackReasonListener(this, edtComment, btnSubmit, btnCancel));
        // The comment box stays hidden until reason three or four is picked.
        edtComment.setVisibility(View.GONE);
        btnSubmit.setText(context.getString(R.string.send));
        report.setVisibility(View.GONE); // Hide reasons first
        btnSubmit.setVisibility(View.GONE); // Hide submit button until select rating star
        btnCancel.setVisibility(View.GONE); // Hide cancel button until select rating star

        // This undoes the hiding two lines up, so here the reasons are visible from the start and
        // can be chosen before any star.
        report.setVisibility(View.VISIBLE);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    session.setRating(rating);
                    // Unlike the rating dialog, a high rating does not hide the reasons. For
                    // example, 2.0 with no reason chosen yet keeps both buttons hidden.
                    if (rating >= 4.0f) {
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnCancel.setVisibility(View.VISIBLE);

                    } else {

                        // If no reason was selected yet, hide submit and cancel button until user selects one
                        if (!reasonSelected) {
                            btnSubmit.setVisibility(View.GONE);
                            btnCancel.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });


        // Same tinting as the rating dialog, and any failure is ignored in the same way.
        try {
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(1)
                    .setColorFilter(context.getResources().getColor(R.color.star), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2)
                    .setColorFilter(context.getResources().getColor(R.color.star), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(3).
                    setColorFilter(context.getResources().getColor(R.color.star), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {

        }


        // Discard when start typing comment
        edtComment.addTextChangedListener(new FeedbackCommentWatcher(this,edtComment, btnCancel, context));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                session.setReasonDetail(edtComment.getText().toString());
                if (ratingBar.getRating() >= 4.0f) {
                    Toast.makeText(context, "Thank you for using our service", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();

                SessionModel feedbackSession = session;
                ServerPresenter presenter = RepositoryHolder.getInstance().presenter;
                if (presenter != null) {
                    // Sent as feedback with a SessionDebugCallback, unlike the rating dialog.
                    // Without a presenter nothing is sent, although the dialog is already
                    // dismissed.
                    presenter.serverApi.insertFeedBack(feedbackSession).enqueue(new SessionDebugCallback(presenter));
                }
            }
        });

        btnCancel.setOnClickListener(new DismissOnClickListener(dialog));


        dialog.setOnDismissListener(NoOpDismissListener.INSTANCE);
        return dialog;
    }

}
