/*
 * Autocomplete field that filters at any text length and starts filtering as soon as it gains
 * focus. When the adapter holds no items, it shows a dialog whose OK button clears the owner's
 * text. attachAdapter must be called first, because it supplies the context and the owner that the
 * dialog uses.
 */
package model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

public class InstantAutoComplete extends AutoCompleteTextView {

    Context context;
    InstantAutoComplete owner;
    /**
     * OK in the dialog clears this flag, and it is set again once the adapter has items. After OK,
     * the dialog therefore stays hidden until the list has been non-empty.
     */
    boolean hintEnabled = true;

    public InstantAutoComplete(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public <T extends ListAdapter & Filterable> void attachAdapter(
            Context c,
            InstantAutoComplete owner,
            T adapter) {
        super.setAdapter(adapter);
        this.context = c;
        this.owner = owner;
    }

    /**
     * Returning true lets filtering run at any text length, including empty text. Any exception,
     * such as one from a missing adapter, makes the method return false instead.
     */
    @Override
    public boolean enoughToFilter() {
        try {
            // The count reflects the last filter result, not the text about to be filtered.
            int cnt = getAdapter().getCount();
            if (cnt == 0 && hintEnabled) {
                // The dialog is built and shown here.
                new AlertDialog.Builder(context)
                        .setMessage("If name is not present in list, kindly select nearby city")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hintEnabled = false;
                                owner.setText("");
                            }
                        })
                        .show();
            }

            if (cnt > 0) hintEnabled = true;

            return true;
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            if (getAdapter() != null) {
                // Filtering the current text, even when it is empty, starts the suggestion list on
                // focus without any typing; 0 is passed as the key code.
                performFiltering(getText(), 0);
            }
        }
    }
}
