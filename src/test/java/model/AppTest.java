package model;

import com.melmetra.cloud_atcovation.AnalyticsTrackers;

import java.lang.reflect.Field;

import com.facebook.internal.FacebookInitProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Robolectric starts MyApplication again for every test in one JVM, where the app's process would
 * start it once: the trackers' one-time holder is cleared after each test. Robolectric creates no
 * content provider of the manifest by itself, so the ones that the host would create are set up here.
 */
public abstract class AppTest {

    static {
        // Retrofit hands its callbacks to the main thread only on the device's VM (it asks for "Dalvik"); on the
        // JVM it would call the screens from OkHttp's threads, which a device never does.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.melmetra.queenmary.FacebookInitProvider");
    }

    @After
    public void clearProcessState() throws Exception {
        Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
