/*
 * Draws a horizontal line drawable under every visible RecyclerView child, spanning the list's
 * width inside its padding.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public HorizontalDividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.shape_horizontal_line);
    }

    // Draws the divider below each child view.
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // This runs after the children are drawn, so the line paints on top of them; no item
        // offsets are added, so it takes no space of its own.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child with bottom 200, a bottom margin of 8 and a divider 2 px high gets
            // bounds from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
