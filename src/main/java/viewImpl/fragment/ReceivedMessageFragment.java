/*
 * Shows a list of teachers for a type 3 user. onViewCreated decodes the UserInfo argument and,
 * only for user type 3, asks ExamPresenter2 for data on the student's division and school. The
 * result comes back through onMessagesLoaded, which passes the teacher list and the raw user JSON
 * to ReceivedMessageAdapter2.
 */
package viewImpl.fragment;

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

import com.melmetra.queenmary.R;

import app.network.ExamPresenter2;

import model.CommonUtils;

import model.value.MessageData;
import model.value.ProgressDialogFragment;
import model.value.UserSession;

import app.registration.SettingsView;

import viewImpl.adapter.ReceivedMessageAdapter2;

public class ReceivedMessageFragment extends Fragment implements SettingsView {
    @BindView(R.id.cl_message)
    ConstraintLayout clMessage;
    @BindView(R.id.rv_received_msg)
    RecyclerView rvReceivedMsg;
    private UserSession user;
    private ProgressDialogFragment loadingHelper;
    /**
     * The raw UserInfo JSON, handed unchanged to each adapter.
     */
    private String userJson;
    private String initialMessage;


    /**
     * getStudDivId is parsed as an int, so a non-numeric division id throws NumberFormatException
     * here, outside any catch.
     */
    private void fetchMessages() {
        new ExamPresenter2(this).loadExamSchedule(Integer.parseInt(user.getStudDivId()), user.getSchoolId());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_received_message, container, false);
        ButterKnife.bind(this, view);
        loadingHelper = new ProgressDialogFragment();
        rvReceivedMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onMessagesLoaded(MessageData messageData) {
        try {
            // A null result or an empty teacher list shows the no-record snackbar. Any exception
            // while building the adapter is caught and only logged.
            if (messageData != null && messageData.getTeachers() != null && messageData.getTeachers().size() > 0) {
                ReceivedMessageAdapter2 adapter = new ReceivedMessageAdapter2(messageData.getTeachers(), getActivity().getSupportFragmentManager(), userJson, null, getActivity());
                rvReceivedMsg.setAdapter(adapter);
            } else {
                CommonUtils.showSnackbar(clMessage, getString(R.string.no_record_found),
                        -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading the arguments here means the request starts only once the bound views exist.
        // getArguments() must be non-null.
        userJson = getArguments().getString("UserInfo", "");
        initialMessage = getArguments().getString("message", "");

        if (!userJson.equals("")) {
            user = new com.google.gson.Gson().fromJson(userJson, UserSession.class);
            // Other user types decode the session but load nothing, so the list stays empty.
            if (user.getUaType() == 3) {
                fetchMessages();
            }
        }
    }


    @Override
    public void showLoading() {
        // The dialog is dismissed before it is shown again. Each step has its own catch, so a
        // failed dismiss does not stop the show, and a failed show is ignored.
        try {
            if (loadingHelper != null) {
                loadingHelper.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (loadingHelper != null) {
                loadingHelper.show(getParentFragmentManager(), getClass().getSimpleName());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        CommonUtils.showSnackbar(clMessage, message, -1);
    }
}
