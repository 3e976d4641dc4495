/*
 * Draws one card per class key in sectionsByClass, each filled with a checkbox for every section
 * of that class. Each checkbox gets a CheckedChangeListener. The adapter holds the selection state
 * those listeners and DivisionSelectListener update: a flat selectedSections list, selectedByClass
 * keyed by class name, and the medium config. It also holds the context and fragment manager they
 * use for toasts and the medium dialog. uniqueSections turns selectedByClass into the
 * de-duplicated map stored in CommonUtils.itemsByKey.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import entity.SectionItem;
import model.value.MediumResponse;
import viewImpl.fragment.SectionConfigurationFragment;

public class SectionAdapter extends RecyclerView.Adapter<SectionViewHolder> {

    private Map<String, List<SectionItem>> sectionsByClass;
    private SectionConfigurationFragment fragment;
    Context context;
    FragmentManager fragmentManager;
    /**
     * This list grows on each recorded tick and shrinks on each untick. Entries keep the order in
     * which they were added.
     */
    List<SectionItem> selectedSections;
    /**
     * Maps class name to that class's selected sections. It is rebuilt for a class from
     * selectedSections on each tick and pruned on untick.
     */
    Map<String, List<SectionItem>> selectedByClass;
    MediumResponse config;

    public SectionAdapter(Context context, SectionConfigurationFragment fragment,
                          Map<String, List<SectionItem>> sectionsByClass, MediumResponse config,
                          FragmentManager fragmentManager) {
        this.context = context;
        this.fragment = fragment;
        this.sectionsByClass = sectionsByClass;
        selectedByClass = new HashMap<>();
        this.fragmentManager = fragmentManager;
        selectedSections = new ArrayList<>();
        this.config = config;
    }

    /**
     * The method returns a new map and leaves the input unchanged. Duplicates are judged by
     * SectionItem's equals and hashCode through a HashSet, so the order within each list is not
     * kept. For example, "5" mapped to [A, A, B] yields "5" mapped to A and B in some order.
     */
    final Map<String, List<SectionItem>> uniqueSections(Map<String, List<SectionItem>> sectionsByClass) {
        Map<String, List<SectionItem>> result = new HashMap<>();
        for (String key : sectionsByClass.keySet()) {
            List<SectionItem> sections = sectionsByClass.get(key);
            Set<SectionItem> sectionSet = new HashSet<SectionItem>(sections);
            List<SectionItem> items = new ArrayList<>();
            items.addAll(sectionSet);
            result.put(key, items);
        }
        return result;
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        // Checkboxes are appended to sectionsGrid on each bind, so recycling is turned off to keep
        // a reused holder from showing another class's boxes.
        holder.setIsRecyclable(false);
        // A row position becomes a class key by copying the key set into a list on each bind. This
        // stays consistent between binds only while the map's iteration order does not change.
        List<SectionItem> sections = sectionsByClass.get(new ArrayList<String>(sectionsByClass.keySet())
                .get(position));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < sections.size(); i++) {
            SectionItem item = sections.get(i);
            View view = inflater.inflate(R.layout.flow_layout_section_configuration, holder.sectionsGrid, false);
            CheckBox box = (CheckBox) view.findViewById(R.id.chk_section_config);
            box.setText(item.getSectionName());

            /* Sections already marked as checked are shown checked and locked */
            if (item.isChecked()) {
                // A locked box cannot be toggled by the user. It still gets a listener below.
                box.setChecked(true);
                box.setEnabled(false);
            }

            /* Sections checked in this session stay editable */
            if (item.getCheckStatus() != null) {
                if (item.getCheckStatus().equals("checked")) {
                    box.setEnabled(true);
                }
            }

            // The listener is attached after setChecked, so the initial state shown does not run
            // the selection logic.
            box.setOnCheckedChangeListener(new CheckedChangeListener(this, item, sections, i));

            holder.sectionsGrid.addView(view);

            // The label text is the same on every pass. If the class has no sections, the label
            // keeps the layout's text.
            holder.classLabel.setText("Select division for Class " + item.getClassName());
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_section_master, parent, false);

        return new SectionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null map gives zero cards.
        return (sectionsByClass == null) ? 0 : sectionsByClass.size();
    }


}
