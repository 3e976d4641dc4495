/*
 * Shows a single slide image in a GifImageView, taking the drawable id from the "slideImages" int
 * array in the fragment's arguments.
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

public class WelcomeSlideFragment extends Fragment {

    int[] slideImageIds;

    /**
     * Putting the array into the arguments lets an instance rebuilt through the no-argument
     * constructor recover it in onCreateView.
     */
    public WelcomeSlideFragment(int[] slideImageIds) {
        this.slideImageIds = slideImageIds;
        Bundle arguments = new Bundle();
        arguments.putIntArray("slideImages", slideImageIds);
        setArguments(arguments);
    }

    public WelcomeSlideFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reads from the arguments rather than the field so that both constructors work. Arguments
        // must be set because getArguments() is dereferenced directly, and the array must hold at
        // least one id; only the first is shown.
        slideImageIds = getArguments().getIntArray("slideImages");
        View rootView = inflater.inflate(R.layout.welcome_slide1, null);
        MyApplication.getInstance().trackScreen("WelcomeScreen1");
        GifImageView slideImage = rootView.findViewById(R.id.iv_tutorial);
        slideImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(rootView.getContext(), slideImageIds[0]));
        return rootView;
    }
}
