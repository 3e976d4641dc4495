/*
 * Second welcome slide. It shows the drawable at index 1 of the resource ID array in a GIF-capable
 * image view. The one-argument constructor stores the array in the arguments, and onCreateView
 * reads it back from there. A copy recreated through the no-argument constructor therefore shows
 * the same image.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melmetra.queenmary.R;

import pl.droidsonroids.gif.GifImageView;

import viewImpl.activity.MyApplication;

public class WelcomeSlide2Fragment extends Fragment {

    /**
     * Replaced in onCreateView by the array from the arguments.
     */
    int[] slideImages;

    public WelcomeSlide2Fragment(int[] slideImages) {
        this.slideImages = slideImages;
        Bundle arguments = new Bundle();
        arguments.putIntArray("slideImages", slideImages);
        setArguments(arguments);
    }

    /**
     * Used by the framework on recreation; it relies on the arguments being restored.
     */
    public WelcomeSlide2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        slideImages = getArguments().getIntArray("slideImages");
        View rootView = inflater.inflate(R.layout.welcome_slide2, null);

        MyApplication.getInstance().trackScreen("WelcomeScreen2");

        GifImageView imageView = (GifImageView) rootView.findViewById(R.id.iv_tutorial);

        // Index 1 means the array needs at least two entries; a shorter one throws
        // ArrayIndexOutOfBoundsException.
        imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(rootView.getContext(), slideImages[1]));

        return rootView;
    }
}
