/* Stand-in for the User Messaging Platform (not served here): no consent form is needed, so the consent flow runs through. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
