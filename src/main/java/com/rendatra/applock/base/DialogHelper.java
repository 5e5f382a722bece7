/*
 * Builds and shows the app's custom dialogs: security question entry and setup, rate and feedback
 * prompts, relock timing choices, errors, warnings, and confirmations for deleting or restoring
 * hidden files. Each show method inflates a layout into a new AlertDialog and makes the window
 * background transparent so the layout draws its own shape. It then wires click handlers, shows
 * the dialog and sizes it to a fraction of the screen width through setDialogWidth. Results go
 * back through small listener interfaces, and several choices are written straight to SharedPref.
 * The relock mode dialog can lead into the custom relock time dialog, and both report saved
 * changes through the listener set with setRelockSettingListener.
 */
package com.rendatra.applock.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.rendatra.applock.R;
import com.rendatra.applock.databinding.DialogSendFeedbackBinding;
import com.rendatra.applock.models.HiddenFile;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Keeps a context for resources, SharedPref and toasts, and an activity for layout inflation,
 * display metrics and the finishing check; both are held for the helper's lifetime.
 */
public class DialogHelper {
    private Context context;
    private Activity activity;
    /**
     * Optional and read only at the moment a relock choice is saved, so it may be set after a
     * dialog is open; a null value means no callback.
     */
    private RelockSettingListener relockSettingListener;

    public DialogHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setRelockSettingListener(RelockSettingListener listener) {
        this.relockSettingListener = listener;
    }

    /**
     * Sets the dialog window width to a fraction of the display width in pixels, copying the
     * current window attributes first so only the width changes. For a 1080 px wide display and
     * ratio 0.9 the width becomes (int) 972.0 = 972. Every caller runs it after the show step, and
     * the window is dereferenced here without a null check.
     */
    public static void setDialogWidth(Activity activity, AlertDialog dialog, float ratio) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = (int) (displayMetrics.widthPixels * ratio);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows the stored security question and calls back only when the typed answer equals the
     * stored answer exactly, including case and spaces. A wrong answer keeps the dialog open and
     * shakes the field, and cancel reports back and closes. The dialog ignores back presses and
     * outside taps, so leaving it goes through one of the two callbacks.
     */
    public void showUnlockWithSecurityQuestionDialog(String content, SecurityQuestionListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_unlock_with_security_question, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvContinue = view.findViewById(R.id.tv_continue);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvQuestion = view.findViewById(R.id.tv_question);
        EditText etAnswer = view.findViewById(R.id.et_answer);
        tvContent.setText(content);
        tvQuestion.setText(SharedPref.getInstance(context).getSecurityQuestion());
        // Read once when the dialog opens, so a change to the stored answer while the dialog is
        // showing is not seen.
        String mAnswer = SharedPref.getInstance(context).getSecurityAnswer();
        // Shake effect: the field moves 10 px to the right and back, and CycleInterpolator(3)
        // packs three back-and-forth cycles into the 600 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setDuration(600);
        animation.setInterpolator(new CycleInterpolator(3));
        tvContinue.setOnClickListener(v -> {
            if (etAnswer.getText().toString().equals(mAnswer)) {
                // The callback runs before dismiss, so the listener acts while the dialog is still
                // on screen.
                listener.onCorrectSecurityAnswer();
                dialog.dismiss();
            } else {
                etAnswer.startAnimation(animation);
            }
        });
        tvCancel.setOnClickListener(v -> {
            listener.onCancelSecurityAnswer();
            dialog.dismiss();
        });
        dialog.setView(view);
        dialog.setCancelable(false);
        // Skipping show on a finishing activity avoids attaching a window to an activity that is
        // being torn down; in that case the dialog is only built.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Lets the user pick one of three fixed questions and type an answer. Save stores both in
     * SharedPref only when the answer is non-empty; otherwise it shows a toast and stays open.
     * Skip closes without storing anything. The listener is optional here, unlike in the unlock
     * dialog.
     */
    public void showSetSecurityQuestionDialog(SetSecurityQuestionListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_security_question, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvSave = view.findViewById(R.id.tv_save);
        TextView tvSkip = view.findViewById(R.id.tv_skip);
        ConstraintLayout clQuestion1 = view.findViewById(R.id.cl_question1);
        ConstraintLayout clQuestion2 = view.findViewById(R.id.cl_question2);
        ConstraintLayout clQuestion3 = view.findViewById(R.id.cl_question3);
        EditText etAnswer = view.findViewById(R.id.et_answer);

        // Skip on first setup, cancel when a question is already set
        if (SharedPref.getInstance(context).getSecurityQuestion().isEmpty()) {
            tvSkip.setText(R.string.skip);
        } else {
            tvSkip.setText(R.string.cancel_dialog);
        }

        // One-element array because the click lambdas must capture an effectively final variable
        // yet need to replace the chosen question. It starts as question 1's text, so saving
        // without tapping a row stores question 1.
        String[] mQuestion = new String[]{""};
        TextView tvQuestion1 = clQuestion1.findViewById(R.id.tv_question1);
        mQuestion[0] = tvQuestion1.getText().toString();
        clQuestion1.setOnClickListener(v -> {
            mQuestion[0] = tvQuestion1.getText().toString();
            // Radio behaviour is done by hand: the tapped row is styled selected and the other two
            // unselected. All three handlers must stay in step if a question row is added.
            setSelectedQuestion(clQuestion1);
            setUnselectedQuestion(clQuestion2);
            setUnselectedQuestion(clQuestion3);
        });
        clQuestion2.setOnClickListener(v -> {
            // v is the clicked row, so the label is looked up inside it at tap time rather than
            // once up front as for question 1.
            TextView tvQuestion2 = v.findViewById(R.id.tv_question2);
            mQuestion[0] = tvQuestion2.getText().toString();
            setSelectedQuestion(clQuestion2);
            setUnselectedQuestion(clQuestion1);
            setUnselectedQuestion(clQuestion3);
        });
        clQuestion3.setOnClickListener(v -> {
            TextView tvQuestion3 = v.findViewById(R.id.tv_question3);
            mQuestion[0] = tvQuestion3.getText().toString();
            setSelectedQuestion(clQuestion3);
            setUnselectedQuestion(clQuestion1);
            setUnselectedQuestion(clQuestion2);
        });

        tvSave.setOnClickListener(v -> {
            String mAnswer = etAnswer.getText().toString();
            if (!mAnswer.isEmpty()) {
                SharedPref.getInstance(context).setSecurityAnswer(mAnswer);
                // The stored question is the row's displayed text, which the unlock dialog later
                // shows as it is.
                SharedPref.getInstance(context).setSecurityQuestion(mQuestion[0]);
                if (listener != null) {
                    listener.onSaveSecurityQuestion();
                }
                dialog.dismiss();
            } else {
                Toast.makeText(context, R.string.answers_cannot_be_left_blank, Toast.LENGTH_SHORT).show();
            }
        });
        tvSkip.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSkipSecurityQuestion();
            }
            dialog.dismiss();
        });
        dialog.setView(view);
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Styles a row as chosen. It expects child 0 to be a TextView and child 1 an ImageView, so a
     * layout with a different child order throws ClassCastException. It is also used for the
     * relock mode rows and relock time rows, and unlike setUnselectedQuestion it has no null
     * check.
     */
    private void setSelectedQuestion(ConstraintLayout cl) {
        ImageView ivIcon = (ImageView) cl.getChildAt(1);
        TextView tvQuestion = (TextView) cl.getChildAt(0);
        ivIcon.setImageResource(R.drawable.ic_radio_button_checked);
        tvQuestion.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorText, null));
    }

    /**
     * Null is allowed and ignored, which the custom relock time dialog relies on when no row was
     * preselected.
     */
    private void setUnselectedQuestion(ConstraintLayout cl) {
        if (cl != null) {
            ImageView ivIcon = (ImageView) cl.getChildAt(1);
            TextView tvQuestion = (TextView) cl.getChildAt(0);
            ivIcon.setImageResource(R.drawable.ic_radio_button_unchecked);
            tvQuestion.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorGrey3, null));
        }
    }

    /**
     * Routes by star count: exactly 5 opens the store page and closes; 0 only shows a toast and
     * keeps the dialog open; any other value, such as 3 or 4.5, goes to the feedback path and
     * closes.
     */
    public void showRateAppDialog() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rate_app, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        ScaleRatingBar rbRating = view.findViewById(R.id.rb_rating);
        tvOk.setOnClickListener(v -> {
            // getRating returns a float, so this branch needs a full five stars; 4.5 falls into
            // the feedback branch.
            if (rbRating.getRating() == 5) {
                Utils.openPlayStore(context);
                Toast.makeText(context, R.string.text_rate_google_play, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } else if (rbRating.getRating() == 0) {
                Toast.makeText(context, R.string.you_have_not_rated, Toast.LENGTH_SHORT).show();
            } else {
                // The feedback subject comes from the feedback_from string and the body is passed
                // empty.
                Utils.sendFeedback(context, context.getString(R.string.feedback_from), "");
                Toast.makeText(context, R.string.please_give_us_some_feedback, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Plain prompt: rate opens the store page and closes, later just closes; nothing is stored
     * either way here.
     */
    public void showInviteRateAppDialog() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_invite_rate_app, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tvRate = view.findViewById(R.id.tv_rate);
        TextView tvLater = view.findViewById(R.id.tv_later);
        tvRate.setOnClickListener(v -> {
            Utils.openPlayStore(context);
            dialog.dismiss();
        });
        tvLater.setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Uses view binding instead of findViewById. Non-empty feedback is logged as a Firebase
     * Analytics event named APP_LOCK_FEEDBACK with the email field, the text, the SDK level and
     * the device maker and model. Empty feedback shows a toast and leaves the dialog open.
     */
    public void showSendFeedbackDialog() {
        DialogSendFeedbackBinding binding = DialogSendFeedbackBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
        );
        ConstraintLayout view = binding.getRoot();
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.tvSend.setOnClickListener(v -> {
            String feedback = binding.etFeedback.getText().toString();
            if (!feedback.isEmpty()) {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle = new Bundle();
                // The email field is not checked, so an empty string is logged when it is left
                // blank.
                String email = binding.etEmail.getText().toString();
                bundle.putString("EMAIL", email);
                bundle.putString("FEEDBACK", feedback);
                // SDK_INT, for example 33, is stored as the string "33", matching the other string
                // values in this bundle.
                bundle.putString("ANDROID_VERSION", String.valueOf(android.os.Build.VERSION.SDK_INT));
                bundle.putString("APP_VERSION", "3.27");
                bundle.putString("DEVICE", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
                analytics.logEvent("APP_LOCK_FEEDBACK", bundle);
                dialog.dismiss();
                Toast.makeText(context, R.string.thank_you_for_your_feedback, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.please_enter_your_feedback, Toast.LENGTH_SHORT).show();
            }
        });
        // Later only closes, and any typed feedback is dropped.
        binding.tvLater.setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Two-way choice for when apps relock: a stored relock time of 0 means after exit, and any
     * other value is a custom time. Choosing after exit writes 0 at once. Choosing custom time
     * writes nothing and opens the custom time dialog, where the value is saved. This dialog can
     * be cancelled and uses 75% of the width.
     */
    public void showRelockModeDialog() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_relock_mode, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ConstraintLayout clAfterExit = view.findViewById(R.id.cl_after_exit);
        ConstraintLayout clCustomTime = view.findViewById(R.id.cl_custom_time);

        // Main-looper handler so the delayed dismiss runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());

        // Only the current mode is styled here; the other row is left as inflated.
        if (SharedPref.getInstance(context).getRelockTime() == 0) {
            setSelectedQuestion(clAfterExit);
        } else {
            setSelectedQuestion(clCustomTime);
        }

        clAfterExit.setOnClickListener(v -> {
            setSelectedQuestion(clAfterExit);
            setUnselectedQuestion(clCustomTime);
            SharedPref.getInstance(context).setRelockTime(0);
            // The 300 ms delay lets the user see the radio change before the dialog closes, and
            // the listener is told after the dismiss.
            handler.postDelayed(() -> {
                dialog.dismiss();
                if (relockSettingListener != null) {
                    relockSettingListener.onRelockSettingChanged();
                }
            }, 300);
        });
        clCustomTime.setOnClickListener(v -> {
            setSelectedQuestion(clCustomTime);
            setUnselectedQuestion(clAfterExit);
            // No listener call here; it fires only if the custom time dialog is saved.
            handler.postDelayed(() -> {
                dialog.dismiss();
                showCustomRelockTimeDialog();
            }, 300);
        });
        dialog.setView(view);
        dialog.setCancelable(true);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        setDialogWidth(activity, dialog, 0.75f);
    }

    /**
     * Offers five relock delays in milliseconds: 60000, 30000, 15000, 10000 and 5000. The pending
     * choice lives in time[0] and reaches SharedPref only on save, and cancel discards it.
     */
    public void showCustomRelockTimeDialog() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_custom_relock_time, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ConstraintLayout cl1Minute = view.findViewById(R.id.cl_lock_time1);
        ConstraintLayout cl30s = view.findViewById(R.id.cl_lock_time2);
        ConstraintLayout cl15s = view.findViewById(R.id.cl_lock_time3);
        ConstraintLayout cl10s = view.findViewById(R.id.cl_lock_time4);
        ConstraintLayout cl5s = view.findViewById(R.id.cl_lock_time5);

        TextView tvSave = view.findViewById(R.id.tv_save);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // One-element arrays so the click lambdas can update the pending time and the row that is
        // currently styled as selected.
        long[] time = new long[]{SharedPref.getInstance(context).getRelockTime()};
        ConstraintLayout[] lastChoice = new ConstraintLayout[]{null};
        // A stored 0 (relock after exit) is treated as one minute, so opening this dialog from
        // after-exit mode preselects 1 minute and saving writes 60000. A stored value that matches
        // none of the five, for example 20000, leaves no row selected and lastChoice null, and
        // keeps that value in time[0] until a row is tapped.
        if (time[0] == 1000 * 60 || time[0] == 0) {
            time[0] = 1000 * 60;
            lastChoice[0] = cl1Minute;
            setSelectedQuestion(cl1Minute);
        } else if (time[0] == 1000 * 30) {
            lastChoice[0] = cl30s;
            setSelectedQuestion(cl30s);
        } else if (time[0] == 1000 * 15) {
            lastChoice[0] = cl15s;
            setSelectedQuestion(cl15s);
        } else if (time[0] == 1000 * 10) {
            lastChoice[0] = cl10s;
            setSelectedQuestion(cl10s);
        } else if (time[0] == 1000 * 5) {
            lastChoice[0] = cl5s;
            setSelectedQuestion(cl5s);
        }
        cl1Minute.setOnClickListener(v -> {
            // The previous row is unstyled first; it may be null when nothing was preselected,
            // which setUnselectedQuestion ignores. Tapping the row that is already chosen unstyles
            // and restyles it, so it stays selected.
            setUnselectedQuestion(lastChoice[0]);
            time[0] = 1000 * 60;
            lastChoice[0] = (ConstraintLayout) v;
            setSelectedQuestion(lastChoice[0]);
        });
        cl30s.setOnClickListener(v -> {
            setUnselectedQuestion(lastChoice[0]);
            time[0] = 1000 * 30;
            lastChoice[0] = (ConstraintLayout) v;
            setSelectedQuestion(lastChoice[0]);
        });
        cl15s.setOnClickListener(v -> {
            setUnselectedQuestion(lastChoice[0]);
            time[0] = 1000 * 15;
            lastChoice[0] = (ConstraintLayout) v;
            setSelectedQuestion(lastChoice[0]);
        });
        cl10s.setOnClickListener(v -> {
            setUnselectedQuestion(lastChoice[0]);
            time[0] = 1000 * 10;
            lastChoice[0] = (ConstraintLayout) v;
            setSelectedQuestion(lastChoice[0]);
        });
        cl5s.setOnClickListener(v -> {
            setUnselectedQuestion(lastChoice[0]);
            time[0] = 1000 * 5;
            lastChoice[0] = (ConstraintLayout) v;
            setSelectedQuestion(lastChoice[0]);
        });
        // Saves whatever time[0] holds, which is the preselected value if no row was tapped, then
        // notifies the listener before closing.
        tvSave.setOnClickListener(v -> {
            SharedPref.getInstance(context).setRelockTime(time[0]);
            if (relockSettingListener != null) {
                relockSettingListener.onRelockSettingChanged();
            }
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        setDialogWidth(activity, dialog, 0.8f);
    }

    /**
     * Shows a title and message with one OK that only closes. show() is called directly, and the
     * non-cancelable flag set afterwards still applies to the open dialog.
     */
    public void showErrorDialog(String title, String message) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_error, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvOkay = view.findViewById(R.id.tv_ok);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvOkay.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        dialog.setCancelable(false);
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Same as the two-argument overload, except that after OK closes the dialog it calls the
     * optional listener, so the caller can carry on once the error is acknowledged.
     */
    public void showErrorDialog(String title, String message, ErrorDialogListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_error, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvOkay = view.findViewById(R.id.tv_ok);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvOkay.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCloseErrorDialog();
            }
        });
        dialog.setView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        dialog.setCancelable(false);
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Shows a title and message with OK and a never-ask-again checkbox; OK passes the checkbox
     * state to the listener, which must be non-null. OK is the only close handler wired here and
     * the dialog cannot be cancelled, so OK is the way out.
     */
    public void showRequestDeleteDialog(String title, String message, ConfirmDialogListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_request_delete, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvOkay = view.findViewById(R.id.tv_ok);
        ConstraintLayout clNeverAskAgain = view.findViewById(R.id.cl_never_ask_again);
        ImageView ivNeverAskAgain = view.findViewById(R.id.iv_never_ask_again);

        tvTitle.setText(title);
        tvMessage.setText(message);

        // Starts false each time the dialog opens; the choice is not read from storage here.
        boolean[] neverAskAgain = new boolean[]{false};

        clNeverAskAgain.setOnClickListener(v -> {
            if (!neverAskAgain[0]) {
                neverAskAgain[0] = true;
                ivNeverAskAgain.setImageResource(R.drawable.ic_checked2);
            } else {
                neverAskAgain[0] = false;
                ivNeverAskAgain.setImageResource(R.drawable.ic_unchecked);
            }
        });

        tvOkay.setOnClickListener(v -> {
            listener.onConfirm(neverAskAgain[0]);
            dialog.dismiss();
        });

        dialog.setView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        dialog.setCancelable(false);
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * One-time notice: OK is the only close handler wired here, and it clears the stored flag that
     * asks for this warning before closing. Width is 95% of the screen.
     */
    public void showWarningDialog() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_warning, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        TextView tvOkay = view.findViewById(R.id.tv_ok);
        tvOkay.setOnClickListener(v -> {
            SharedPref.getInstance(context).setNeedShowWarningDialog(false);
            dialog.dismiss();
        });
        dialog.setView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.show();
        setDialogWidth(activity, dialog, 0.95f);
    }

    /**
     * Static variant that needs no helper instance; the activity serves as the context for the
     * builder and SharedPref. OK clears the contact warning flag, dismisses, then calls onDismiss,
     * so the listener runs after the dialog is gone.
     */
    public static void showContactWarningDialog(Activity activity, ContactWarningListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_contact_warning, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        TextView tvOkay = view.findViewById(R.id.tv_ok);
        tvOkay.setOnClickListener(v -> {
            SharedPref.getInstance(activity).setNeedShowContactWarningDialog(false);
            dialog.dismiss();
            listener.onDismiss();
        });
        dialog.setView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.show();
        setDialogWidth(activity, dialog, 0.95f);
    }

    /**
     * Builds the delete message by putting the file's name in place of @@@ in the delete_confirm
     * string. Contacts, notes and links use their title, and every other category uses the
     * original file name. Confirm passes whether the cloud copy should go too, and cancel closes
     * without calling the listener.
     */
    public void showDeleteConfirmDialog(HiddenFile hiddenFile, DeleteHiddenFileListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_delete_confirm, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvDeleteWarning = view.findViewById(R.id.tv_delete_warning);
        ConstraintLayout clDeleteCloud = view.findViewById(R.id.cl_delete_cloud);
        ImageView ivDeleteCloud = view.findViewById(R.id.iv_delete_cloud);
        String fileOriginName = "";
        // Categories are compared as literal strings; getFileCategory() must not return null, or
        // equals throws.
        if (hiddenFile.getFileCategory().equals("categoryContact") ||
                hiddenFile.getFileCategory().equals("categoryNote") ||
                hiddenFile.getFileCategory().equals("categoryLink")) {
            fileOriginName = hiddenFile.getFileTitle();
        } else {
            fileOriginName = hiddenFile.getFileOriginName();
        }
        tvMessage.setText(context.getString(R.string.delete_confirm).replace("@@@", fileOriginName));
        int backedUp = hiddenFile.getFileBackupState();
        // Only files in state BACKUP_STATE_LOCAL_CLOUD get the cloud checkbox. For any other state
        // the checkbox is hidden and the warning is shown at once, so deleteCloud stays false and
        // the listener receives false.
        if (backedUp == Constants.BACKUP_STATE_LOCAL_CLOUD) {
            clDeleteCloud.setVisibility(View.VISIBLE);
        } else {
            tvDeleteWarning.setVisibility(View.VISIBLE);
            clDeleteCloud.setVisibility(View.GONE);
        }
        boolean[] deleteCloud = new boolean[]{
                false
        };
        // For backed-up files the warning follows the checkbox: visible while it is checked, gone
        // while it is unchecked.
        clDeleteCloud.setOnClickListener(v -> {
            if (!deleteCloud[0]) {
                deleteCloud[0] = true;
                ivDeleteCloud.setImageResource(R.drawable.ic_checked2);
                tvDeleteWarning.setVisibility(View.VISIBLE);
            } else {
                deleteCloud[0] = false;
                ivDeleteCloud.setImageResource(R.drawable.ic_unchecked);
                tvDeleteWarning.setVisibility(View.GONE);
            }
        });
        tvOk.setOnClickListener(v -> {
            listener.onConfirmDelete(deleteCloud[0]);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        dialog.setCancelable(false);
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Follows the delete dialog's pattern, but always uses the original file name in the
     * restore_confirm text and has no warning line. The checkbox appears only for
     * BACKUP_STATE_LOCAL_CLOUD files; for other files the listener receives false.
     */
    public void showRestoreConfirmDialog(HiddenFile hiddenFile, RestoreHiddenFileListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_restore_confirm, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        ConstraintLayout clDeleteCloud = view.findViewById(R.id.cl_delete_cloud);
        ImageView ivDeleteCloud = view.findViewById(R.id.iv_delete_cloud);
        tvMessage.setText(context.getString(R.string.restore_confirm).replace("@@@", hiddenFile.getFileOriginName()));
        int backedUp = hiddenFile.getFileBackupState();
        if (backedUp == Constants.BACKUP_STATE_LOCAL_CLOUD) {
            clDeleteCloud.setVisibility(View.VISIBLE);
        } else {
            clDeleteCloud.setVisibility(View.GONE);
        }
        boolean[] deleteCloud = new boolean[]{
                false
        };
        clDeleteCloud.setOnClickListener(v -> {
            if (!deleteCloud[0]) {
                deleteCloud[0] = true;
                ivDeleteCloud.setImageResource(R.drawable.ic_checked2);
            } else {
                deleteCloud[0] = false;
                ivDeleteCloud.setImageResource(R.drawable.ic_unchecked);
            }
        });
        tvOk.setOnClickListener(v -> {
            listener.onConfirmRestore(deleteCloud[0]);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        dialog.setCancelable(false);
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Three-way choice when a restore target already exists: replace and rename call the listener
     * before closing, and cancel closes without a callback.
     */
    public void showRestoreExistFileDialog(RestoreExistFileListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_restore_exist_file, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvReplace = view.findViewById(R.id.tv_replace);
        TextView tvRename = view.findViewById(R.id.tv_rename);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvReplace.setOnClickListener(v -> {
            listener.onReplaceExistFile();
            dialog.dismiss();
        });
        tvRename.setOnClickListener(v -> {
            listener.onRenameExistFile();
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        dialog.setCancelable(false);
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Generic confirm dialog built on the dialog_backup_confirm layout. OK passes the
     * never-ask-again state, while cancel closes without calling the listener, so callers hear
     * nothing on cancel.
     */
    public void showConfirmDialog(String message, ConfirmDialogListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_backup_confirm, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        ConstraintLayout clNeverAskAgain = view.findViewById(R.id.cl_never_ask_again);
        ImageView ivNeverAskAgain = view.findViewById(R.id.iv_never_ask_again);
        tvMessage.setText(message);

        boolean[] neverAskAgain = new boolean[]{
                false
        };
        clNeverAskAgain.setOnClickListener(v -> {
            if (!neverAskAgain[0]) {
                neverAskAgain[0] = true;
                ivNeverAskAgain.setImageResource(R.drawable.ic_checked2);
            } else {
                neverAskAgain[0] = false;
                ivNeverAskAgain.setImageResource(R.drawable.ic_unchecked);
            }
        });
        tvOk.setOnClickListener(v -> {
            listener.onConfirm(neverAskAgain[0]);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        dialog.setCancelable(false);
        setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * Results of the unlock-by-question dialog: a correct answer, or cancel.
     */
    public interface SecurityQuestionListener {
        void onCorrectSecurityAnswer();

        void onCancelSecurityAnswer();
    }

    public interface SetSecurityQuestionListener {
        void onSaveSecurityQuestion();

        void onSkipSecurityQuestion();
    }

    /**
     * Called after a relock time is written, either from the after-exit row or from saving in the
     * custom time dialog.
     */
    public interface RelockSettingListener {
        void onRelockSettingChanged();
    }

    public interface ErrorDialogListener {
        void onCloseErrorDialog();
    }

    /**
     * Shared by the request-delete and generic confirm dialogs; the flag is the checkbox state at
     * the moment OK was tapped.
     */
    public interface ConfirmDialogListener {
        void onConfirm(boolean neverAskAgain);
    }

    public interface ContactWarningListener {
        void onDismiss();
    }

    /**
     * The flag is the dialog's cloud checkbox state, and it is false whenever the checkbox was
     * hidden.
     */
    public interface DeleteHiddenFileListener {
        void onConfirmDelete(boolean deleteCloud);
    }

    /**
     * Receives the restore dialog's cloud checkbox state, which is false whenever the checkbox was
     * hidden.
     */
    public interface RestoreHiddenFileListener {
        void onConfirmRestore(boolean restoreCloud);
    }

    /**
     * Replace or rename choice from the existing-file dialog; cancel has no callback.
     */
    public interface RestoreExistFileListener {
        void onReplaceExistFile();

        void onRenameExistFile();
    }
}
