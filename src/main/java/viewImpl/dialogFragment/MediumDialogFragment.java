/*
 * Lets the user pick one Medium from a MediumResponse in a title-less dialog and returns it
 * through ModelDialogCallback. showMediumSelection stores the response and the callback and then
 * shows the dialog. onCreateView fills the list only when the response is non-null and isMedium()
 * is true. A row click looks up the item by position, passes it to the callback and dismisses.
 */
package viewImpl.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.Medium;
import model.value.MediumResponse;

import app.dialog.ModelDialogCallback;

import viewImpl.adapter.MediumAdapter;

public class MediumDialogFragment extends DialogFragment
{

    /**
     * Taken from mediums in onCreateView and given to the adapter, so click positions index
     * straight into it.
     */
    List<Medium> items;
    MediumResponse mediums;
    ModelDialogCallback listener;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle b)
    {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = layoutInflater.inflate(R.layout.dialog_medium, container, false);
        ListView lvMedium = (ListView)view.findViewById(R.id.lv_medium);

        // With a null response or isMedium() false, the ListView gets no adapter and shows no
        // rows, so the click handler has nothing to fire on.
        if ((mediums!=null )&&(mediums.isMedium())){
            items = mediums.getMediumLists();
            MediumAdapter mediumAdapter = new MediumAdapter(items, getActivity());
            lvMedium.setAdapter(mediumAdapter);
        }



        lvMedium.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Medium item = items.get(position);
                // The callback is not null-checked; showMediumSelection must supply one.
                listener.onModelSelected(item);
                dismiss();
            }
        });
        return view;


    }

    public void showMediumSelection(FragmentManager fragmentManager, MediumResponse data, ModelDialogCallback listener){
           mediums = data;
           this.listener = listener;
        
            show(fragmentManager,"newUniqueCode" );
        
       
    }
}
