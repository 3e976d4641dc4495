/*
 * Pairs a label with a selected flag that starts false; both are set and read only through the
 * plain accessors.
 */
package model.value;

public class SelectionState {
    private String label;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
