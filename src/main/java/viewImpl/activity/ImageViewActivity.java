/*
 * Shows one image full screen and lets the user dismiss it by dragging it up or down. onCreate
 * loads the URL from the intent extras into the touch image view and hides the progress bar once
 * loading succeeds or fails. onTouch drives the drag: ACTION_DOWN records the finger position,
 * layout top and layout height, and each ACTION_MOVE shifts the base layout, also shrinking it
 * when dragging down. Past a threshold, one of the animateOut methods slides the layout off screen
 * and finishes the activity. After a drag, ACTION_UP puts the layout back at the top and restores
 * its height.
 */
package viewImpl.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import model.value.TouchImageView;

public class ImageViewActivity extends AppCompatActivity implements View.OnTouchListener {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.base_layout)
    RelativeLayout baseLayout;
    @BindView(R.id.iv_homework_image)
    TouchImageView ivHomeworkImage;
    @BindView(R.id.pb_homework)
    ProgressBar pbHomework;
    /**
     * Raw screen Y of the previous touch event; each move's delta is measured against it, and it
     * is updated after every handled move.
     */
    private int lastTouchY = 0;
    /**
     * Layout Y when the finger went down; the dismiss thresholds measure drag distance from here.
     */
    private int initialLayoutY = 0;
    /**
     * Layout height captured on ACTION_DOWN, used as the full height to restore and as the base
     * for the quarter and half thresholds.
     */
    private int layoutHeight;
    /**
     * Set once an exit animation starts, so later moves stop changing the layout while it slides
     * away.
     */
    private boolean isAnimating = false;
    /**
     * Set on the first move in each direction and read on ACTION_UP to decide what to reset;
     * cleared there.
     */
    private boolean movingUp = false;
    private boolean movingDown = false;

    /**
     * Slides the layout from finalY to the screen height plus its own height, so its top edge ends
     * below the screen, then finishes the activity when the 300 ms animation ends.
     */
    public void animateOutBottom(int finalY) {
        isAnimating = true;

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;
        int newY = screenHeight + baseLayout.getHeight();

        ObjectAnimator ad = ObjectAnimator.ofFloat(baseLayout, "y", finalY, newY);
        ad.setDuration(300);
        ad.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ad.start();
    }

    public void animateOutTop(int finalY) {
        isAnimating = true;
        // A negative layout height places the bottom edge at the top of the screen, so the layout
        // ends fully hidden.
        int newPosition = -baseLayout.getHeight();

        ObjectAnimator animator = ObjectAnimator.ofFloat(baseLayout, "y", finalY, newPosition);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);
        baseLayout.setOnTouchListener(this);

        Bundle bundle = getIntent().getExtras();
        // Without a non-empty URL nothing is loaded and the progress bar stays visible.
        String imgUrl = bundle.getString("BUNDLE_IMAGE_URL");
        MyApplication.getInstance().trackScreen("Image View Activity");

        if (imgUrl != null && imgUrl.length() > 0) {

            Picasso.with(getApplicationContext())
                    .load(imgUrl)
                    .into(ivHomeworkImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            pbHomework.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            pbHomework.setVisibility(View.GONE);
                        }
                    });
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because the view itself moves during the drag, which
        // would shift view-relative coordinates.
        int y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // These must be captured here, before any move, because the move branch compares
                // against them.
                layoutHeight = baseLayout.getHeight();
                lastTouchY = y;
                initialLayoutY = (int) baseLayout.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (movingUp) {
                    // Release puts the layout at Y 0, not back at initialLayoutY.
                    baseLayout.setY(0);
                    movingUp = false;
                }

                if (movingDown) {
                    baseLayout.setY(0);
                    // A downward drag shrank the layout, so the height captured on ACTION_DOWN is
                    // written back.
                    baseLayout.getLayoutParams().height = layoutHeight;
                    baseLayout.requestLayout();
                    movingDown = false;

                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isAnimating)
                    break;
                int currentPosition = (int) baseLayout.getY();
                // Finger moved up, so y - lastTouchY is negative: with lastTouchY 500 and y 480
                // the delta is -20 and the layout moves up 20 pixels.
                if (lastTouchY > y) { // going up

                    if (!movingUp) {
                        movingUp = true;
                    }

                    // Subtracting the negative delta grows the height, undoing an earlier downward
                    // shrink before the layout itself moves up.
                    if (baseLayout.getHeight() < layoutHeight) { // layout was shrunk: grow it back
                        baseLayout.getLayoutParams().height = baseLayout.getHeight() - (y - lastTouchY);
                        baseLayout.requestLayout();
                    } else if ((initialLayoutY - currentPosition) > layoutHeight / 4) //check layout offset
                    {
                        // With initialLayoutY 0 and layoutHeight 1000, a layout dragged to -260 is
                        // 260 above its start, which is more than 250, so the top exit starts.
                        animateOutTop(currentPosition);
                        return true;
                    }
                    baseLayout.setY(baseLayout.getY() + (y - lastTouchY));


                } else { // going down

                    if (!movingDown) {
                        movingDown = true;
                    }
                    // Equal positions also land in this branch, with a zero delta. The bottom exit
                    // fires when the layout is more than half its height from its start, for
                    // example 510 pixels with layoutHeight 1000.
                    if (Math.abs(initialLayoutY - currentPosition) > layoutHeight / 2) {
                        animateOutBottom(currentPosition);
                        return true;
                    }

                    // Moving the top down by the delta while shrinking the height by the same
                    // delta keeps the bottom edge in place.
                    baseLayout.setY(baseLayout.getY() + (y - lastTouchY));
                    baseLayout.getLayoutParams().height = baseLayout.getHeight() - (y - lastTouchY);
                    baseLayout.requestLayout();

                }
                lastTouchY = y;
                break;
        }
        // Returning true for every action keeps the later MOVE and UP events of the gesture coming
        // to this listener.
        return true;
    }


}
