/*
 * Shows LectureFile entries as a strip of thumbnails loaded with Picasso, with a fallback image
 * when a load fails. Tapping a thumbnail opens ImageViewActivity with the file path in a bundle.
 * The context used for loading and starting activities is taken from the parent in
 * onCreateViewHolder, before any bind uses it.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.LectureFile;
import viewImpl.activity.ImageViewActivity;

public class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.SelectedImageViewHolder> {

    List<LectureFile> images;
    androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Null until the first onCreateViewHolder call; onBindViewHolder and the click handler rely on
     * that call having happened.
     */
    private Context context;

    public SelectedImagesAdapter(List<LectureFile> list, androidx.fragment.app.FragmentManager fm) {
        images = list;
        fragmentManager = fm;
    }

    @Override
    public int getItemCount() {
        // A null file list throws here, since size is called without a check.
        return images.size();
    }

    @Override
    public void onBindViewHolder(SelectedImageViewHolder holder, int position) {
        final LectureFile file = images.get(position);
        // The close icon is always hidden, so this list only views files and never removes them.
        holder.closeButton.setVisibility(View.GONE);
        // Exceptions thrown while starting the load are printed and do not stop the bind, so the
        // click handler below is still set.
        try {
            com.squareup.picasso.Picasso.with(context).load(file.getFilePath()).error(R.drawable.no_image).into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Show Selected Image
                Bundle bundle = new Bundle();
                // The viewer receives the path under BUNDLE_IMAGE_URL, the same string Picasso
                // loaded for the thumbnail.
                bundle.putString("BUNDLE_IMAGE_URL", file.getFilePath());
                Intent imageIntent = new Intent(context, ImageViewActivity.class);
                imageIntent.putExtras(bundle);
                context.startActivity(imageIntent);
            }
        });
    }

    @Override
    public SelectedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_selected_images, null);
        SelectedImageViewHolder snappedImageViewHolder = new SelectedImageViewHolder(view);
        return snappedImageViewHolder;
    }

    class SelectedImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image, closeButton;

        public SelectedImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView1);
            closeButton = itemView.findViewById(R.id.img_close);
        }
    }
}
