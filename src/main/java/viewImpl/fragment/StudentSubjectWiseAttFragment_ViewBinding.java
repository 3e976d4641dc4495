package viewImpl.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.melmetra.queenmary.R;

public class StudentSubjectWiseAttFragment_ViewBinding implements Unbinder {
  private StudentSubjectWiseAttFragment target;

  public StudentSubjectWiseAttFragment_ViewBinding(StudentSubjectWiseAttFragment target, View source) {
    this.target = target;

    target.rvSubWiseAtt = c_2.d(source, R.id.rv_sub_wise_att, "field 'rvSubWiseAtt'", RecyclerView.class);
    target.llMain = c_2.d(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }
}
