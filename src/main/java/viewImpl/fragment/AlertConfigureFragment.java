/*
 * Screen that offers to set up alerts. It reads the login response from its arguments, and both of
 * its buttons replace it with HomeInfoFragment carrying that response. The configure button also
 * starts ConfigurationActivity, passing AppState.current. A layout request on the GIF view is
 * posted to run shortly after the view is created.
 */
package viewImpl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import model.value.AppState;
import model.value.FacultyData;

import pl.droidsonroids.gif.GifImageView;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;

public class AlertConfigureFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.btn_configure)
    Button btnConfigure;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.gif_iv)
    GifImageView imageView;

    /**
     * Read from the arguments under "BUNDLE_LOGIN_RESPONSE" and passed on unchanged to the home
     * fragment.
     */
    FacultyData loginResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View dialogView = inflater.inflate(R.layout.alert_configure, null);

        MyApplication.getInstance().trackScreen("AlertConfigurationDialog");
        ButterKnife.bind(this, dialogView);
        loginResponse = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");

        btnConfigure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        return dialogView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstance) {
        super.onViewCreated(v, savedInstance);
        // Posted, so the layout request runs about 200 ms later from the view's message queue,
        // after onViewCreated has returned.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.requestLayout();
            }

        }, 200);


    }

    /**
     * Replaces the content of navigation_frame, tagged "HOME_FRAGMENT", and adds the change to the
     * back stack, so back returns to this screen.
     */
    private void navigateToHome() {
        Fragment nextFragment = new HomeInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", loginResponse);
        nextFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.navigation_frame, nextFragment,
                "HOME_FRAGMENT").addToBackStack(null).commit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                navigateToHome();
                break;
            case R.id.btn_configure:
                // The home screen is put in place first, so leaving ConfigurationActivity lands on
                // it rather than on this prompt.
                navigateToHome();
                Bundle bundle = new Bundle();
                // The activity gets AppState.current, not the loginResponse field given to the
                // home fragment.
                bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", AppState.current);
                Intent configIntent = new Intent(getActivity(), ConfigurationActivity.class);
                configIntent.putExtras(bundle);
                startActivity(configIntent);
                break;
        }
    }

}
