/*
 * Shows four cards, and each card starts a different activity: CreateEventNewActivity,
 * RegisterEventActivity, EventAttendanceActivity or ShowEventActivity. onCreateView binds the
 * cards, sets the action bar title when the host has an action bar, and makes this fragment the
 * click listener of every card. onClick picks the activity for the clicked card and passes
 * AppState.current in the extras under BUNDLE_LOGIN_RESPONSE.
 */
package viewImpl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import model.value.AppState;

import viewImpl.activity.CreateEventNewActivity;
import viewImpl.activity.EventAttendanceActivity;
import viewImpl.activity.RegisterEventActivity;
import viewImpl.activity.ShowEventActivity;

public class EventMasterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.cv_create_event)
    CardView cvCreateEvent;
    @BindView(R.id.cv_register_event)
    CardView cvRegisterView;
    @BindView(R.id.cv_event_att)
    CardView cvEventAtt;
    @BindView(R.id.cv_event_show)
    CardView cvShowEvent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_master, container, false);
        ButterKnife.bind(this, view);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException.
        ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle(getString(R.string.title_event_master));
        }
        cvCreateEvent.setOnClickListener(this);
        cvRegisterView.setOnClickListener(this);
        cvEventAtt.setOnClickListener(this);
        cvShowEvent.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        final Bundle bundle = new Bundle();
        // The bundle is built before the switch, so every target activity gets the same extras;
        // putSerializable requires AppState.current to be Serializable.
        bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", AppState.current);
        switch (view.getId()) {
            case R.id.cv_create_event:
                intent = new Intent(getActivity(), CreateEventNewActivity.class);
                break;
            case R.id.cv_register_event:
                intent = new Intent(getActivity(), RegisterEventActivity.class);
                break;
            case R.id.cv_event_att:
                intent = new Intent(getActivity(), EventAttendanceActivity.class);
                break;
            case R.id.cv_event_show:
                intent = new Intent(getActivity(), ShowEventActivity.class);
                break;
            // A click from any other view returns without starting an activity.
            default:
                return;
        }
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }
}
