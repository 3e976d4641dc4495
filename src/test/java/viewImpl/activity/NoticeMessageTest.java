package viewImpl.activity;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.melmetra.bustracking.activity.LaunchingActivity;
import com.melmetra.cloud_atcovation.FCMService;

import app.model.SessionData;

import model.ServerTest;
import model.value.FacultyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NoticeMessageTest extends ServerTest {

    private static final String BASE = System.getenv("SCHOOL_BASE_URL");

    /** Delivers a push as the messaging host does: the data payload as the service's start extras. */
    private static void push(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FCMService.class).putExtra("Message", json);
        Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);
    }

    private static android.app.Notification posted(int id) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> Shadows.shadowOf(manager).getNotification(id) != null);
        return Shadows.shadowOf(manager).getNotification(id);
    }

    private static Intent tap(android.app.Notification notification) {
        return Shadows.shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void busTrackingPushOpensTheTrackingHomeWithTheStoredLogin() throws Exception {
        FacultyData login = loginResponse("parent1", "parent123");
        prefs("CHANGE_LANGUAGE").edit().putString("KEY_LANGUAGE_CODE", "en").commit();
        // A push with a picture is finished after the picture's download (here the server has none).
        push("{\"Type\":\"3\",\"Title\":\"Bus 2 has left school\",\"Message\":\"On its way\",\"ImgUrl\":\""
                + BASE + "uploads?file=bus.png\"}");
        Intent intent = tap(posted(1));
        assertEquals(LaunchingActivity.class.getName(), intent.getComponent().getClassName());
        SessionData user = new Gson().fromJson(intent.getStringExtra("UserInfo"), SessionData.class);
        assertEquals(10, user.getUaId());
        assertEquals(1001, user.getRegId());
        assertEquals(3, user.getUaType());
        assertEquals(String.valueOf(new Gson().toJsonTree(login).getAsJsonObject().get("TrackerUser")),
                intent.getStringExtra("TrackerUser"));
        assertEquals("en", intent.getStringExtra("LanguageCode"));
        assertEquals(3, intent.getIntExtra("NOT_TYPE", 0));
    }
}
