/*
 * Lists the messages received by the user whose session arrives as JSON in the UserInfo argument,
 * and opens a message screen from the floating button. onCreateView parses that JSON with Gson. On
 * each onResume, network and session are checked before a ResultPresenter is asked to refresh
 * results for the user's registration id. onMessagesLoaded sets a ReceivedMessageAdapter2 on the
 * list, or shows a no-record snackbar. The button opens MessageActivity for user type 3 and
 * BroadcastActivity for other types, passing the raw JSON along.
 */
package viewImpl.fragment;

import android.content.Intent;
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

import com.google.gson.Gson;

import app.network.ResultPresenter;

import model.CommonUtils;
import model.value.AppState;
import model.value.ProgressDialogFragment;
import model.value.UserSession;
import model.value.MessageData;
import model.value.DeviceInfo;
import model.value.BaseResponse;

import app.registration.ResultView;

import viewImpl.activity.BroadcastActivity;
import viewImpl.activity.MessageActivity;
import viewImpl.adapter.ReceivedMessageAdapter2;

public class FacultyReceivedMessageFragment extends Fragment implements ResultView, View.OnClickListener {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    @BindView(R.id.cl_faculty_messages)
    ConstraintLayout clFacultyMessages;

    @BindView(R.id.fab_open_contact)
    FloatingActionButton fabOpenContact;

    private ProgressDialogFragment progressDialog;

    /**
     * Checked before each load; it is built from the activity in onCreateView.
     */
    private DeviceInfo connectionChecker;
    private UserSession userInfo;
    /**
     * The raw JSON is kept as received so it can be passed to the adapter and to the started
     * activities without serialising the session again.
     */
    private String userInfoJson;

    private void loadMessages() {
        // check all preconditions
        if (!checkPreconditions())
            return;

        // The second argument is always 0 here.
        new ResultPresenter(FacultyReceivedMessageFragment.this)
                .refreshResults(userInfo.getRegId(), 0);
    }
    /**
     * Stops at the first failed check and shows a snackbar. A missing session also calls popBackStack() on
     * the activity's fragment manager.
     */
    private boolean checkPreconditions() {

        //check connectivity
        if (!connectionChecker.isNetworkConnected()) {
            CommonUtils.showSnackbar(clFacultyMessages, getString(R.string.error_no_internet), Snackbar.LENGTH_SHORT);
            return false;
        }

        // check whether the user info is available or not
        if (userInfo == null) {
            CommonUtils.showSnackbar(clFacultyMessages, getString(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
            getActivity().getSupportFragmentManager().popBackStack();
            return false;
        }

        return true;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faculty_received_msg, container, false);
        ButterKnife.bind(this, view);

        progressDialog = new ProgressDialogFragment();

        fabOpenContact.setOnClickListener(this);

        connectionChecker = new DeviceInfo(getActivity());

        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));

        Bundle args = getArguments();
        // A missing key gives an empty string, which leaves userInfo null. Once the network check
        // passes, loadMessages then shows an error and pops the back stack.
        userInfoJson = args.getString("UserInfo", "");
        if (userInfoJson != null && !userInfoJson.equals("")) {
            Gson serializer = new Gson();
            UserSession userInfo = serializer.fromJson(userInfoJson, UserSession.class);
            this.userInfo = userInfo;
        } else {
            this.userInfo = null;
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Messages are reloaded every time onResume() runs.
        loadMessages();
    }

    @Override
    public void showResponse(BaseResponse message) {

    }

    @Override
    public void onMessagesLoaded(MessageData messageData) {
        try {
            // Only a non-empty message list replaces the adapter. Null data, a null list or an
            // empty list shows a snackbar and keeps the previous rows.
            if (messageData != null && messageData.getMessageDetail() != null && messageData.getMessageDetail().size() > 0) {
                // The adapter receives the activity's fragment manager and the raw session JSON
                // along with the rows.
                ReceivedMessageAdapter2 messageAdapter = new ReceivedMessageAdapter2(  null, getActivity().getSupportFragmentManager(), userInfoJson, messageData.getMessageDetail(), getActivity());
                this.rvMessage.setAdapter(messageAdapter);
            } else {
                CommonUtils.showSnackbar(clFacultyMessages, getString(R.string.no_record_found), Snackbar.LENGTH_SHORT);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onMessageSent(BaseResponse message) {

    }


    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Without a session the button only shows an error; unlike checkPreconditions, it does not
        // pop the back stack.
        if (userInfo == null) {
            CommonUtils.showSnackbar(clFacultyMessages, getString(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
            return;
        }
        // Type 3 goes to MessageActivity with only the session JSON. Other types go to
        // BroadcastActivity with AppState.current under BUNDLE_LOGIN_RESPONSE and
        // REQUESTING_SCREEN set to 1.
        if (userInfo.getUaType() == 3) {
            intent = new Intent(getActivity(), MessageActivity.class);
            intent.putExtra("UserInfo", userInfoJson);
        } else {
            intent = new Intent(getActivity(), BroadcastActivity.class);
            intent.putExtra("BUNDLE_LOGIN_RESPONSE", AppState.current);
            intent.putExtra("UserInfo", userInfoJson);
            intent.putExtra("REQUESTING_SCREEN", 1);
        }
        startActivity(intent);
    }
}
