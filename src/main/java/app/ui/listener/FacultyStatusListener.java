/*
 * Handles taps on a faculty row's status switch and delete icon for one FacultyEntity. A status
 * tap shows a YES/NO ConfirmDialogFragment whose title and text follow the current active flag. On
 * YES the flag is flipped on both the entity and the switch, and the new state goes through
 * FacultyStatusPresenter with the school and user ids from the SP_USER_INFO preferences; results
 * reach the given ContactView. On NO the switch is set back to the entity's unchanged flag.
 */
package app.ui.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.melmetra.queenmary.R;
import com.kyleduo.switchbutton.SwitchButton;

import app.dialog.BooleanCallback;
import app.network.FacultyStatusPresenter;
import app.registration.ContactView;

import model.value.FacultyStatus;

import entity.FacultyEntity;

import viewImpl.dialogFragment.ConfirmDialogFragment;

public class FacultyStatusListener implements View.OnClickListener
{
    private Context context;
    private ContactView view;
    private FacultyEntity faculty;
    private SharedPreferences preferences;

    public FacultyStatusListener (Context context, ContactView view, FacultyEntity faculty)
    {
        this.context = context;
        this.view = view;
        this.faculty = faculty;

        // Preferences are opened once here; the ids are read from them only at confirm time and
        // default to 0 when absent.
        preferences = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
    }

    @Override
    public void onClick (View v)
    {
        switch (v.getId())
        {
            case R.id.sw_change_faculty_status:
            {
                toggleFacultyStatus(v);
            }
            break;

            case R.id.iv_delete_faculty:
            {
                deleteFaculty();
            }
            break;
        }
    }

    private void toggleFacultyStatus (View view)
    {
        final SwitchButton switchItem = (SwitchButton) view;
        // The cast needs the context to be an AppCompatActivity, otherwise a ClassCastException is
        // thrown on the tap.
        final FragmentManager fragmentManager = ( (AppCompatActivity) context ).getSupportFragmentManager();

        String title;
        String subTitle;

        if (faculty.isActive())
        {
            title = "Deactivate Faculty";
            subTitle = "Do you want to Deactivate faculty";
        }
        else
        {
            title = "Activate Faculty";
            subTitle = "Do you want to Activate faculty";
        }
        ConfirmDialogFragment dialog = new ConfirmDialogFragment(title, subTitle, "YES", "NO", new BooleanCallback()
        {
            @Override
            public void onToggle (boolean confirm)
            {
                if (confirm)
                {
                    // The status is the opposite of the current flag: an active faculty gives 0
                    // (deactivate), an inactive one gives 1.
                    int status = faculty.isActive() ? 0 : 1;

                    switchItem.setChecked(status == 1);

                    faculty.setActive(status == 1);

                    FacultyStatus facultyStatus = new FacultyStatus();

                    facultyStatus.setFacultyState(status);

                    facultyStatus.setRecordId(faculty.getId());

                    // Record id and new state travel together in the FacultyStatus, sent after the
                    // local flag has already changed.
                    new FacultyStatusPresenter(FacultyStatusListener.this.view).changeFacultyStatus(preferences.getInt("SP_SCHOOL_ID", 0), preferences.getInt("SP_UA_ID", 0), facultyStatus);
                }
                else
                {
                    // The entity flag is not changed on NO; the switch is only aligned with it
                    // again.
                    boolean isEnabled = faculty.isActive();

                    faculty.setActive(isEnabled);

                    switchItem.setChecked(isEnabled);
                }
            }
        });

        dialog.show(fragmentManager, "enable");
    }

    private void deleteFaculty ()
    {
        // Intentionally does nothing.
    }
}
