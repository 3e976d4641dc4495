/*
 * Shows timetable slots in a RecyclerView: subject, start and end time, class with division,
 * faculty name and a faculty photo. A photo arrives as a Base64 string. It is decoded in a task
 * posted through a Handler, scaled to 70 by 70 and set on the row. A slot with no photo gets a
 * default user icon. The slot object is stored as the photo view's tag so a posted task can tell
 * whether its row has since been bound to another slot.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.TimetableSlot;

public class TimeTableAdapter2 extends RecyclerView.Adapter<TimeTableViewHolder> {
    Context context;
    /**
     * This stays null until setItems is called. setItems must come before the RecyclerView asks
     * for a count, because getItemCount calls size() on it.
     */
    private List<TimetableSlot> items;

    public TimeTableAdapter2(Context context) {
        this.context = context;
    }

    public void setItems(List<TimetableSlot> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Width and height are scaled separately, so the aspect ratio is not kept. For example, 140x70
     * to 70x70 scales by 0.5 and 1.0. The source bitmap is recycled whenever a new one is created,
     * so callers must not use it afterwards.
     */
    public Bitmap resizeBitmap(Bitmap srcBmp, int newWidth, int newHeight) {
        int srcHeight = srcBmp.getHeight();
        int srcWidth = srcBmp.getWidth();
        float scaleWidth = ((float) newWidth) / srcWidth;
        float scaleHeight = ((float) newHeight) / srcHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap dstBmp = Bitmap.createBitmap(srcBmp, 0, 0, srcWidth, srcHeight, matrix, false);
        if (dstBmp != srcBmp) srcBmp.recycle();
        return dstBmp;
    }

    @Override
    public void onBindViewHolder(final TimeTableViewHolder holder, final int position) {
        final TimetableSlot item = items.get(position);
        holder.subjectName.setText(item.subName);
        holder.fromTime.setText(item.timeFrom);
        holder.toTime.setText(item.timeTo);
        holder.className.setText(item.className + " " + item.divName);
        holder.facultyName.setText(item.facultyName);
        // The tag marks which slot this view currently shows. The posted task compares against it.
        holder.userPhoto.setTag(item);
        // An empty string means no photo, and the default icon is used.
        if (!item.fPhoto.equals("")) {
            // A Handler built without arguments uses the current thread's looper. During binding
            // that is the main thread, so the decoding runs later on that same thread.
            new Handler().post(new Runnable() {
                public void run() {
                    // If the holder was recycled for another slot before this ran, the stale photo
                    // is dropped.
                    if (holder.userPhoto.getTag() != item) return;
                    // Flag 0 is Base64.DEFAULT.
                    byte[] userImageBytes = Base64.decode(item.fPhoto, 0);
                    Bitmap photo = BitmapFactory.decodeByteArray(userImageBytes, 0, userImageBytes.length);
                    holder.userPhoto.setImageBitmap(TimeTableAdapter2.this.resizeBitmap(photo, 70, 70));
                }
            });
            // Returning skips the default icon. Until the task runs, the view keeps whatever image
            // the recycled holder last showed.
            return;
        }

        holder.userPhoto.setImageResource(R.drawable.ic_default_user);

    }

    @Override
    public TimeTableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.time_table_view, viewGroup, false);
        return new TimeTableViewHolder(itemView);
    }
}
