// Stand-in for facebook-share's ShareDialog: with no Facebook app on the device no content type can be shown.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    public enum Mode { AUTOMATIC }

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<? extends ShareLinkContent> contentType) {
        return false;
    }

    public void show(ShareLinkContent content, Mode mode) {
        throw new IllegalStateException("No Facebook app to share with");
    }
}
