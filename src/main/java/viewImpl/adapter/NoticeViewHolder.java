/*
 * Caches the views of a notice row: title, date, detail text, an image with its container and
 * progress bar, delete and download icons, and a Facebook share button inside its own container.
 * Each view is looked up by id once per holder. The protected fields let adapters in this package
 * and subclasses fill them directly.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.share.widget.ShareButton;
import com.melmetra.queenmary.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder
{

    protected TextView noticeTitle;
    protected TextView noticeDate;
    protected ImageView noticeImage;
    protected TextView noticeDetail;
    protected ImageView deleteButton;
    protected ShareButton shareButton;
    protected LinearLayout shareContainer;
    protected RelativeLayout imageContainer;
    protected ProgressBar imageProgress;
    protected ImageView downloadButton;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        this.noticeTitle = (TextView) itemView.findViewById(R.id.tv_notice_title_item);
        this.noticeDate = (TextView) itemView.findViewById(R.id.tv_notice_date);
        this.noticeImage = (ImageView) itemView.findViewById(R.id.iv_notice_image);
        this.noticeDetail = (TextView) itemView.findViewById(R.id.tv_notice_item_detail);
        this.deleteButton = (ImageView) itemView.findViewById(R.id.iv_notice_delete);
        this.imageContainer = (RelativeLayout) itemView.findViewById(R.id.rl_notice_image);
        this.imageProgress = (ProgressBar) itemView.findViewById(R.id.pb_notice_image);
        this.downloadButton = (ImageView) itemView.findViewById(R.id.iv_notice_download);
        // The share button is cast to the Facebook SDK ShareButton, so the layout must use that
        // widget at this id or the cast throws ClassCastException.
        this.shareButton = (ShareButton) itemView.findViewById(R.id.facebook_share_button_notice);
        this.shareContainer = (LinearLayout) itemView.findViewById(R.id.ll_fb_share);

    }
}
