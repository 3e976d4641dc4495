package viewImpl.dialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.ChildData;

import viewImpl.adapter.ChildSelectionAdapter;

/**
 * Lists the children given to showChildSelection. It also forwards its own dismissal to the host
 * activity when that activity implements OnDismissListener.
 */
public class ChildSelectionDialogFragment extends DialogFragment implements DialogInterface.OnDismissListener
{
    private List<ChildData> children;


    public interface ChildSelectionListener{
        void onChildSelected(ChildData child);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle b)
    {
        View view = layoutInflater.inflate(R.layout.dialog_child_selection, container, false);
        d4().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ChildSelectionAdapter childSelectionAdapter = new ChildSelectionAdapter(f1().getApplicationContext(), children, new ChildSelectionListener()
        {
            @Override
            public void onChildSelected(ChildData child)
            {
                a4();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_child_selection);

        recyclerView.setLayoutManager(new LinearLayoutManager(f1().getApplicationContext()));
        recyclerView.setAdapter(childSelectionAdapter);
        return view;
    }

   /**
    * With null data nothing is stored and n4 is not called. The list is held only in a plain
    * field.
    */
   public void showChildSelection(n_2  fragmentManager, List<ChildData> data){
       if (data!=null){

            n4(fragmentManager,"childSelection" );
           children = data;
       }
   }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        final FragmentActivity activity = f1();
        // instanceof is false for a null activity, so the callback is skipped when there is no
        // host.
        if (activity instanceof OnDismissListener)
        {
            ((OnDismissListener)activity).onDismiss(dialog);
        }
    }
}
