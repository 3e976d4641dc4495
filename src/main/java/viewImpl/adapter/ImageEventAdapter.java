/*
 * Shows event images from a list of URLs, loading each with Picasso into the row's image view.
 * Only non-empty URLs that contain .png, .jpg or .jpeg are shown; for other rows the image is
 * hidden. Tapping an image opens a HomeworkImageDialogFragment through the given fragment manager,
 * passing the URL in its arguments bundle.
 */
package viewImpl.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import viewImpl.fragment.HomeworkImageDialogFragment;

public class ImageEventAdapter extends RecyclerView.Adapter<EventImageViewHolder> {

    private Context context;
    private List<String> imageUrls;
    androidx.fragment.app.FragmentManager fragmentManager;

    public ImageEventAdapter(Context context, List<String> imageUrls,
     androidx.fragment.app.FragmentManager fragmentManager){
        this.context = context;
        this.imageUrls = imageUrls;
        this.fragmentManager = fragmentManager;
    }
    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return imageUrls != null && imageUrls.size() > 0 ? imageUrls.size() : 0;
    }

    @Override
    public void onBindViewHolder(EventImageViewHolder holder, final int position){

        // The extension test is a substring match, so ".jpg" anywhere in the URL passes, not only
        // at the end.
        if(imageUrls.get(position) != null && !imageUrls.get(position).equals("") &&
           (imageUrls.get(position).contains(".png") || imageUrls.get(position).contains(".jpg")
                   || imageUrls.get(position).contains(".jpeg"))){
            try{
                holder.eventImage.setVisibility(View.VISIBLE);
                // If the image fails to load, Picasso shows the no_image drawable; the catch
                // handles exceptions thrown while the request is started, and hides the view.
                com.squareup.picasso.Picasso.with(context)
                    .load(imageUrls.get(position))
                    .error(R.drawable.no_image)
                    .into(holder.eventImage);
            }catch(Exception ex){
                holder.eventImage.setVisibility(View.GONE);
                holder.eventImage.setImageResource(R.drawable.no_image);
            }

        }else{
            holder.eventImage.setVisibility(View.GONE);
        }

        holder.eventImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                // The URL is passed under the key BUNDLE_IMAGE_URL, which the dialog must read
                // under the same key.
                args.putString("BUNDLE_IMAGE_URL", imageUrls.get(position));
                HomeworkImageDialogFragment imageDialog = new HomeworkImageDialogFragment();
                imageDialog.setArguments(args);
                imageDialog.show(fragmentManager, "image");
            }
        });
    }

    @Override
    public EventImageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.image_event_description, parent, false);
        return new EventImageViewHolder(itemView);
    }
}
