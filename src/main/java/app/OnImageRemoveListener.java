package app;

/**
 * Told by the selected-image adapters which position the user removed.
 */
public interface OnImageRemoveListener {
    void onImageRemove(int position);
}
