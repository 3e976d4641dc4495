/*
 * Shows a bottom sheet listing the languages from CommonUtils and records the one the user taps.
 * showLanguageDialog stores the caller's callback and then shows the sheet. onCreateView gives
 * LanguageAdapter its own MessageView callback. That callback writes the chosen code to the
 * "CHANGE_LANGUAGE" preferences under "KEY_LANGUAGE_CODE", passes the code on to the stored
 * callback and closes the sheet.
 */
package viewImpl.dialogFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melmetra.queenmary.R;

import model.CommonUtils;

import view.callback.MessageView;

import viewImpl.adapter.LanguageAdapter;

public class ChangeLanguageDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set only by showLanguageDialog, so it is null when the sheet is shown through plain show();
     * the selection callback checks for that before forwarding.
     */
    MessageView listener;
    SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.dialog_list_language, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        preferences = getActivity().getSharedPreferences("CHANGE_LANGUAGE", 0);
        preferences.getString("KEY_LANGUAGE_CODE", "");
        final SharedPreferences.Editor editor = preferences.edit();
        LanguageAdapter languageAdapter = new LanguageAdapter(getActivity(),
                new CommonUtils().getLanguages(), new MessageView() {
            @Override
            public void setLanguage(String message) {
                Log.v("Code",message);
                editor.putString("KEY_LANGUAGE_CODE", message);
                // apply updates the in-memory preferences at once and writes to disk later, so
                // code that reads these preferences from the forwarded callback already sees the
                // new code.
                editor.apply();
                if (listener != null) {
                    listener.setLanguage(message);
                }
                // Dismissal comes after forwarding, so the outer callback runs while the sheet is
                // still attached.
                dismiss();
            }
        });
        ListView recyclerView = (ListView) view.findViewById(R.id.rv_select_language);
        recyclerView.setAdapter(languageAdapter);
        return view;
    }

    public void showLanguageDialog(FragmentManager fragmentManager, MessageView listener){
        this.listener = listener;
        show(fragmentManager, "childSelection");
    }
}
