/*
 * Shows one homework image in a full-screen dialog with no title. The URL comes from the
 * "BUNDLE_IMAGE_URL" argument and is loaded with Picasso into a zoomable TouchImageView. The
 * progress bar is hidden once loading succeeds or fails, and tapping the close text dismisses the
 * dialog.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melmetra.queenmary.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import model.value.TouchImageView;

import viewImpl.activity.MyApplication;

public class HomeworkImageDialogFragment extends DialogFragment {

    /**
     * Kept as a field so the Picasso callback, which runs after onCreateView returns, can hide it.
     */
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_homework_image, null);
        TouchImageView imageView = (TouchImageView) rootView.findViewById(R.id.iv_homework_image);
        TextView tvClose = (TextView) rootView.findViewById(R.id.tv_homework_close);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_homework);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // MATCH_PARENT in both directions stretches the dialog window across the whole screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        String url = getArguments().getString("BUNDLE_IMAGE_URL");

        MyApplication.getInstance().trackScreen("Homework Image Dialog");

        // A null or empty URL skips loading altogether, so the progress bar stays visible until
        // the dialog is closed.
        if(url != null && url.length() > 0){
            Picasso.with(getActivity().getApplicationContext()).load(url).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }

}
