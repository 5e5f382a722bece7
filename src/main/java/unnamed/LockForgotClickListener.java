/*
 * Opens the security question dialog on the lock screen. A correct answer unlocks the locked
 * package through the activity's unlockPackage. Cancelling does nothing, so the lock screen stays
 * up.
 */
package unnamed;

import android.view.View;

import com.rendatra.applock.R;
import com.rendatra.applock.base.DialogHelper;
import com.rendatra.applock.lock.FingerAndPincodeLockActivity;

/** "Forgot" on the lock screen: the right answer to the security question unlocks. */
public class LockForgotClickListener implements View.OnClickListener {
    private final FingerAndPincodeLockActivity activity;

    public LockForgotClickListener(FingerAndPincodeLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity is passed in both roles, as DialogHelper's two constructor arguments.
        new DialogHelper(activity, activity).showUnlockWithSecurityQuestionDialog(
                activity.getString(R.string.unlock_with_security_question_message),
                new DialogHelper.SecurityQuestionListener() {
                    @Override
                    public void onCorrectSecurityAnswer() {
                        // Takes the same unlock path as a correct PIN.
                        activity.unlockPackage();
                    }

                    // Left empty, so cancelling leaves the lock screen unchanged.
                    @Override
                    public void onCancelSecurityAnswer() {
                    }
                });
    }
}
