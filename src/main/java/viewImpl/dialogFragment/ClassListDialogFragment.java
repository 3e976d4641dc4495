/*
 * Shows a titled bottom sheet listing class names and reports the tapped name back through a
 * ValueListener. showClassList stores the names, an index, the title and the listener in fields
 * and then shows the sheet. onCreateView builds the list from those fields, and a tap calls
 * onValueChanged(value, classIndex) and then dismisses. The index passed back is the one the
 * caller supplied, not the position of the tapped row.
 */
package viewImpl.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melmetra.queenmary.R;

import java.util.List;

import app.ValueListener;

import viewImpl.adapter.ClassListAdapter;

public class ClassListDialogFragment extends BottomSheetDialogFragment
{
    List<String> classNames;

    /**
     * Echoed unchanged to the listener; for example, showClassList(fm, names, 2, title, l) makes
     * every selection report index 2, whichever row was tapped.
     */
    int classIndex;
    String title;
    ValueListener listener;

    private RecyclerView recyclerView;


    /**
     * ClassListAdapter hands the tapped name back through this.
     */
    public interface ClassItemListener{
        void onClassSelected(String value);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = layoutInflater.inflate(R.layout.class_list_dialog, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView titleTextView = (TextView)view.findViewById(R.id.tv_title);
        titleTextView.setText(title);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_class_list);

        ClassListAdapter classAdapter = new ClassListAdapter(classNames, new ClassItemListener()
        {
            @Override
            public void onClassSelected(String value)
            {
                // listener is not null-checked, so the sheet must be opened through showClassList
                // with a non-null listener before a row is tapped.
                listener.onValueChanged(value, classIndex);
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(classAdapter);
        return view;
    }

    /**
     * All inputs are plain fields set before show, which is where onCreateView reads them. The tag
     * is the same one the other selection dialogs use.
     */
    public void showClassList(FragmentManager fragmentManager, List<String> data, int index, String t, ValueListener listener){
        classNames = data;
        classIndex = index;
        this.listener = listener;
        title = t;
        show(fragmentManager,"childSelection" );
    }
}
