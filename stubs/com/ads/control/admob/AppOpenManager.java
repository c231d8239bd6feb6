// Stand-in for the ads library's app-open manager (com.ads.control.admob.AppOpenManager): it keeps
// whether an app-open ad may show when the app comes back; no network.
package com.ads.control.admob;

/** Whether an app-open ad may show when the app returns to the foreground. */
public final class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    private boolean appResumeEnabled = true;

    private AppOpenManager() {
    }

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void enableAppResume() {
        appResumeEnabled = true;
    }

    public void disableAppResume() {
        appResumeEnabled = false;
    }

    public boolean isAppResumeEnabled() {
        return appResumeEnabled;
    }
}
