/*
 * ButterKnife binder for NoticeFragment: the constructor fills the fragment's six bound view
 * fields from the inflated root, and unbind sets them back to null.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

public class NoticeFragment_ViewBinding implements Unbinder {
    private NoticeFragment target;

    /**
     * Each lookup throws with the field name in its message when the id is missing or has an
     * unexpected type, so fragment_notice must contain all six views. ButterKnife.bind in
     * onCreateView creates one of these for every new root.
     */
    public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
        this.target = target;

        target.recNotice = Utils.findRequiredViewAsType(source, R.id.rec_notice, "field 'recNotice'", RecyclerView.class);
        target.ivEmptyNotice = Utils.findRequiredViewAsType(source, R.id.iv_empty_notice, "field 'ivEmptyNotice'", ImageView.class);
        target.rlNoticeFragment = Utils.findRequiredViewAsType(source, R.id.rl_notice_fragment, "field 'rlNoticeFragment'", RelativeLayout.class);
        target.prbNotice = Utils.findRequiredViewAsType(source, R.id.prb_notice, "field 'prbNotice'", ProgressBar.class);
        target.tvNoticeStudentName = Utils.findRequiredViewAsType(source, R.id.tv_notice_student_name, "field 'tvNoticeStudentName'", TextView.class);
        target.fabSendNotice = Utils.findRequiredViewAsType(source, R.id.fab_send_notice, "field 'fabSendNotice'", FloatingActionButton.class);
    }

    /**
     * Clears target first, so a repeated call throws IllegalStateException. Afterwards the
     * fragment's view fields stay null until the next bind.
     */
    @Override
    public void unbind() {
        NoticeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recNotice = null;
        target.ivEmptyNotice = null;
        target.rlNoticeFragment = null;
        target.prbNotice = null;
        target.tvNoticeStudentName = null;
        target.fabSendNotice = null;
    }
}
