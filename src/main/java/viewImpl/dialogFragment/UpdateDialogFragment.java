/*
 * Shows an app-update dialog that cannot be cancelled, with a message, a list of what's new and
 * two action views, and reports the user's choice to an UpdateListener. showUpdate supplies the
 * update info and the listener. onCreateView inflates the layout, styles the window, wires the
 * clicks and calls populateViews, which fills the views and picks the second view's action from
 * the force-update flag. Any click closes the dialog; the update and cancel views also pass UPDATE
 * or the chosen action to the listener.
 */
package viewImpl.dialogFragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.AppUpdateInfo;
import model.value.ChangeAction;

import viewImpl.adapter.WhatsNewAdapter;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    private AppUpdateInfo updateInfo;
    private UpdateListener listener;
    /**
     * CLOSE when the update is forced and CANCEL otherwise; the cancel view sends this value.
     */
    private ChangeAction selectedAction;
    @BindView(R.id.lv_whats_new)
    ListView lvWhatsNew;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_update_cancel)
    TextView tvUpdateCancel;
    @BindView(R.id.tv_update_message)
    TextView tvUpdateMessage;

    private void populateViews() {
        try {
            tvUpdateMessage.setText(updateInfo.getMessage());
            List<String> whatsNewList = updateInfo.getWhatsNew();
            WhatsNewAdapter adapter = new WhatsNewAdapter(getActivity(), whatsNewList);
            lvWhatsNew.setAdapter(adapter);
            if (updateInfo.isForceUpdate()) {
                selectedAction = ChangeAction.CLOSE;
                tvUpdateCancel.setText("Close");
            } else {
                tvUpdateCancel.setText("Cancel");
                selectedAction = ChangeAction.CANCEL;
            }
        } catch (IllegalStateException e) {
            System.out.println("EMM: " + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog recreated by the system has lost its update and listener, so it closes and
        // the next login shows it again.
        if (updateInfo == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_update_available, null);
        ButterKnife.bind(this, view);
        // Back presses and taps outside cannot close the dialog, so only the two views end it.
        setCancelable(false);
        getDialog().requestWindowFeature(1);
        // Color 0 has zero alpha, so the window background is fully transparent.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        tvUpdate.setOnClickListener(this);
        tvUpdateCancel.setOnClickListener(this);
        populateViews();
        return view;
    }

    public void showUpdate(FragmentManager fragmentManager, AppUpdateInfo updateInfo, UpdateListener listener) {
        // show commits a fragment transaction instead of building the view at once, so the two
        // fields assigned after it are set by the time onCreateView reads them.
        show(fragmentManager, "update");
        this.listener = listener;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(View sender) {
        // dismiss runs before the id is checked, so it runs even for ids not handled below.
        dismiss();
        int id = sender.getId();
        if (id != R.id.tv_update) {
            if (id != R.id.tv_update_cancel) {
                return;
            }
            // For example, with a forced update the cancel view is labelled Close and sends CLOSE.
            this.listener.onUpdateAction(this.selectedAction);
            return;
        }
        this.listener.onUpdateAction(ChangeAction.UPDATE);
    }

    /**
     * Implemented by the caller of showUpdate; it receives one action per click on the update or
     * cancel view.
     */
    public interface UpdateListener {
        void onUpdateAction(ChangeAction action);
    }
}
