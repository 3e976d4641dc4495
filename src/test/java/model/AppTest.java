package model;

import com.melmetra.cloud_atcovation.AnalyticsTrackers;

import java.lang.reflect.Field;
import java.util.Map;

import androidx.core.content.FileProvider;

import com.facebook.internal.FacebookInitProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Robolectric starts MyApplication again for every test in one JVM, where the app's process would
 * start it once: the trackers' one-time holder is cleared after each test, and so are the file
 * provider's roots, which name the storage of the test that first shared a file. Robolectric creates no
 * content provider of the manifest by itself, so the ones that the host would create are set up here.
 */
public abstract class AppTest {

    static {
        // On a device Retrofit hands its replies to the main thread; it knows a device by the VM's name,
        // which the JVM running the tests doesn't carry. Only Retrofit's platform is chosen under that name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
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
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
