/*
 * Shows a student's postal details, taken from the "student_info" argument, as a sectioned list of
 * key/value rows. onCreateView filters the postal items by type codes 3, 4 and 5, wraps each
 * non-empty group in a titled InfoSection, and adds the sections to an ItemViewHolders adapter in
 * that order. Each InfoSection wraps its header view in a HeaderHolder and each item view in a
 * KeyValueHolder, then fills the title and the key and value texts.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import model.ItemViewHolders;
import model.SpannedItem;
import model.value.KeyValueItem;
import model.value.StudentInfoResponse;

public class PostalInfoFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * A new adapter is made on each onCreateView, and every section is added to it before it is
     * attached.
     */
    private ItemViewHolders addressAdapter;

    /**
     * Matches by exact string, so type 4 selects items whose type is "4" and nothing else; a null
     * type matches nothing.
     */
    private List<KeyValueItem> filterAddressesByType(int type, List<KeyValueItem> data) {
        List<KeyValueItem> addresses = new ArrayList<>();
        for (KeyValueItem item : data) {
            String addressType = item.getType();
            if (String.valueOf(type).equals(addressType)) {
                addresses.add(item);
            }
        }

        return addresses;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_postal_info, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_attendance_detail);
        addressAdapter = new ItemViewHolders();
        // An exception is logged and the adapter is still attached with any sections added so far.
        try {
            StudentInfoResponse studentInfo = (StudentInfoResponse) getArguments().get("student_info");
            // When the argument is absent, the RecyclerView gets neither a layout manager nor an
            // adapter.
            if (studentInfo != null) {
                // A null postal list makes filterAddressesByType throw on iteration, which the
                // catch below handles.
                List<KeyValueItem> addresses = studentInfo.getPostalInfo();
                // The loop order fixes the section order, Local Address (3), Permanent Address
                // (4), then Guardian Details (5), whatever the case order in the switch; a type
                // with no items gets no section.
                for (int i = 3; i < 6; i++) {
                    String title = null;
                    List<KeyValueItem> infoItems = filterAddressesByType(i, addresses);
                    if (infoItems.size() > 0) {
                        switch (i) {
                            case 5:
                                title = "Guardian Details";
                                break;
                            case 3:
                                title = "Local Address";
                                break;
                            case 4:
                                title = "Permanent Address";
                                break;
                        }
                        InfoSection infoSection = new InfoSection(title, infoItems);
                        addressAdapter.addSection(infoSection);
                    }
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(addressAdapter);
            }
        } catch (NullPointerException e) {
            Log.e("PostalInfoFragment", "Unable to show postal info", e);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(addressAdapter);
        }
        return view;
    }

    class KeyValueHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView keyText;
        private final TextView valueText;

        KeyValueHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            keyText = (TextView) itemView.findViewById(R.id.tv_key);
            valueText = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;


        HeaderHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    class InfoSection extends SpannedItem {
        String title;
         List<KeyValueItem> items;

        InfoSection(String title, List<KeyValueItem> items) {
            // Passes the header layout and the row layout to SpannedItem for this section.
            super(R.layout.section_header, R.layout.recycler_list_personal_info);
            this.title = title;
            this.items=items;
        }

        @Override
        public int getDataCount() {
            // Counts only the key/value rows of this section; the header is not included.
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder createLoadingViewHolder(View itemView) {
            // The header view is wrapped in a HeaderHolder, the type onViewDetached casts to
            // before writing the title.
            return new HeaderHolder(itemView);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(View itemView) {
            return new KeyValueHolder(itemView);
        }

        @Override
        public void onViewDetached(RecyclerView.ViewHolder holder) {
            // Writes the section title into the header holder; any holder of another type makes
            // this cast fail.
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.titleText.setText(title);
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The position is a zero-based index into this section's items, and each row shows
            // that item's key and value.
            final KeyValueHolder keyVal = (KeyValueHolder) holder;
            keyVal.keyText.setText(items.get(position).getKey());
            keyVal.valueText.setText(items.get(position).getValue());


        }
    }
}
