/*
 * Shows a title-less dialog with a RecyclerView of children built by ChildSelectionAdapter.
 * Tapping a child closes the dialog, and the tapped child is not passed on from here. When the
 * dialog closes, onDismiss hands the event to the host activity if that activity implements
 * DialogInterface.OnDismissListener, so the host reacts to the close.
 */
package viewImpl.dialogFragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.StudentProfile2;

import viewImpl.adapter.ChildSelectionAdapter;

public class ChildSelectionDialogFragment extends DialogFragment implements DialogInterface.OnDismissListener
{
    /**
     * Passed as-is to ChildSelectionAdapter in onCreateView; it is not saved across recreation.
     */
    private List<StudentProfile2> children;


    /**
     * The adapter reports the tapped child through this; the implementation in onCreateView
     * ignores the child and only dismisses.
     */
    public interface ChildSelectionListener{
        void onChildSelected(StudentProfile2 child);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle b)
    {
        View view = layoutInflater.inflate(R.layout.dialog_child_selection, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ChildSelectionAdapter childSelectionAdapter = new ChildSelectionAdapter(getActivity().getApplicationContext(), children, new ChildSelectionListener()
        {
            @Override
            public void onChildSelected(StudentProfile2 child)
            {
                dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_child_selection);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(childSelectionAdapter);
        return view;
    }

   /**
    * With null data nothing is stored and show is not called. The list is held only in a plain
    * field.
    */
   public void showChildSelection(FragmentManager fragmentManager, List<StudentProfile2> data){
       if (data!=null){

            show(fragmentManager,"childSelection" );
           children = data;
       }
   }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // The base class finishes its own dismissal handling before the host is notified.
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // instanceof is false for null, so a fragment with no activity skips the relay instead of
        // throwing.
        if (activity instanceof OnDismissListener)
        {
            ((OnDismissListener)activity).onDismiss(dialog);
        }
    }
}
