package viewImpl.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.melmetra.queenmary.R;

/**
 * Fills ReceivedMessageFragment's two view fields from the inflated root. Both ids must exist in
 * fragment_received_message.
 */
public class ReceivedMessageFragment_ViewBinding implements Unbinder {
  private ReceivedMessageFragment target;

  public ReceivedMessageFragment_ViewBinding(ReceivedMessageFragment target, View source) {
    this.target = target;

    target.rvReceivedMsg = c_2.d(source, R.id.rv_received_msg, "field 'rvReceivedMsg'", RecyclerView.class);
    target.clMessage = c_2.d(source, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
  }
}
