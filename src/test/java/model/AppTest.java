package model;

import com.melmetra.cloud_atcovation.AnalyticsTrackers;

import java.lang.reflect.Field;

import com.facebook.internal.FacebookInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

/**
 * Robolectric starts MyApplication again for every test in one JVM, where the app's process would
 * start it once: the trackers' one-time holder is cleared after each test. Robolectric creates no
 * content provider of the manifest by itself, so the ones that the host would create are set up here.
 */
public abstract class AppTest {

    /**
     * Retrofit picks its platform once, by java.vm.name ("Dalvik" on Android, where it hands every
     * callback to the main thread). The sandbox's Retrofit is made to pick the Android one, so
     * callbacks reach the screens on the main looper as on a device.
     */
    @BeforeClass
    public static void retrofitCallbacksOnTheMainThread() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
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
