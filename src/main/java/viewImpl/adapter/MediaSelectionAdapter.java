/*
 * Shows attachments the user has picked, before they are sent. Each local path shows either a file
 * card with its name, for paths containing ".pdf", or a thumbnail loaded by Universal Image Loader
 * that fades in. Both remove icons report the row position to OnImageRemoveListener. The owner
 * then edits the list through removeAt, clear or replaceAll, each of which refreshes every row.
 * context is captured in onCreateViewHolder for the fade animation.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.OnImageRemoveListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class MediaSelectionAdapter extends RecyclerView.Adapter<MediaSelectionAdapter.SelectedMediaViewHolder> {

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private Context context;
    /**
     * clear swaps in a new list, so the list given to the constructor stops being touched from
     * then on. removeAt and replaceAll change whichever list is current in place.
     */
    List<String> paths;
    private OnImageRemoveListener selectionListener;

    public MediaSelectionAdapter(List<String> paths, OnImageRemoveListener listener) {
        this.paths = paths;
        this.selectionListener = listener;

        imageLoader = ImageLoader.getInstance();
        // A stub image shows while loading and on failure. Decoded images are cached in memory and
        // on disk, so rebinding after a removal does not decode them again.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub_img)
                .showImageOnFail(R.drawable.ic_stub_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public void onBindViewHolder(final SelectedMediaViewHolder holder, int position) {

        if(paths.get(position).contains(".pdf")){
            holder.fileContainer.setVisibility(View.VISIBLE);
            holder.imageContainer.setVisibility(View.GONE);

            // File is used only to take the last path segment as the label, for example
            // "/storage/docs/notes.pdf" gives "notes.pdf".
            File file = new File(paths.get(position));
            holder.fileNameLabel.setText(file.getName());

        } else {
            holder.fileContainer.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.VISIBLE);

            imageLoader.displayImage("file://" + paths.get(position), holder.imageView, displayOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // context is non-null here because onCreateViewHolder runs before any holder
                    // is bound.
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade);
                    holder.imageView.setAnimation(anim);
                    anim.start();
                }
            });
        }

        holder.removeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from bind time. Every list change below calls
                // notifyDataSetChanged, so all rows rebind and get fresh positions.
                selectionListener.onImageRemove(position);
            }
        });

        holder.removeFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.onImageRemove(position);
            }
        });
    }

    @Override
    public SelectedMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_selected_images, null);
        return new SelectedMediaViewHolder(view);
    }

    public void clear() {
        paths = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        // The index must be within range, otherwise List.remove throws IndexOutOfBoundsException.
        paths.remove(position);
        notifyDataSetChanged();
    }

    class SelectedMediaViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView removeImageButton;
        RelativeLayout imageContainer;

        ImageView fileImageView;
        TextView fileNameLabel;
        ImageView removeFileButton;
        RelativeLayout fileContainer;

        public SelectedMediaViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageView1);
            removeImageButton = (ImageView) itemView.findViewById(R.id.img_close);
            fileImageView = (ImageView) itemView.findViewById(R.id.imageView2);
            removeFileButton = (ImageView) itemView.findViewById(R.id.img_close_2);

            imageContainer = (RelativeLayout) itemView.findViewById(R.id.rl_img);
            fileContainer = (RelativeLayout) itemView.findViewById(R.id.rl_file);

            fileNameLabel = (TextView) itemView.findViewById(R.id.tv_file_name);
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public void replaceAll(List<String> paths){
        // The list is cleared before copying, so passing the adapter's own list leaves it empty.
        this.paths.clear();
        this.paths.addAll(paths);
        notifyDataSetChanged();
    }
}
