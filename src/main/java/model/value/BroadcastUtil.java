package model.value;

import android.content.Context;
import android.content.Intent;

/**
 * Sends a broadcast carrying a message to be displayed.
 */
public final class BroadcastUtil {

    public static void sendDisplayMessage(Context context, String message) {
        // Receivers must register for this exact action string and read the text under the
        // "message" extra key.
        Intent intent = new Intent("com.melmetra.att.DISPLAY_MESSAGE");
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }
}
