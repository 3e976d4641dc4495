/*
 * Shows a SeekBar's current progress as plain text in a given TextView, updating it on every
 * change.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

public class ProgressTextListener implements SeekBar.OnSeekBarChangeListener {

    private TextView textView;

    public ProgressTextListener(TextView button) {
        this.textView = button;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser flag is ignored, so a setProgress call from code updates the text too. A
        // progress of 42, for example, shows "42".
        textView.setText(String.valueOf(progress));
    }

    /**
     * The start and stop of a drag need no handling, because the text already follows each change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
