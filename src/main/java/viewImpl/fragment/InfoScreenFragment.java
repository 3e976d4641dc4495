/*
 * Help card that shows an HTML page bundled in the app's assets in a WebView, next to a matching
 * image, both chosen by screenType. It extends the framework android.app.Fragment, not the
 * androidx one. The screen type travels in the arguments bundle, and loadInfoContent reads it back
 * from there rather than from the field. A fragment recreated through the no-argument constructor
 * therefore shows the same page. The "Got it" button pops the fragment manager's back stack.
 */
package viewImpl.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.melmetra.queenmary.R;

import viewImpl.activity.MyApplication;

public class InfoScreenFragment extends Fragment {

    private WebView webView;
    private int screenType;
    private Button gotItButton;
    /**
     * Package-private, and replaced by a newly inflated view on each onCreateView.
     */
    View rootView;
    private ImageView infoImage;

    /**
     * screenType 1 to 5 picks the asset page and image in loadInfoContent. Any other value leaves
     * the web view empty and the image unset. It is kept in the arguments, so a recreated card
     * shows the same page.
     */
    public InfoScreenFragment(int screenType) {
        this.screenType = screenType;
        Bundle arguments = new Bundle();
        arguments.putInt("screenType", screenType);
        setArguments(arguments);
    }

    /**
     * The framework uses this constructor when it recreates the fragment; the content then depends
     * on the restored arguments.
     */
    public InfoScreenFragment() {
    }

    /**
     * Finds the web view and the image, enables JavaScript for the asset pages, and attaches a
     * fade animation to the image and a slide-in animation to the web view. It then loads the page
     * and image for the current screen type.
     */
    private void loadInfoContent(View rootView)
    {

        webView = (WebView) rootView.findViewById(R.id.webview);
        infoImage = (ImageView) rootView.findViewById(R.id.iv_info_screen);
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);


        Animation imageViewAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade);
        infoImage.setAnimation(imageViewAnimation);

        Animation slide_in_left = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        webView.setAnimation(slide_in_left);

        // Overwrites the field with the argument value. A fragment built by the no-argument
        // constructor with no arguments set makes getArguments() return null here.
        this.screenType = getArguments().getInt("screenType");
        switch (this.screenType)
        {
            case 1: webView.loadUrl("file:///android_asset/division.html");
                    infoImage.setImageResource(R.drawable.class_teacher);
                    break;
            case 2: webView.loadUrl("file:///android_asset/subject.html");
                    infoImage.setImageResource(R.drawable.subjects);
                    break;
            case 3: webView.loadUrl("file:///android_asset/teacher.html");
                    infoImage.setImageResource(R.drawable.faculty);
                    break;
            case 4: webView.loadUrl("file:///android_asset/subject_teacher.html");
                    infoImage.setImageResource(R.drawable.subject_teacher);
                    break;
            // Case 5 uses the same class_teacher drawable as case 1, only with a different page.
            case 5: webView.loadUrl("file:///android_asset/class_teacher.html");
                    infoImage.setImageResource(R.drawable.class_teacher);
                    break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so layout parameters on the XML root are not applied.
        rootView = inflater.inflate(R.layout.fragment_info_configuration, null);

        MyApplication.getInstance().trackScreen("ConfigurationInfoScreen");

        gotItButton = (Button) rootView.findViewById(R.id.btn_gotit);
        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the most recent back-stack entry. This closes the card only if its own
                // transaction was the last one added.
                getFragmentManager().popBackStack();
            }
        });

        loadInfoContent(rootView);

        return rootView;
    }
}
