/*
 * Serves every path on the port of SCHOOL_BASE_URL with an empty JSON object and keeps the headers
 * of the latest request. Each test writes a user into the app's preferences, makes one call
 * through the ApiClientFactory client, and compares those headers with CommonUtils.encryptString
 * of the expected values.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientFactoryTest extends AppTest {

    private HttpServer server;
    /**
     * Set on the server's handler thread and read by the test thread after the call returns, hence
     * the atomic reference.
     */
    private final AtomicReference<Headers> received = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Binds the port that the app's base URL names, so the client's requests reach this
        // server.
        int port = URI.create(System.getenv("SCHOOL_BASE_URL")).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            received.set(exchange.getRequestHeaders());
            byte[] body = "{}".getBytes("UTF-8");
            // The length given is the byte count, so the body goes out with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stops at once without waiting for open exchanges, which frees the port for the next
        // test.
        server.stop(0);
    }

    private Headers callAs(int uaType) throws Exception {
        // commit writes synchronously, so the values are stored before the call is made.
        RuntimeEnvironment.getApplication().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).edit()
                .putInt("SP_UA_TYPE", uaType).putInt("SP_UA_ID", 7).putInt("SP_REG_ID", 5)
                .putInt("SP_SCHOOL_ID", 3).commit();
        // execute runs the call on this thread, so the handler has stored the headers by the time
        // it returns.
        ApiClientFactory.createClient(null).create(ApiService.class).getExamTypes().execute();
        return received.get();
    }

    @Test
    public void everyRequestCarriesTheUserInEncryptedHeaders() throws Exception {
        Headers headers = callAs(2);
        // For user type 2, userid carries the SP_REG_ID value 5 rather than the SP_UA_ID value 7;
        // the expected values drop the line breaks of the encrypted text.
        assertEquals(CommonUtils.encryptString("5").replace("\n", ""), headers.getFirst("userid"));
        assertEquals(CommonUtils.encryptString("3").replace("\n", ""), headers.getFirst("collegeid"));
        assertEquals(CommonUtils.encryptString("2").replace("\n", ""), headers.getFirst("uaType"));
        assertEquals(CommonUtils.encryptString("Android").replace("\n", ""), headers.getFirst("Device"));
        assertNotEquals("Android", headers.getFirst("Device"));
    }

    @Test
    public void aParentIsIdentifiedByItsUserAccountId() throws Exception {
        // With user type 3, userid carries the SP_UA_ID value 7 instead.
        assertEquals(CommonUtils.encryptString("7").replace("\n", ""), callAs(3).getFirst("userid"));
    }
}
