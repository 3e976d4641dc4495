/*
 * Sets up Realm storage, the analytics tracker, the image loader and a native library when the
 * process starts, and exposes the application through a static instance. sendEvent, logException
 * and trackScreen all send through the tracker returned by getTracker. isActivityVisible is a
 * static flag written by MessageActivity's lifecycle methods.
 */
package viewImpl.activity;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.melmetra.bustracking.modules.TrackingRealmModule;
import com.melmetra.cloud_atcovation.AnalyticsTrackers;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();

    /**
     * Assigned in onCreate; null until then.
     */
    public static MyApplication instance;
    public static boolean isActivityVisible = false;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * Each call asks AnalyticsTrackers for the same named tracker, so initialize2 in onCreate must
     * have run first.
     */
    public synchronized Tracker getTracker() {
        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance2();
        return analyticsTrackers.getTracker("One");
    }

    public void sendEvent(String category, String action, String label) {
        // Build and send an Event.
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * A null exception is ignored. Others are sent as non-fatal, with a description built by
     * StandardExceptionParser from the current thread name and the exception.
     */
    public void logException(Exception e) {
        if (e != null) {
            Tracker tracker = getTracker();
            tracker.send(new HitBuilders.ExceptionBuilder()
                    .setDescription(new StandardExceptionParser(this, null).getDescription(Thread.currentThread().getName(), e))
                    .setFatal(false)
                    .build());
        }
    }

    public void trackScreen(String screenName) {
        Tracker tracker = getTracker();
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Dispatches queued hits right away, instead of leaving them for the next scheduled
        // dispatch.
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        //Initialize Realm
        Realm.init(this);
        androidx.multidex.MultiDex.install(this);

        new RealmConfiguration.Builder().build();
        // Realm.init above must run before any configuration is built.
        // deleteRealmIfMigrationNeeded deletes the stored file on a schema change instead of
        // migrating it, so local data is lost after such an upgrade. The default module and
        // TrackingRealmModule share the "default.realm" file.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("default.realm")
                .deleteRealmIfMigrationNeeded()
                .modules(Realm.getDefaultModule(), new TrackingRealmModule())
                .build();
        // Later calls that open the default Realm use this configuration.
        Realm.setDefaultConfiguration(realmConfig);

        // initialize2 has to come before getInstance2, which getTracker also relies on.
        AnalyticsTrackers.initialize2(this);
        final AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance2();
        analyticsTrackers.getTracker("One");

        // Uses 3 loader threads and a 1,500,000-byte memory cache that holds one size per image.
        // Disk cache file names are MD5 hashes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(3)
                .threadPriority(3)
                .memoryCacheSize(1500000)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
        // The native library "MyLib" is loaded at startup; if it cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError here.
        System.loadLibrary("MyLib");
    }

}
