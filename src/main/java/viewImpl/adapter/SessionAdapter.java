/*
 * Lists exam sessions as cards and lets the user select one. Selection is kept in two places: each
 * ExamSessionDetail's selected flag and the static SelectDataForMArkEntryActivity.sessionIndex,
 * which holds the last tapped position. A tap updates those flags, redraws every card so its
 * colours follow its flag, and passes the tapped session to the RecordCallback. Selected cards are
 * purple with white text; the rest are white with black text.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import app.callback2.RecordCallback;
import model.value.ExamSessionDetail;
import viewImpl.activity.SelectDataForMArkEntryActivity;

public class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.SessionViewHolder> {
    private Context context;


    private RecordCallback selectionListener;
    private List<ExamSessionDetail> sessions;

    public SessionAdapter(List<ExamSessionDetail> sessionList, Context context, RecordCallback selectionListener) {
        this.sessions = sessionList;
        this.context = context;
        this.selectionListener = selectionListener;
    }

    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the card's root XML layout parameters are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_session_list, null);
        return new SessionViewHolder(view);
    }

    public int getItemCount() {
        return sessions.size();
    }

    public void onBindViewHolder(SessionViewHolder holder, final int position) {
        final ExamSessionDetail session = sessions.get(position);
        holder.sessionName.setText(session.getSessionName());
        holder.examType.setText(session.getExamTypeName());
        holder.courseName.setText(session.getCourseName() + " " + session.getSectionName());
        // Black text unless the session is selected. All three text views share this colour.
        int color = Color.BLACK;
        if (session.isSelected()) {
            holder.sessionCard.setCardBackgroundColor(Color.parseColor("#733b7d"));
            color = Color.WHITE;
        } else {
            holder.sessionCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.sessionName.setTextColor(color);
        holder.examType.setTextColor(color);
        holder.courseName.setTextColor(color);
        holder.itemView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // This is the opposite of the tapped session's current flag.
                boolean selected = !session.isSelected();
                // For a different row, the previous row is cleared and the tapped one toggled only
                // when the old index lies inside the list. The index moves either way. Example
                // with 3 sessions: index 2, tap 0, so session 2 is cleared, session 0 toggled and
                // the index becomes 0. With index 5 neither flag changes.
                if (SelectDataForMArkEntryActivity.sessionIndex != position) {
                    if (SelectDataForMArkEntryActivity.sessionIndex < sessions.size()) {
                        sessions.get(SelectDataForMArkEntryActivity.sessionIndex).setSelected(false);
                        session.setSelected(selected);
                    }
                    SelectDataForMArkEntryActivity.sessionIndex = position;
                } else if (SelectDataForMArkEntryActivity.sessionIndex != 0 || !selected) {
                    session.setSelected(selected);
                    SelectDataForMArkEntryActivity.sessionIndex = position;
                } else {
                    session.setSelected(selected);
                }
                // Every card is redrawn, so the previously selected card also loses its highlight.
                SessionAdapter.this.notifyDataSetChanged();
                // The callback receives the tapped session even when this tap deselected it or
                // left its flag unchanged.
                SessionAdapter.this.selectionListener.onRecord(session);
            }
        });
    }

    class SessionViewHolder extends RecyclerView.ViewHolder {
        CardView sessionCard;
        TextView courseName;
        TextView examType;
        TextView sessionName;


        public SessionViewHolder(View itemView) {
            super(itemView);
            sessionName = (TextView) itemView.findViewById(R.id.tv_session);
            examType = (TextView) itemView.findViewById(R.id.tv_exam_type);
            courseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            sessionCard = (CardView) itemView.findViewById(R.id.card_session);
        }

    }
}
