/*
 * Detail screen for one homework item: it reads a HomeworkDetail plus description and date strings
 * from the intent extras, fills the text views, and shows the item's images as a horizontal list,
 * as one image, or not at all. Views are looked up with findViewById, and formatHomeworkDate turns
 * the incoming date into a shorter display form, falling back to another extra.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.value.HomeworkDetail;

import viewImpl.adapter.ImageEventAdapter;

public class HomeworkDiscriptionActivity extends AppCompatActivity {

    private TextView descriptionText;
    private TextView dateText;
    private RecyclerView recyclerView;
    private ImageEventAdapter imageAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Image URLs taken from the HomeworkDetail; may be null, which hides both image views.
     */
    private List<String> imageUrls;
    private ImageView eventImage;
    private HomeworkDetail eventData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_event_description_new);
        MyApplication.getInstance().trackScreen(getString(R.string.title_homework_detail));

        Toolbar tblHomeWork = findViewById(R.id.tbl_common_fragment);
        setSupportActionBar(tblHomeWork);
        getSupportActionBar().setTitle(getString(R.string.title_homework_detail));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        eventImage = findViewById(R.id.iv_eventImage);
        descriptionText = findViewById(R.id.tv_description);
        dateText = findViewById(R.id.tv_homework_date);
        recyclerView = findViewById(R.id.recycler_view);
        // Horizontal list used only when there is more than one image.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        Bundle bundle = getIntent().getExtras();
        // The detail object travels under the key IMAGE_URL; when it is absent no text is set and
        // the image views keep their layout defaults.
        eventData = (HomeworkDetail) bundle.getSerializable("IMAGE_URL");

        if (eventData != null) {
            imageUrls = eventData.getHomeImages();
            descriptionText.setText(getIntent().getExtras().getString("HOMEWORK_DESCRIPTION"));
            // A null or unparseable date still gives a line: "Date - " followed by the HW_DATE
            // extra, or by nothing.
            String date = "Date - " + formatHomeworkDate(getIntent().getExtras().getString("HOMEWORK_DATE"));
            dateText.setText(date);

            // Several images go to the horizontal list, a single image file is shown directly
            if (imageUrls != null && imageUrls.size() > 1) {
                imageAdapter = new ImageEventAdapter(this, imageUrls, getSupportFragmentManager());
                recyclerView.setAdapter(imageAdapter);
            } else if (imageUrls != null && imageUrls.size() == 1 && !imageUrls.get(0).equals("") && (imageUrls.get(0).contains(".png") || imageUrls.get(0).contains(".jpg") || imageUrls.get(0).contains(".jpeg"))) {
                // Picasso shows the no_image drawable if loading fails.
                Picasso.with(this).load(imageUrls.get(0)).error(R.drawable.no_image).into(eventImage);
                eventImage.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                eventImage.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Parses MM/dd/yyyy hh:mm:ss a and reformats it as dd MMM yyyy hh:mm a, dropping the seconds
     * and writing the month as a short name; a null input or a parse failure returns the HW_DATE
     * extra, or an empty string when that extra is absent.
     */
    private String formatHomeworkDate(String date) {
        if (date != null) {
            String inputFormat = "MM/dd/yyyy hh:mm:ss a";
            String outputFormat = "dd MMM yyyy hh:mm a";

            // The input is read with English AM/PM markers; the output's month names and AM/PM
            // markers follow the device's default locale.
            SimpleDateFormat inFormat = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
            SimpleDateFormat outFormat = new SimpleDateFormat(outputFormat);

            Date finalDate = null;
            try {
                finalDate = inFormat.parse(date);
            } catch (Exception e) {
                // A parse failure is only logged; finalDate stays null and the fallback below is
                // used.
                Log.v("EXCEPTION", e + "");
            }
            if (finalDate != null) {
                return outFormat.format(finalDate);
            }
        }
        return getIntent().getExtras().getString("HW_DATE", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
