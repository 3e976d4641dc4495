/*
 * Robolectric tests of the app's start flow. The splash screen opens the language list or the
 * login form depending on whether a language code is stored in the "CHANGE_LANGUAGE" preferences.
 * Picking the first language stores "en" and leads on to login. Submitting the login form with an
 * empty username shows an error without sending any HTTP request. Preferences are read through
 * languageCode, and the last test counts requests on a local HttpServer bound to the port of
 * SCHOOL_BASE_URL.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.melmetra.queenmary.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import model.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends AppTest {

    private static String languageCode() {
        // The empty-string default stands for "no language chosen yet", which is the state the
        // first-start test depends on.
        return RuntimeEnvironment.getApplication().getSharedPreferences("CHANGE_LANGUAGE", Context.MODE_PRIVATE)
                .getString("KEY_LANGUAGE_CODE", "");
    }

    private static String openedAfterSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by five seconds so that delayed work posted by the splash, such
        // as starting the next screen, has run before the started intent is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // getNextStartedActivity gives null when nothing was started, so this line throws instead
        // of returning a class name.
        return Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theSplashOpensTheLanguageListOnAFirstStart() {
        assertEquals(SelectLanguageActivity.class.getName(), openedAfterSplash());
    }

    @Test
    public void theSplashOpensTheLoginFormOnceALanguageIsStored() {
        RuntimeEnvironment.getApplication().getSharedPreferences("CHANGE_LANGUAGE", Context.MODE_PRIVATE).edit()
                .putString("KEY_LANGUAGE_CODE", "en").commit();
        assertEquals(LoginActivity.class.getName(), openedAfterSplash());
    }

    @Test
    public void pickingALanguageStoresItsCodeAndOpensTheLoginForm() {
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.rv_select_language);
        // Clicks the name view inside the first row, which the test expects to be the English
        // entry with code "en".
        list.getChildAt(0).findViewById(R.id.language_name).performClick();
        assertEquals("en", languageCode());
        // go is called directly with a null view rather than through a button click.
        activity.go(null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyUsernameShowsItsErrorAndSendsNothing() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                URI.create(System.getenv("SCHOOL_BASE_URL")).getPort()), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Each request is answered with 500 and no body (length -1); only the counter matters.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            EditText username = activity.findViewById(R.id.edt_login_username);
            ((EditText) activity.findViewById(R.id.edt_login_password)).setText("secret");
            ((Button) activity.findViewById(R.id.btn_log_in)).performClick();
            // Lets any work posted from the click run before the errors and the counter are
            // checked.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(activity.getString(R.string.error_username), username.getError().toString());
            assertNull(((EditText) activity.findViewById(R.id.edt_login_password)).getError());
            // Zero requests shows that validation stopped the login before anything reached the
            // network.
            assertEquals(0, requests.get());
        } finally {
            // Stopping with no delay frees the port even when an assertion failed.
            server.stop(0);
        }
    }
}
