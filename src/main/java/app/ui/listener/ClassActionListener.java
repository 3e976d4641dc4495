/*
 * Routes clicks from a class row's delete and edit icons to actions on one ClassEntity. Delete is
 * handed to the owning ClassConfigurationFragment by class id. Edit opens a ClassDialogFragment
 * and reloads the fragment's sections only when the dialog reports true.
 */
package app.ui.listener;

import android.view.View;

import com.melmetra.queenmary.R;

import app.dialog.BooleanCallback;
import entity.ClassEntity;
import viewImpl.dialogFragment.ClassDialogFragment;
import viewImpl.fragment.ClassConfigurationFragment;

public class ClassActionListener implements View.OnClickListener
{
    private ClassEntity classEntity;
    private ClassConfigurationFragment fragment;

    public ClassActionListener (ClassEntity classEntity, ClassConfigurationFragment fragment)
    {
        this.classEntity = classEntity;
        this.fragment = fragment;
    }

    @Override
    public void onClick (View v)
    {
        // Clicks from views with any other id match no case and do nothing.
        switch (v.getId())
        {
            case R.id.iv_delete_class_master:
            {
                deleteClass();
            }
            break;

            case R.id.iv_edit_class_master:
            {
                editClass();
            }
            break;
        }
    }

    private void deleteClass ()
    {
        // Only the class id goes to the fragment, which takes over the rest of the delete flow.
        fragment.confirmDeleteClass(classEntity.getClassId());
    }

    private void editClass ()
    {
        ClassDialogFragment dialogFragment = new ClassDialogFragment();

        dialogFragment.showDialog(fragment.getParentFragmentManager(), classEntity, new BooleanCallback()
        {
            @Override
            public void onToggle (boolean isChecked)
            {
                // A false result leaves the section list as it is.
                if (isChecked)
                {
                    fragment.refreshSections();
                }
            }
        });
    }
}
