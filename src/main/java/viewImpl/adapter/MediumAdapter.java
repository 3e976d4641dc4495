/*
 * Lists medium names for an AdapterView, one row per Medium in the given list, and reuses rows
 * through a holder kept in each view's tag.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.Medium;

public class MediumAdapter extends BaseAdapter {

    private List<Medium> mediums;
    private Context context;

    public MediumAdapter(List<Medium> mediums, Context context) {
        this.mediums = mediums;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mediums.size();
    }

    @Override
    public Object getItem(int position) {
        return mediums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a medium only while the list stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MediumHolder holderView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated and its TextView looked up once. A recycled row gets its holder
        // back from the tag, so only the text is set on each call.
        if (view == null) {
            holderView = new MediumHolder();
            view = inflater.inflate(R.layout.list_medium, null);
            view.setTag(holderView);

            holderView.nameView = view.findViewById(R.id.tv_medium_name);

        } else {
            holderView = (MediumHolder) view.getTag();
        }

        final Medium medium = mediums.get(position);

        holderView.nameView.setText(medium.getMediumName());

        return view;
    }

    class MediumHolder {
        TextView nameView;
    }
}
