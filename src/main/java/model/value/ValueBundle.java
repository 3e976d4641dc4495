/*
 * Plain mutable holder of a record id, a label, a quantity and a float weight, with no JSON
 * annotations. Every field keeps its default (0, null, 0 and 0.0f) until its setter is called.
 */
package model.value;

public class ValueBundle {
    private int recordId;
    private String label;
    private int quantity;
    private float weight;

    public float getWeight() {
        return weight;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getLabel() {
        return label;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
