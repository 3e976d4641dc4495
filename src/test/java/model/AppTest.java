package model;

import com.melmetra.cloud_atcovation.AnalyticsTrackers;

import java.lang.reflect.Field;

import org.junit.After;

/**
 * Robolectric starts MyApplication again for every test in one JVM, where the app's process would
 * start it once: the trackers' one-time holder is cleared after each test.
 */
public abstract class AppTest {

    @After
    public void clearProcessState() throws Exception {
        Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
