/*
 * Holds a label and a count that are fixed at construction, plus an enabled flag that alone can
 * change later through its setter. It has no JSON annotations.
 */
package model.value;

public class TaggedValue {
    private String label;
    private int count;
    private boolean enabled;

    public TaggedValue(String label, int count, boolean enabled) {
        this.label = label;
        this.count = count;
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
