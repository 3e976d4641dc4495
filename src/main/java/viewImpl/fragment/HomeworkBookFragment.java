/*
 * Shows one homework entry as a page of a book. onCreate reads the homework, page number and page
 * count from the arguments bundle that newInstance writes. onCreateView then fills the text views
 * and builds a horizontal strip with one item per attachment URL. URLs containing ".pdf" get a
 * file icon, and a tap on it starts a FileDownloadTask. Other URLs are loaded with Picasso, and a
 * tap opens ImageViewActivity with the URL. onCreateView reads homework without a null check, so
 * it relies on onCreate having run first, as the fragment lifecycle orders them.
 */
package viewImpl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmetra.queenmary.R;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.FileDownloadTask;
import model.value.HomeworkDetail;

import viewImpl.activity.ImageViewActivity;

public class HomeworkBookFragment extends Fragment {

    /**
     * Set only in onCreate, from the "Homework" argument.
     */
    private HomeworkDetail homework;
    /**
     * Taken again from the fragment's context in each onCreateView and used only to inflate the
     * attachment items.
     */
    private LayoutInflater inflater;
    /**
     * Used only for the "pageNo/totalPages" text.
     */
    private int totalPages = 0, pageNo = 0;

    /**
     * Re-parses date as month/day/year with a 12-hour time, seconds and an AM/PM marker, and
     * prints it as day, short month name, year, hours and minutes. If date is null or does not
     * match, homeDate is returned unchanged, even if it is null.
     */
    private String formatDate(String date, String homeDate){
        if (date != null){
            // Locale.UK fixes the month names and the AM/PM text, whatever the device locale is.
            SimpleDateFormat sd = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.UK);
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.UK);
            Date d = null;
            try {
                d = sd.parse(date);
            }catch (Exception e){
                Log.v("EXCEPTION", ""+e);
            }
            if(d != null){
                return format.format(d);
            }
        }

        return homeDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_homework_book, container, false);
        TextView tvSubjectName = (TextView) rootView.findViewById(R.id.tv_hw_subject_name);
        TextView tvPageNo = (TextView) rootView.findViewById(R.id.tv_page_no);
        final LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout);
        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView.findViewById(R.id.horizontal_scroll_view);
        TextView tvHomeWorkTopic = (TextView) rootView.findViewById(R.id.tv_hw_topic);
        TextView tvHomeWorkDetail = (TextView) rootView.findViewById(R.id.tv_hw_detail);
        TextView tvHomeWorkAssignBy = (TextView) rootView.findViewById(R.id.tv_hw_assign_by);
        TextView tvHomeWorkDate = (TextView) rootView.findViewById(R.id.tv_hw_date);

        // Both values stay 0, shown as "0/0", unless onCreate found them in the arguments.
        tvPageNo.setText(pageNo + "/" + totalPages);

        this.inflater = LayoutInflater.from(getContext());

        tvHomeWorkTopic.setText(homework.getHomeTopic());
        tvHomeWorkDetail.setText(homework.getHomeDetail());
        tvSubjectName.setText(homework.getSubName());
        tvHomeWorkAssignBy.setText(homework.getFacultyName());
        tvHomeWorkDate.setText(formatDate(homework.getAuditDate(), homework.getHomeDate()));
        final List<String> imageUrls = homework.getHomeImages();

        // With no URL list, or an empty one, the strip is hidden and no items are built.
        if (imageUrls == null || imageUrls.size() == 0) {
            horizontalScrollView.setVisibility(View.GONE);
        } else {
            horizontalScrollView.setVisibility(View.VISIBLE);
            // A single blank URL also hides the strip, but the loop below still adds an item for
            // it inside the hidden strip.
            if (imageUrls.size() == 1 && imageUrls.get(0).trim().length() == 0) {
                horizontalScrollView.setVisibility(View.GONE);
            }
            for (int i = 0; i < imageUrls.size(); i++) {
                View itemView = this.inflater.inflate(R.layout.list_homework_images, linearLayout,false);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.id_index_gallery_item_image);
                ImageView imageFIle = (ImageView) itemView.findViewById(R.id.id_index_gallery_item_file);
                // The test matches ".pdf" anywhere in the URL, not only at the end, so such URLs
                // never go through Picasso.
                if (imageUrls.get(i).contains(".pdf")) {
                    imageView.setVisibility(View.GONE);
                    imageFIle.setVisibility(View.VISIBLE);

                    // A final copy of the loop index is needed so the anonymous listener can
                    // capture it.
                    final int index = i;
                    imageFIle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileDownloadTask downloadTask = new FileDownloadTask(getParentFragmentManager(), getActivity());
                            Long tsLong = System.currentTimeMillis();
                            // The file name is a millisecond timestamp followed by "file_.pdf", so
                            // repeated taps give distinct names.
                            String fileName = tsLong + "file_.pdf";
                            String baseUrl = imageUrls.get(index);
                            downloadTask.execute(baseUrl, fileName);
                        }
                    });
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageFIle.setVisibility(View.GONE);
                    try {
                        // A load failure shows the no_image drawable. An exception thrown by the
                        // call itself is caught, so one bad URL does not stop the remaining items
                        // from being added.
                        Picasso.with(getActivity()).load(imageUrls.get(i)).error(R.drawable.no_image).into(imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final int index = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle extras = new Bundle();
                            extras.putString("BUNDLE_IMAGE_URL", homework.getHomeImages().get(index));
                            Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtras(extras);
                            startActivity(intent);
                        }
                    });
                }

                // Items are appended in the same order as the URL list.
                linearLayout.addView(itemView);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This is an instance method, so it needs an existing fragment to be called on. The keys must
     * match the ones read back in onCreate.
     */
    public HomeworkBookFragment newInstance(HomeworkDetail homework, int total, int pageNo){
        HomeworkBookFragment fragment = new HomeworkBookFragment();
        Bundle args = new Bundle();
        args.putInt("TotalPage", total);
        args.putInt("PageNo", pageNo);
        // putSerializable needs a Serializable value, so HomeworkDetail must implement
        // Serializable.
        args.putSerializable("Homework", homework);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the bundle built by newInstance; with no arguments set, getArguments() returns
        // null and this line throws.
        homework = (HomeworkDetail) getArguments().getSerializable("Homework");
        totalPages = getArguments().getInt("TotalPage");
        pageNo = getArguments().getInt("PageNo");
    }
}
