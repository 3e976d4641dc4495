/*
 * Shows a progress dialog, inflated from a layout, that cannot be cancelled, and overrides dismiss
 * so that failures are absorbed.
 */
package model.value;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.fragment.app.DialogFragment;
import com.melmetra.queenmary.R;

public class ProgressDialogFragment extends DialogFragment {
    private View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so it is done
        // here at view creation.
        getDialog()
                .requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        progressView = inflater.inflate(R.layout.dialog_progress, parent, false);
        return progressView;
    }

    @Override
    public void dismiss() {
        // Any exception from the normal dismiss is logged and dropped, so callers can dismiss
        // without guarding the call.
        try {
            super.dismiss();
        } catch (Exception ex) {
            Log.e("Error", "Exception");
        }
    }
}
