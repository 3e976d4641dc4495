/*
 * Inflates the faculty registration layout, binds its name, mobile and button views and reads the
 * user preferences, but attaches no click listeners. Its four DialogMessageListener callbacks all
 * have empty bodies, so messages sent to it change nothing on screen.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dialog.DialogMessageListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

public class FacultyRegisterDialogFragmentViewImpl extends DialogFragment implements DialogMessageListener {

    private SharedPreferences userPrefs;


    @BindView(R.id.edt_faculty_name)
    EditText edtFacultyName;

    @BindView(R.id.edt_faculty_last_name)
    EditText edtFacultyLastName;

    @BindView(R.id.tv_add_faculty_register)
    TextView tvAddFacultyRegister,tvTitleFacultyRegister, tvDismissFacultyRegister;

    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_faculty_register, container, false);
        ButterKnife.bind(this, view);
        userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onTitle(String message) {

    }

    @Override
    public void onSubtitle(String message) {

    }

    @Override
    public void onConfirm() {

    }
}
