/*
 * Finishes a section tick once a medium is chosen in the medium dialog. It fills the pending
 * SectionItem with the medium id and name, marks it checked and writes it into the slot and lists
 * held by the CheckedChangeListener that opened the dialog. It then rebuilds the class's list and
 * CommonUtils.itemsByKey.
 */
package viewImpl.adapter;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ModelDialogCallback;
import entity.SectionItem;
import model.CommonUtils;
import model.value.Medium;

class DivisionSelectListener implements ModelDialogCallback {

    final CheckedChangeListener listener;
    final SectionItem section;

    DivisionSelectListener(CheckedChangeListener listener, SectionItem section) {
        this.listener = listener;
        this.section = section;
    }

    @Override
    public void onModelSelected(Medium value) {
        // The medium id must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException and nothing is recorded.
        section.setMediumId(Integer.parseInt(value.getMediumId()));
        section.setMediumName(value.getMediumName());
        section.setCheckStatus("checked");
        listener.sectionList.set(listener.position, section);
        listener.adapter.selectedSections.add(section);
        List<SectionItem> items = new ArrayList<>();

        // The section is added before this scan, so the scan sees it. A match with listener.item
        // on class, section and medium name shows the toast and returns before itemsByKey is
        // rebuilt and before the refresh.
        for (int i = 0; i < listener.adapter.selectedSections.size(); i++) {
            if (listener.item.getClassName()
                    .equals(listener.adapter.selectedSections.get(i)
                            .getClassName())) {
                if (listener.item.getSectionName()
                        .equals(
                                listener.adapter.selectedSections.get(i)
                                        .getSectionName())
                        && listener.item.getMediumName()
                        .equals(
                                listener.adapter.selectedSections
                                        .get(i).getMediumName())) {
                    Toast.makeText(listener.adapter.context, "Already Exist", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    items.add(listener.adapter.selectedSections
                            .get(i));
                    // Every match puts the same items list, so the map ends with one list holding
                    // all of this class's selected sections.
                    listener.adapter.selectedByClass
                            .put(listener.item.getClassName(), items);
                }
            }
        }

        /** Collecting the distinct selected sections for each class */
        CommonUtils.itemsByKey = listener.adapter.uniqueSections(listener.adapter.selectedByClass);

        listener.adapter.notifyDataSetChanged();
    }
}
