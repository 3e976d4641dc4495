// Stand-in for the PDF pager library's PDFViewPagerZoom (not served): the same pager as PDFViewPager (no pinch zoom here).
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

public class PDFViewPagerZoom extends PDFViewPager {

    public PDFViewPagerZoom(Context context) {
        super(context);
    }

    public PDFViewPagerZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
