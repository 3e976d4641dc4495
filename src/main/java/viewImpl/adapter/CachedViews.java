/*
 * Groups references to one row's title, subtitle, detail, icon and root views, with no logic of
 * its own.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CachedViews {
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public ImageView iconView;
    public View rootView;
}
