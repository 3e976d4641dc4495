/*
 * Handles a tick or untick on one section checkbox drawn by SectionAdapter, keeping the adapter's
 * selection state in step with it. Each toggle builds a new SectionItem copy of the bound item
 * carrying the new checked flag, and that copy replaces the item's slot in sectionList. A tick
 * either asks for a medium through MediumDialogFragment, with DivisionSelectListener finishing the
 * work, or records the section at once with no medium. An untick removes it. State shared with the
 * adapter and DivisionSelectListener is selectedSections, selectedByClass and the static
 * CommonUtils.itemsByKey.
 */
package viewImpl.adapter;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import entity.SectionItem;
import model.CommonUtils;
import viewImpl.dialogFragment.MediumDialogFragment;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * These fields are package-private so DivisionSelectListener can finish a medium-based
     * selection with the same adapter, bound item, list and slot.
     */
    final SectionAdapter adapter;
    final SectionItem item;
    /**
     * This is the class's section list that the adapter bound from. position indexes into it, and
     * that slot is overwritten on every toggle.
     */
    final List sectionList;
    final int position;

    CheckedChangeListener(SectionAdapter adapter, SectionItem item, List sectionList, int position) {
        this.adapter = adapter;
        this.item = item;
        this.sectionList = sectionList;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A copy is built and stored in sectionList rather than editing the bound item. The
        // captured item keeps the class and section names that later matching relies on.
        SectionItem section = new SectionItem();
        section.setSectionId(item.getSectionId());
        section.setClassId(item.getClassId());
        section.setConfigurationId(item.getConfigurationId());
        section.setSectionName(item.getSectionName());
        section.setClassName(item.getClassName());
        section.setChecked(isChecked);

        if (isChecked) {

            // A null config counts as "no medium needed", so the section is recorded directly in
            // the else branch.
            if (adapter.config != null && adapter.config.isMedium()) {

                if (adapter.config.getMediumLists() != null
                        && adapter.config.getMediumLists().size() > 0) {
                    // Nothing is stored yet on this path. The pending copy goes to
                    // DivisionSelectListener, which records it only after a medium is picked.
                    MediumDialogFragment mediumSelection = new MediumDialogFragment();
                    mediumSelection.showMediumSelection(adapter.fragmentManager, adapter.config, new
                            DivisionSelectListener(this, section));
                } else {
                    // With medium mode on but no mediums configured, only the toast runs and
                    // nothing is added to the selection.
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.message_please_create_medium), Toast.LENGTH_SHORT).show();
                }


            } else {
                // A medium id of 0 and an empty name mark a section that was selected without a
                // medium.
                section.setMediumId(0);
                section.setMediumName("");
                section.setCheckStatus("checked");
                sectionList.set(position, section);
                adapter.selectedSections.add(section);
                // items is rebuilt from scratch with every selected section of this class. For
                // example, if selectedSections holds A (class 5), B (class 6) and C (class 5),
                // then items becomes [A, C] and selectedByClass maps "5" to it. The section just
                // added always matches, so the class always gets an entry.
                List<SectionItem> items = new ArrayList<>();

                for (int i = 0; i < adapter.selectedSections.size(); i++) {
                    if (item.getClassName()
                            .equals(adapter.selectedSections.get(i)
                                    .getClassName())) {

                        items.add(adapter.selectedSections.get(i));
                        adapter.selectedByClass
                                .put(item.getClassName(), items);
                    }
                }

                /** Collecting the distinct selected sections for each class */
                CommonUtils.itemsByKey = adapter.uniqueSections(adapter.selectedByClass);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Unchecking stores an "unchecked" copy and removes the section by name from
            // the selected sections, their class's list and CommonUtils.itemsByKey.
            section.setMediumId(0);
            section.setMediumName("");
            section.setCheckStatus("unchecked");
            sectionList.set(position, section);

            // The loop walks backwards so that removing by index does not shift entries not yet
            // visited. Matching is on class and section name only, so every copy of this section
            // is dropped, whatever its medium.
            for (int i = adapter.selectedSections.size() - 1; i >= 0; i--) {
                SectionItem selected = adapter.selectedSections.get(i);
                if (item.getClassName().equals(selected.getClassName())
                        && item.getSectionName().equals(selected.getSectionName())) {
                    adapter.selectedSections.remove(i);
                    if (adapter.selectedByClass.get(item.getClassName()) != null) {
                        // The per-class lists are built from the objects in selectedSections, so
                        // removing the same object clears it there as well.
                        adapter.selectedByClass.get(item.getClassName()).remove(selected);
                    }
                }
            }

            // The class has an entry in itemsByKey only after an earlier recorded check of the
            // same class. Otherwise there is nothing to remove.
            if (CommonUtils.itemsByKey.get(item.getClassName()) != null) {
            for (int i = 0; i < CommonUtils.itemsByKey
                    .get(item.getClassName()).size(); i++) {
                if (CommonUtils.itemsByKey.get(item.getClassName())
                        .get(i).getSectionName()
                        .equals(item.getSectionName())) {
                    CommonUtils.itemsByKey
                            .get(item.getClassName()).remove(i);
                }
            }
            }
        }
        // Rebinding redraws the cards from sectionList and the selection state changed above.
        adapter.notifyDataSetChanged();
    }
}
