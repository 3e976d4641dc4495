package viewImpl.activity;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.melmetra.bustracking.modules.TrackingRealmModule;
import com.melmetra.cloud_atcovation.AnalyticsTrackers;

import d.d.a.a.a.e.c_2;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Application-wide setup for Realm, analytics trackers, the image loader and the native library.
 * The instance is exposed through a static field.
 */
public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();

    public static MyApplication instance;
    /**
     * Written by MessageActivity's lifecycle callbacks.
     */
    public static boolean isActivityVisible = false;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * Every event, exception and screen hit goes to the tracker named "One".
     */
    public synchronized Tracker getTracker() {
        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance2();
        return analyticsTrackers.getTracker("One");
    }

    public void sendEvent(String category, String action, String label) {
        // Build and send an Event.
        getTracker().B0(new HitBuilders.EventBuilder()
                .d(category)
                .c(action)
                .e(label)
                .a());
    }

    public void logException(Exception e) {
        // A null exception is ignored, so nothing is sent.
        if (e != null) {
            Tracker tracker = getTracker();
            tracker.B0(new HitBuilders.ExceptionBuilder()
                    .c(new StandardExceptionParser(this, null).getDescription(Thread.currentThread().getName(), e))
                    .d(false)
                    .a());
        }
    }

    public void trackScreen(String screenName) {
        Tracker tracker = getTracker();
        tracker.F0(screenName);
        tracker.B0(new HitBuilders.ScreenViewBuilder().a());

        GoogleAnalytics.getInstance(this).h();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        //Initialize Realm
        Realm.init(this);
        b.q.a_2.l(this);

        new RealmConfiguration.Builder().b();
        // The Realm file is named default.realm and includes TrackingRealmModule alongside Realm's
        // default module.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .g("default.realm")
                .d()
                .f(Realm.k0(), new TrackingRealmModule())
                .b();
        Realm.m0(realmConfig);

        // The trackers are initialized here, so getTracker can only be used after onCreate.
        AnalyticsTrackers.initialize2(this);
        final AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance2();
        analyticsTrackers.getTracker("One");

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .u(3)
                .v(3)
                .t(1500000)
                .p()
                .q(new c_2())
                .r()
                .o();
        ImageLoader.getInstance().init(config);
        // The native library MyLib is loaded at startup. If it is missing, UnsatisfiedLinkError
        // stops the app from starting.
        System.loadLibrary("MyLib");
    }

}
