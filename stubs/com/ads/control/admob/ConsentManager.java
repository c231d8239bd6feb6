// Stand-in for the GDPR consent form behind the ads library (com.ads.control, on Google's User
// Messaging Platform): no form can be shown here, so it answers at once with the answer it has
// been given. That answer starts as "consent to all", the type under which ads can show; a call to
// setAnswer (a test's, say) gives another.
package com.ads.control.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Asks for, and answers with, the user's consent type. */
public final class ConsentManager {
    /** Consent to all purposes: ads can show. */
    public static final int CONSENT_ALL = 1;
    /** Consent to some purposes: ads can still show, limited. */
    public static final int CONSENT_PART = 2;
    /** Consent denied: no ads. */
    public static final int CONSENT_DENIED = 3;

    /** Told the consent type, and whether ads can show under it. */
    public interface Listener {
        void onConsent(boolean canShowAds, int consentType);
    }

    private static final ConsentManager INSTANCE = new ConsentManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private int answer = CONSENT_ALL;
    private boolean formShowing;

    private ConsentManager() {
    }

    public static ConsentManager getInstance() {
        return INSTANCE;
    }

    /** The answer the form gives from now on: one of CONSENT_ALL, CONSENT_PART, CONSENT_DENIED. */
    public void setAnswer(int consentType) {
        if (consentType < CONSENT_ALL || consentType > CONSENT_DENIED) {
            throw new IllegalArgumentException("No such consent type: " + consentType);
        }
        answer = consentType;
    }

    public int getConsentType() {
        return answer;
    }

    public boolean canShowAds() {
        return answer != CONSENT_DENIED;
    }

    /** Brings the consent status up to date: it is the given answer, told on the main thread. */
    public void requestConsentInfo(Activity activity, Listener listener) {
        final int type = answer;
        main.post(() -> listener.onConsent(type != CONSENT_DENIED, type));
    }

    /** Shows the form; the user answers with the given answer, told on the main thread. */
    public void showForm(Activity activity, Listener listener) {
        formShowing = true;
        final int type = answer;
        main.post(() -> {
            formShowing = false;
            listener.onConsent(type != CONSENT_DENIED, type);
        });
    }

    public boolean isFormShowing() {
        return formShowing;
    }
}
