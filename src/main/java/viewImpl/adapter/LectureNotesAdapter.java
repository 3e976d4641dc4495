/*
 * Shows Lecture records as cards. Each card holds subject, class, topic, dates, links, two check
 * icons and a horizontal strip of attached files. A nested SelectedImagesAdapter fills the strip
 * on every bind. The context that the strip's layout manager needs is taken from the parent in
 * onCreateViewHolder, which RecyclerView always calls before binding a new holder. Users whose
 * uaType is 2 also see the class row, the check rows and an edit icon. Tapping that icon hands the
 * lecture to the RecordListener.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import app.RecordListener;
import model.SpacingItemDecoration;
import model.value.Lecture;
import model.value.UserSession;

public class LectureNotesAdapter extends RecyclerView.Adapter<LectureNotesAdapter.LectureNotesViewHolder> {

    List<Lecture> lectureNotes;
    UserSession user;
    RecordListener listener;
    /**
     * Set in onCreateViewHolder rather than the constructor. It stays null until the first row is
     * created.
     */
    private Context context;

    androidx.fragment.app.FragmentManager fragmentManager;

    public LectureNotesAdapter(List<Lecture> items, UserSession usr, androidx.fragment.app.FragmentManager fm, RecordListener listen) {
        listener = listen;
        user = usr;
        fragmentManager = fm;
        lectureNotes = items;
    }

    @Override
    public int getItemCount() {
        return lectureNotes.size();
    }

    @Override
    public void onBindViewHolder(LectureNotesViewHolder holder, int position) {
        final Lecture item = lectureNotes.get(position);
        holder.subject.setText(item.getSubjectName());
        holder.classDiv.setText(item.getStandard());
        holder.description.setText(item.getDescription());
        holder.date.setText(item.getCurrentDate());
        holder.webLink.setText(item.getWebLink());
        holder.topic.setText(item.getTopic());
        holder.timeline.setText(item.getTimeLine());
        holder.classNo.setText(item.getClassNo());
        // Both flags are shown as check or uncheck images rather than checkboxes, so the row is
        // read-only.
        if (item.isClassTaken()) {
            holder.classTakenCheck.setImageResource(R.drawable.ic_check_new);
        } else {
            holder.classTakenCheck.setImageResource(R.drawable.ic_uncheck_new);
        }
        if (item.isSendNotification()) {
            holder.sendPushCheck.setImageResource(R.drawable.ic_check_new);
        } else {
            holder.sendPushCheck.setImageResource(R.drawable.ic_uncheck_new);
        }
        // Builds a fresh nested adapter and layout manager on every bind, so a recycled holder's
        // strip shows only this lecture's files.
        SelectedImagesAdapter adapter = new SelectedImagesAdapter(item.getFilePathList(), fragmentManager);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.fileList.setLayoutManager(horizontalLayoutManager);
        // Holders are reused, and each call to addItemDecoration would add another 5-unit gap. The
        // count check keeps exactly one decoration per strip.
        if (holder.fileList.getItemDecorationCount() == 0) {
            holder.fileList.addItemDecoration(new SpacingItemDecoration(5));
        }
        holder.fileList.setAdapter(adapter);
        //Show and Hide Layouts to Common Scenarios
        if (user.getUaType() == 2) {
            holder.classDivLayout.setVisibility(View.VISIBLE);
            holder.classTakenLayout.setVisibility(View.VISIBLE);
            holder.sendNotiLayout.setVisibility(View.VISIBLE);
            holder.editImage.setVisibility(View.VISIBLE);
            // The listener receives the whole Lecture bound to this row.
            holder.editImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRecordLoaded(item);
                }
            });
        } else {
            holder.editImage.setVisibility(View.GONE);
            holder.classDivLayout.setVisibility(View.GONE);
            holder.classTakenLayout.setVisibility(View.GONE);
            holder.sendNotiLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public LectureNotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lecture_notes, parent, false);
        LectureNotesViewHolder lectureNotesViewHolder = new LectureNotesViewHolder(view);
        return lectureNotesViewHolder;
    }

    class LectureNotesViewHolder extends RecyclerView.ViewHolder {
        TextView classDiv, subject, description, date, topic, classNo, webLink, timeline;
        ImageView sendPushCheck, classTakenCheck, editImage;
        RecyclerView fileList;
        LinearLayout classTakenLayout, classDivLayout, sendNotiLayout;

        public LectureNotesViewHolder(View itemView) {
            super(itemView);
            classDiv = itemView.findViewById(R.id.tv_class_div);
            subject = itemView.findViewById(R.id.tv_subject);
            topic = itemView.findViewById(R.id.tv_topic);
            date = itemView.findViewById(R.id.tv_date);
            classNo = itemView.findViewById(R.id.tv_class_no);
            description = itemView.findViewById(R.id.tv_description);
            webLink = itemView.findViewById(R.id.tv_web_link);
            timeline = itemView.findViewById(R.id.tv_timeline);
            sendPushCheck = itemView.findViewById(R.id.chk_send_push_noti);
            classTakenCheck = itemView.findViewById(R.id.chk_class_taken);
            fileList = itemView.findViewById(R.id.rv_file);
            editImage = itemView.findViewById(R.id.img_edit);
            classTakenLayout = itemView.findViewById(R.id.ll_class_taken);
            classDivLayout = itemView.findViewById(R.id.ll_class_div);
            sendNotiLayout = itemView.findViewById(R.id.ll_send_noti);
        }
    }
}
