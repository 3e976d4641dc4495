/*
 * Keeps one process-wide holder of Google Analytics trackers. initialize2 must run once before
 * getInstance2, and each tracker is created when first asked for by name and then reused. All
 * access goes through synchronized methods.
 */
package com.melmetra.cloud_atcovation;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTrackers {

    /**
     * Stays null until initialize2 runs. After that it is never replaced.
     */
    private static AnalyticsTrackers instance;

    /**
     * Throws instead of creating the instance on demand, so a missing initialize2 call shows up at
     * once.
     */
    public static synchronized AnalyticsTrackers getInstance2() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    /**
     * A second call throws, so only one instance ever exists.
     */
    public static synchronized void initialize2(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers(context);
    }

    private final Map<String, Tracker> trackers = new HashMap<>();
    private final Context appContext;

    /**
     * Keeps the application context rather than the caller's context, so the holder does not keep
     * an activity alive.
     */
    public AnalyticsTrackers(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The first call for a name creates and stores a tracker, and later calls with that name
     * return the same object. Every name gets a tracker built with the same tracking id and
     * settings.
     */
    public synchronized Tracker getTracker(String trackerName) {
        if (!trackers.containsKey(trackerName)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(appContext);
            // This sets a local dispatch period of 15 on the shared GoogleAnalytics object, and
            // the tracker below gets a session timeout of 30 and full sampling.
            analytics.setLocalDispatchPeriod(15);
            Tracker t = analytics.newTracker("UA-XXXXXXXX-X");
            t.setSessionTimeout(30L);
            t.setSampleRate(100.0);
            t.enableExceptionReporting(true);
            t.enableAutoActivityTracking(true);

            trackers.put(trackerName, t);
        }
        return trackers.get(trackerName);
    }
}
