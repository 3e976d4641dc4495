/*
 * Shows thumbnails of locally selected images in a RecyclerView, each with a close button. Loading
 * goes through the Universal Image Loader singleton, which shows a stub image while loading and on
 * failure and fades the picture in when it arrives. Tapping close only reports the row position to
 * the OnImageRemoveListener; the list changes through removeAt, add or clear, each of which
 * redraws every row.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import app.OnImageRemoveListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class SelectedImagesAdapter2 extends RecyclerView.Adapter<SelectedImagesAdapter2.ImageViewHolder> {
    private Context context;
    /**
     * Held by reference: add and removeAt change the caller's list, while clear replaces it with a
     * new empty list.
     */
    List<String> imagePaths;
    private DisplayImageOptions options;
    private OnImageRemoveListener removeListener;
    /**
     * The singleton must be initialised before displayImage is called, because Universal Image
     * Loader rejects calls made before init.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public SelectedImagesAdapter2(List<String> imagePaths, OnImageRemoveListener removeListener) {
        this.imagePaths = imagePaths;
        this.removeListener = removeListener;
        // The same stub drawable covers both loading and failure. Results are cached in memory and
        // on disk.
        this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub_img).showImageOnFail(R.drawable.ic_stub_img).cacheInMemory(true).cacheOnDisk(true).build();
    }

    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        this.imageLoader.displayImage("file://" + this.imagePaths.get(position), holder.imageView, this.options, new SimpleImageLoadingListener() {
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // context is assigned in onCreateViewHolder, and that always runs before any bind.
                Animation anim = AnimationUtils.loadAnimation(SelectedImagesAdapter2.this.context, R.anim.fade);
                holder.imageView.setAnimation(anim);
                anim.start();
            }
        });
        holder.closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The position is captured when the row is bound. Because every change calls
                // notifyDataSetChanged, all rows are bound again and get current positions.
                SelectedImagesAdapter2.this.removeListener.onImageRemove(position);
            }
        });
    }

    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        // A null parent drops the row root's XML layout parameters.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_selected_images, null);
        return new ImageViewHolder(itemView);
    }

    public void clear() {
        this.imagePaths = new ArrayList();
        notifyDataSetChanged();
    }

    public void removeAt(int pos) {
        // An index outside the list throws IndexOutOfBoundsException before any redraw happens.
        this.imagePaths.remove(pos);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.imagePaths.size();
    }

    public void add(String imgPath) {
        this.imagePaths.add(imgPath);
        notifyDataSetChanged();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView closeButton;
        ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageView1);
            this.closeButton = (ImageView) view.findViewById(R.id.img_close);
        }
    }
}
