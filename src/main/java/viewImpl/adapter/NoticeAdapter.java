/*
 * Shows notices as cards and wires each card's delete, download and share actions. On each bind it
 * takes the extension from the notice's file path: images are loaded into the card with Picasso,
 * PDFs get a download button that starts a FileDownloadTask, and anything else shows text only.
 * Delete goes to the caller's NoticeClickListener, share opens the Facebook share dialog, and
 * download first checks storage permission on Android 6 and later. The context is cast to Activity
 * or AppCompatActivity for these actions, so it must be an AppCompatActivity.
 */
package viewImpl.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.FileDownloadTask;
import model.value.NoticeItem;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {
    private List<NoticeItem> notices;
    private NoticeClickListener clickListener;
    private Context context;
    /**
     * Set again at the start of every bind and read only within that bind; holds values such as
     * ".pdf" or "".
     */
    private String fileExtension;

    public NoticeAdapter(List<NoticeItem> notices, Context context, NoticeClickListener listener) {
        this.notices = notices;
        this.clickListener = listener;
        this.context = context;
    }

    /**
     * Builds a link share from the notice's title and message, adding the notice's image URL when
     * one is present. Any exception, including a failed cast of the context, is printed and
     * swallowed, so a failed share shows nothing to the user.
     */
    private void shareToFacebook(NoticeItem noticeItem){
        try {
            com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog((androidx.appcompat.app.AppCompatActivity) context);
            // When the dialog cannot show link content, the method does nothing.
            if (com.facebook.share.widget.ShareDialog.canShow(com.facebook.share.model.ShareLinkContent.class)) {
                com.facebook.share.model.ShareLinkContent.Builder contentBuilder = new com.facebook.share.model.ShareLinkContent.Builder();
                contentBuilder.setContentTitle(noticeItem.getTitle());
                contentBuilder.setContentDescription(noticeItem.getMessage());
                contentBuilder.setContentUrl(Uri.parse("http://www.sample.example/"));
                if(noticeItem.getImgUrl() != null && noticeItem.getImgUrl().length()>0) {
                    contentBuilder.setImageUrl(Uri.parse(noticeItem.getImgUrl()));

                }
                else {
                    contentBuilder.setImageUrl(null);
                }
                shareDialog.show(contentBuilder.build(), com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Returns true only when write storage permission is already granted; otherwise it starts a
     * permission request with code 101 and returns false, so the user has to repeat the action
     * after answering. Both branches of the rationale test make the same request.
     */
    public boolean checkStoragePermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                androidx.core.app.ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
            } else {
                androidx.core.app.ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int i) {

        final NoticeItem notice = notices.get(i);
        holder.noticeTitle.setText(notice.getTitle());
        holder.noticeDetail.setText(notice.getMessage());
        holder.noticeDate.setText(notice.getNoticeDate());
        // Both are made visible first because a recycled holder may still have them hidden from
        // the notice it showed before.
        holder.imageProgress.setVisibility(View.VISIBLE);
        holder.imageContainer.setVisibility(View.VISIBLE);



        // The extension runs from the last dot of the file path, e.g. a path ending "notice.pdf"
        // gives ".pdf"; it is "" when the file name is null or empty or the path has no dot. The
        // comparisons below are case sensitive, so ".PDF" is not treated as a PDF.
        fileExtension = (notice.getFileName() != null && !notice.getFileName().equals("") && notice.getFilePath().lastIndexOf(".") >= 0) ? notice.getFilePath().substring(notice.getFilePath().lastIndexOf(".")) : "";

        // True when there is no file name or the extension is not ".pdf", so only a named PDF
        // reaches the else branch.
        if (((notice.getFileName() == null || (notice.getFileName() != null && notice.getFileName().equals("")))) || (notice.getFileName() != null && !notice.getFileName().equals("") && !fileExtension.equals(".pdf"))) {
            holder.downloadButton.setVisibility(View.GONE);
            if(fileExtension.equals(".jpeg") || fileExtension.equals(".png") || fileExtension.equals(".jpg"))
            {
                // Picasso loads the image asynchronously, and the callback hides the progress
                // indicator once the image arrives or the load fails.
                com.squareup.picasso.Picasso.with(context)
                        .load(notice.getFilePath())
                .into(holder.noticeImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        holder.imageProgress.setVisibility(View.GONE);
                        holder.noticeImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        holder.imageContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        //error happen during download file, handle it here.
                        holder.imageProgress.setVisibility(View.GONE);
                        // On failure the whole image area is hidden rather than left as an empty
                        // box.
                        holder.imageContainer.setVisibility(View.GONE);
                        holder.noticeImage.setScaleType(ImageView.ScaleType.CENTER);
                    }
                });

            }else
            {
                // Notices with no file, or a file that is neither an image nor a PDF, show text
                // only.
                holder.imageProgress.setVisibility(View.GONE);
                holder.imageContainer.setVisibility(View.GONE);
                holder.noticeImage.setScaleType(ImageView.ScaleType.CENTER);
            }

        }else {
            // A PDF is offered only for download; no preview is shown in the card.
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.imageProgress.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.GONE);

        }

        // Listeners are set on every bind so a recycled holder acts on the notice it shows now.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onNoticeSelected(notice);
            }
        });

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String filePath = notice.getFilePath();
                // Runtime permission applies from Android 6 (API 23); older versions start the
                // download straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkStoragePermission()) {
                        FileDownloadTask task = new FileDownloadTask(((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager(), context);
                        long timestamp = System.currentTimeMillis();
                        // The task gets the source path and a save name made of the current time
                        // in milliseconds followed by "Notice_.pdf", e.g. 1000 gives
                        // "1000Notice_.pdf", so repeated downloads get different names.
                        task.execute(new String[]{filePath, timestamp+"Notice_"+ ".pdf"});
                    }
                    else {
                        // The toast shows while the permission request is pending, so the user
                        // must tap download again after granting.
                        Toast.makeText(context,context.getString(R.string.allow_storage_permission),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    FileDownloadTask task = new FileDownloadTask(((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager(), context);
                    long timestamp = System.currentTimeMillis();
                    task.execute(new String[]{filePath, timestamp+"Notice_"+ ".pdf"});
                }
            }
        });

        holder.shareContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToFacebook(notice);
            }
        });
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_notice, viewGroup, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return notices != null ? notices.size() : 0;
    }


    /**
     * Implemented by the caller; the adapter calls onNoticeSelected when a notice's delete button
     * is tapped.
     */
    public interface NoticeClickListener {
        public void onNoticeSelected(NoticeItem notice);
    }
}
