/*
 * Checks that ServiceUrl takes its base from the SCHOOL_BASE_URL environment value and appends
 * endpoint paths to it directly.
 */
package model.value;

import static org.junit.Assert.assertEquals;

import model.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceUrlTest extends AppTest {

    @Test
    public void pathsJoinTheBaseUrlThatTheNativeSettingGives() {
        String base = System.getenv("SCHOOL_BASE_URL");
        ServiceUrl urls = new ServiceUrl();
        assertEquals(base, ServiceUrl.baseUrl);
        // No slash is inserted, so the base has to end with one.
        assertEquals(base + "initial/auth", urls.getAuthUrl());
        assertEquals(base + "attendance/fetchV2", urls.getAttendanceFetchV2Url());
    }
}
