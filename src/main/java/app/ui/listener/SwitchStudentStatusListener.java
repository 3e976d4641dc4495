/*
 * Lets a tap on a student's switch block or restore that student's access after a YES/NO
 * confirmation. The dialog text follows the student's logged-in flag. On YES the flag and switch
 * are flipped and HomeworkPresenter.changeStudentStatus receives the unique code and the new
 * status as "0" or "1", reporting to the given StudentActionView. On NO the switch returns to the
 * stored flag.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.melmetra.queenmary.R;

import model.value.StudentInfo;

import app.dialog.BooleanCallback;
import app.network.HomeworkPresenter;
import app.registration.StudentActionView;

import viewImpl.dialogFragment.ConfirmDialogFragment;

public class SwitchStudentStatusListener implements View.OnClickListener
{
    private FragmentManager fragmentManager;
    private  Context context;
    private StudentInfo student;
    private StudentActionView view;

    public SwitchStudentStatusListener (StudentInfo student, StudentActionView view, Context context)
    {
        this.student = student;
        this.view = view;
        this.context = context;
        // Requires an AppCompatActivity context; the cast runs at construction.
        fragmentManager = ( (AppCompatActivity) context ).getSupportFragmentManager();
    }

    @Override
    public void onClick (View v)
    {
        // Only the status switch id is handled; other ids do nothing.
        switch (v.getId())
        {
            case R.id.sw_change_student_status:
            {
                toggleStudentStatus(v);
            }
            break;
        }
    }

    private void toggleStudentStatus (View view)
    {
        final Switch switchItem = (Switch) view;

        String title;
        String subTitle;

        if (student.isLoggedIn())
        {
            title = "Block Student Access";
            subTitle = "Do you want to Block student access?";
        }
        else
        {
            title = "Enable Student Access";
            subTitle = "Do you want to Enable student access?";
        }
        ConfirmDialogFragment dialog = new ConfirmDialogFragment(title, subTitle, "YES", "NO", new BooleanCallback()
        {
            @Override
            public void onToggle (boolean isChecked)
            {
                if (isChecked)
                {
                    // Example: a logged-in student gives status 0, so the switch is unchecked, the
                    // flag becomes false and "0" is sent.
                    int status = student.isLoggedIn() ? 0 : 1;

                    switchItem.setChecked(status == 1);

                    student.setLoggedIn(status == 1);

                    new HomeworkPresenter(SwitchStudentStatusListener.this.view).changeStudentStatus(student.getUniqueCode(), String.valueOf(status));
                }
                else
                {
                    // The stored flag is untouched on NO, so the switch is simply matched to it
                    // again.
                    switchItem.setChecked(student.isLoggedIn());
                }
            }
        });

        dialog.show(fragmentManager, "enable");
    }
}
