/*
 * Shows broadcast messages for the logged-in user in a list, and users whose stored type is not 3
 * get a button that opens BroadcastActivity. On every resume it checks connectivity and the stored
 * user type, then asks a ResultPresenter to fetch messages for the stored registration id and
 * type. The presenter calls back through ResultView to show or hide a progress dialog and finally
 * passes MessageData, which replaces the list adapter.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import model.CommonUtils;
import model.value.AppState;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.MessageData;
import model.value.ProgressDialogFragment;

import app.network.ResultPresenter;
import app.registration.ResultView;

import viewImpl.activity.BroadcastActivity;
import viewImpl.adapter.ReceivedMessageAdapter2;

public class BroadcastMessageFragment extends Fragment implements ResultView, View.OnClickListener{


    @BindView(R.id.rv_broadcast_message)
    RecyclerView rvBroadcastMessage;
    @BindView(R.id.fab_broadcast_message)
    FloatingActionButton fabBroadcastMessage;
    @BindView(R.id.cl_broadcast)
    ConstraintLayout clBroadcast;
    private SharedPreferences userPrefs;
    private ProgressDialogFragment progressHelper;
    private DeviceInfo networkHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_broadcast, container, false);
        ButterKnife.bind(this, view);
        // All setup, including userPrefs, happens only when an activity is attached. Otherwise
        // userPrefs stays null and fetchBroadcasts does nothing.
        if(getActivity()!=null){
            networkHelper = new DeviceInfo(getActivity());
            progressHelper = new ProgressDialogFragment();
            rvBroadcastMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
            userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
            // user type 3 cannot create broadcasts
            if( userPrefs.getInt("SP_UA_TYPE",0) == 3){
                fabBroadcastMessage.setVisibility(View.GONE);
            }else{
                fabBroadcastMessage.setOnClickListener(this);
            }
        }


        return view;
    }

    @Override
    public void showResponse(BaseResponse response) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume reloads the list every time the screen comes back to the
        // foreground.
        fetchBroadcasts();
    }

    private void fetchBroadcasts() {
        if(checkConnectivity()) {
            if (userPrefs != null) {
                new ResultPresenter(this).fetchResults(userPrefs.getInt("SP_REG_ID", 0), userPrefs.getInt("SP_UA_TYPE", 0));
            }
        }
    }

    @Override
    public void showLoading() {
        try{
            if(progressHelper!=null) {
                progressHelper.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Any exception from showing the dialog is swallowed without logging, unlike the dismiss
        // above.
        try{
            if(progressHelper!=null) {
                progressHelper.show(getFragmentManager(), getClass().getSimpleName());
            }
        }catch (Exception e){

        }
    }

    @Override
    public void hideLoading() {
        if(progressHelper!=null) {
            progressHelper.dismiss();
        }
    }

    /**
     * Returns true only when prefs exist, the device reports a network connection, and the stored
     * user type is non-zero. Each failed check except missing prefs shows its own snackbar.
     */
    private boolean checkConnectivity() {
        boolean isFine = false;
        if (userPrefs != null) {
            if (!networkHelper.isNetworkConnected()) {
                CommonUtils.showSnackbar(clBroadcast, getString(R.string.error_no_internet), Snackbar.LENGTH_SHORT);
            } else if (userPrefs.getInt("SP_UA_TYPE", 0) == 0) {
                CommonUtils.showSnackbar(clBroadcast, getString(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
            } else {
                isFine = true;
            }
        }
        return isFine;
    }


    @Override
    public void onMessagesLoaded(MessageData messageData) {

        // The adapter also receives the stored user type. messageData is used without a null
        // check.
        ReceivedMessageAdapter2 adapter = new ReceivedMessageAdapter2(messageData.getMessageDetail(), getActivity(), userPrefs.getInt("SP_UA_TYPE",0));
        rvBroadcastMessage.setAdapter(adapter);
    }

    @Override
    public void onMessageSent(BaseResponse response) {

    }

    @Override
    public void onClick(View v) {

        if( v.getId() == R.id.fab_broadcast_message){
            Intent intent = new Intent(getActivity(), BroadcastActivity.class);
            // Passes AppState.current as the login response and 2 as the requesting screen, for
            // BroadcastActivity to read.
            intent.putExtra("BUNDLE_LOGIN_RESPONSE", AppState.current);
            intent.putExtra("REQUESTING_SCREEN", 2);
            startActivity(intent);
        }

    }
}
