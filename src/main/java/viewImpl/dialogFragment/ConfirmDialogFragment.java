/*
 * Shows a yes/no confirmation with an optional title, a message and two button labels, and reports
 * the choice to a BooleanCallback as true or false. The four strings survive recreation through
 * onSaveInstanceState and onCreate. The callback is held only in a field, so a dialog rebuilt
 * through the no-argument constructor has no listener. onCreateView binds the views, blocks
 * cancelling by back press or outside touch, and fills the views in setupViews.
 */
package viewImpl.dialogFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dialog.BooleanCallback;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmetra.queenmary.R;

public class ConfirmDialogFragment extends DialogFragment {

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private BooleanCallback listener;

    @BindView(R.id.tv_positive)
    TextView tvPositive;

    @BindView(R.id.tv_negative)
    TextView tvNegative;

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;

    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;

    /**
     * Used when the system recreates the fragment; the texts then come from the saved Bundle.
     */
    public ConfirmDialogFragment() {
    }

    public ConfirmDialogFragment(String title, String message, String positiveText, String negativeText,
                                 BooleanCallback listener) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is only present on recreation, so on first creation the constructor values
        // stay.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            positiveText = savedInstanceState.getString("positiveText");
            negativeText = savedInstanceState.getString("negativeText");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("positiveText", positiveText);
        outState.putString("negativeText", negativeText);
    }

    private void setupViews() {
        tvPositive.setText(positiveText);
        tvNegative.setText(negativeText);
        tvDialogMessage.setText(message);
        Log.e("Dialog fragment","Dialog");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A null title hides the title view entirely instead of leaving an empty line.
        if (title == null) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setVisibility(View.VISIBLE);
            tvDialogTitle.setText(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_confirm_user_action, container, false);
        ButterKnife.bind(this, v);

        // With cancelling disabled, the two buttons are the only way the dialog closes.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        setupViews();
        return v;
    }

    /**
     * Handles both buttons; the dialog is dismissed before the callback runs, and the null checks
     * cover a listener lost when the fragment was recreated.
     */
    @OnClick
    public void onButtonClick(TextView view) {
        switch (view.getId()) {
            case R.id.tv_positive:
                dismiss();
                if (listener != null) listener.onToggle(true);
                break;

            case R.id.tv_negative:
                dismiss();
                if (listener != null) listener.onToggle(false);
                break;
        }
    }
}
