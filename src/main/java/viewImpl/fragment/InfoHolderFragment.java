/*
 * Inflates a fixed info layout, records a screen view named "InfoHolderScreen" with the
 * application tracker, and binds the one view field before returning the layout.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import viewImpl.activity.MyApplication;

public class InfoHolderFragment extends Fragment
{
    private View rootView;

    @BindView(R.id.view)
    View demoView;

    public InfoHolderFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with a null parent, so the layout_ attributes on its root are not
        // applied against the container.
        this.rootView = inflater.inflate(R.layout.info_holder_fragment, null);
        MyApplication.getInstance().trackScreen("InfoHolderScreen");
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
