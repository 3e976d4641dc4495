/*
 * Fills a ListView with languages and shows a tick next to the one whose code matches
 * "KEY_LANGUAGE_CODE" in the "CHANGE_LANGUAGE" preferences. Tapping a language name passes its
 * code to the MessageView listener and then redraws every row. The tick only moves if the listener
 * has stored the new code in those preferences by the time the redraw reads them.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.Language;
import view.callback.MessageView;

public class LanguageAdapter extends BaseAdapter {

    Context context;

    SharedPreferences prefs;

    List<Language> languages;

    MessageView selectionListener;

    public LanguageAdapter(Context context,  List<Language> languages,
                           MessageView listener) {
        this.context = context;
        this.languages = languages;
        this.selectionListener = listener;
        // The preferences handle is opened once; each getView reads the stored code afresh, so the
        // tick follows the latest saved value.
        prefs = context.getSharedPreferences("CHANGE_LANGUAGE",
                Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int i) {
        return languages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; all its content and its listener are reset below for the
        // new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.language_list_item, parent,
                    false);
        }
        final Language language = languages.get(position);
        TextView languageName = convertView.findViewById(R.id.language_name);
        ImageView imgSelect = convertView.findViewById(R.id.img_select);
        languageName.setText(language.getLanguageName());
        imgSelect.setVisibility(
                prefs.getString("KEY_LANGUAGE_CODE", "").equals(language.getLanguageCode())
                        ? View.VISIBLE : View.INVISIBLE);
        // Only the name text is clickable, not the whole row or the tick image.
        languageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.setLanguage(language.getLanguageCode());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
