/*
 * Shows the terms-and-conditions layout as a title-less dialog that back press and outside touches
 * cannot close, so the close button, whose click calls dismiss(), is the way out. Creating the
 * view also reports a screen view for analytics.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import viewImpl.activity.MyApplication;

public class TermsDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.btn_terms_close)
    Button btnTermsClose;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_terms_condtion, null);
        ButterKnife.bind(this, v);
        // Clearing the transformation method shows the button label as written in the layout
        // rather than transformed, for example not forced to capitals.
        btnTermsClose.setTransformationMethod(null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        btnTermsClose.setOnClickListener(this);
        MyApplication.getInstance().trackScreen("Terms And Condition");
        return v;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_terms_close:
                dismiss();
                break;
        }
    }
}
