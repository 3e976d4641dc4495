/*
 * Handles the action icons on one student row: the active switch, delete, edit unique code and
 * send unique code. Each carried-out action ends in RegistrationPresenter.saveRegistration with a
 * UniqueCodeAction and this StudentInfo, and results reach the ClassView given at construction.
 * The switch and delete ask first through a YES/NO ConfirmDialogFragment, editing goes through
 * StudentUniqueCodeGenerationDialogFragment, and sending is checked against the student's SMS flag
 * and mobile number.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.melmetra.queenmary.R;

import model.value.MediumResponse;
import model.value.StudentInfo;
import model.value.UniqueCodeAction;

import app.dialog.BooleanCallback;
import app.network.RegistrationPresenter;
import app.registration.ClassView;

import viewImpl.dialogFragment.ConfirmDialogFragment;
import viewImpl.dialogFragment.StudentUniqueCodeGenerationDialogFragment;

public class StudentActionListener implements View.OnClickListener
{
    private Context context;
    private ClassView view;
    private StudentInfo student;
    private FragmentManager fragmentManager;
    private MediumResponse mediumResponse;

    public StudentActionListener (Context context, ClassView view, StudentInfo student, MediumResponse mediumResponse)
    {
        this.context = context;
        this.view = view;
        this.student = student;
        this.mediumResponse = mediumResponse;
        // Casting here means a context that is not an AppCompatActivity fails at construction
        // rather than at the first tap.
        fragmentManager = ( (AppCompatActivity) context ).getSupportFragmentManager();
    }

    @Override
    public void onClick (View v)
    {
        // Any other view id is ignored.
        switch (v.getId())
        {
            case R.id.sw_change_student_status:
            {
                toggleStudentActive(v);
            }
            break;

            case R.id.iv_delete_student:
            {
                deleteStudent(v);
            }
            break;

            case R.id.iv_unique_sms:
            {
                sendUniqueCode(v);
            }
            break;

            case R.id.iv_edit_unique_student:
            {
                editUniqueCode(v);
            }
            break;
        }
    }

    private void toggleStudentActive (View view)
    {
        final Switch switchItem = (Switch) view;

        String title;
        String subTitle;

        if (student.getActive())
        {
            title = "Deactivate Student";
            subTitle = "Do you want to Deactivate student ?";
        }
        else
        {
            title = "Activate Student";
            subTitle = "Do you want to Activate student ?";
        }
        ConfirmDialogFragment dialog = new ConfirmDialogFragment(title, subTitle, "YES", "NO", new BooleanCallback()
        {
            @Override
            public void onToggle (boolean isChecked)
            {
                if (isChecked)
                {
                    // The new state is the opposite of the stored flag, and both the switch and
                    // the student are updated before the save is requested.
                    boolean enabled = !student.getActive();

                    switchItem.setChecked(enabled);

                    student.setActive(enabled);

                    new RegistrationPresenter(StudentActionListener.this.view).saveRegistration(UniqueCodeAction.EDIT_STUDENT, StudentActionListener.this.student);
                }
                else
                {
                    // On NO the switch is reset to the stored flag, which was not changed.
                    switchItem.setChecked(student.getActive());
                }
            }
        });

        dialog.show(fragmentManager, "enable");
    }

    private void deleteStudent (View view)
    {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment("Delete Student", "Do you want to delete student", "YES", "NO", new BooleanCallback()
        {
            @Override
            public void onToggle (boolean isChecked)
            {
                if (isChecked)
                {
                    // Deletion is sent as DELETE_UNIQUE_CODE with the same student object; nothing
                    // happens on NO.
                    new RegistrationPresenter(StudentActionListener.this.view).saveRegistration(UniqueCodeAction.DELETE_UNIQUE_CODE, student);
                }
            }
        });

        dialogFragment.show(fragmentManager, "enable");
    }

    private void editUniqueCode (View view)
    {
        StudentUniqueCodeGenerationDialogFragment dialogFragment = new StudentUniqueCodeGenerationDialogFragment();

        dialogFragment.showDialog(fragmentManager, student, new BooleanCallback()
        {
            @Override
            public void onToggle (boolean isChecked)
            {
                if (isChecked)
                {
                    // The student passed to the dialog is saved as EDIT_STUDENT only when the
                    // dialog reports true.
                    new RegistrationPresenter(StudentActionListener.this.view).saveRegistration(UniqueCodeAction.EDIT_STUDENT, student);
                }
            }
        });
    }

    private void sendUniqueCode (View view)
    {
        // A set SMS flag blocks a second send and only shows a message.
        if (student.isSmsStatus())
        {
            this.view.showMessage("SMS already sent to selected student");
        }
        else
        {
            // equals is called on the number, so it must be non-null; an empty string is treated
            // as no number.
            if (!student.getMobileNo().equals(""))
            {
                new RegistrationPresenter(this.view).saveRegistration(UniqueCodeAction.SEND_UNIQUE_CODE, student);

                // The flag is set as soon as the request is issued, not when a result arrives, so
                // a repeat tap in the meantime is refused.
                student.setSmsStatus(true);
            }
            else
            {
                this.view.showMessage("Please enter mobile number");
            }
        }
    }
}
