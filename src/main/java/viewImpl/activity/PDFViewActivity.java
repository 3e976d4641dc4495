/*
 * Shows a PDF from the public Downloads directory in a zoomable pager. The file name comes from
 * the "file" extra. If the file is missing, an alert is shown and no adapter is set; otherwise a
 * PDFPagerAdapter renders it, and onDestroy closes that adapter. The toolbar title is always the
 * student fees title.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;

import java.io.File;

import model.CommonUtils;
import app.dialog.DialogCallback;

public class PDFViewActivity extends AppCompatActivity {

    File pdfFile;
    @BindView(R.id.pdfViewPager)
    PDFViewPagerZoom pdfViewPager;
    @BindView(R.id.tbl_common_fragment)
    Toolbar toolbar;


    protected String getFilePath() {
        // Valid only after onCreate has set pdfFile.
        return pdfFile.getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(this.getResources().getString(R.string.title_student_fees));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // The extras must contain "file". It is taken as a name relative to Downloads, so
        // "fees.pdf" resolves to Downloads/fees.pdf.
        String file = bundle.getString("file");
        pdfFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), file);
        if (!pdfFile.exists()) {
            // Empty title and a dismiss-only button. The pager gets no adapter, so the screen
            // stays blank.
            CommonUtils.showAlertDialog(this, "", this.getResources().getString(R.string.error_result_not_found),
                    true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        } else {
            pdfViewPager.setAdapter(new es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter(this, getFilePath()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfViewPager != null) {
            // The adapter is null when the file was missing, which is why it is checked before
            // close().
            es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter adapter = (es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter) pdfViewPager.getAdapter();
            if (adapter != null) {
                adapter.close();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
