/*
 * Lets the user name a new pick-up stop at the coordinates passed in through the fragment
 * arguments, and shows a readable place for those coordinates. onCreateView reads the latitude and
 * longitude, then reverseGeocodeLocation fills the location label. The go button builds a
 * PickUpLocation, hands it to the host activity and pops this fragment. The cancel icon tells the
 * activity to cancel and pops the fragment too. Both click paths cast the host to
 * DriverMapActivity, so the fragment must be hosted there.
 */
package app.assign.ui;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmetra.bustracking.activity.DriverMapActivity;

import app.R;
import app.model.PickUpLocation;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Fragment to add pick up point in Map view
 */
public class PickupPointFragment extends Fragment implements View.OnClickListener {

    private ImageView cancelImageView;
    private EditText stopName;
    private Button button;
    private TextView location;
    /**
     * Set once from the arguments in onCreateView; used both for the label and for the new
     * PickUpLocation.
     */
    private double latitude, longitude;
    View rootView;

    private void reverseGeocodeLocation() {

        // The raw coordinates go on the label first, so they stay visible when the geocoder
        // returns an empty list.
        location.setText(String.valueOf(latitude) + " , " + String.valueOf(longitude));
        List<Address> listAddresses;

        try {
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            // Asks for at most one result; this call blocks on the calling thread.
            listAddresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (listAddresses != null && listAddresses.size() > 0) {
                String state = listAddresses.get(0).getAddressLine(2);

                if (state == null || state.equals("")) {
                    state = getString(R.string.title_na);

                } else {
                    state = listAddresses.get(0).getAddressLine(2);
                }

                String stateName = getString(R.string.title_near_by) + listAddresses.get(0).getAddressLine(1) + " , " + state;
                location.setText(stateName);
            }

        } catch (IOException e) {
            // On an I/O failure the label goes back to showing the raw coordinates.
            location.setText(String.valueOf(latitude) + " , " + String.valueOf(longitude));
        }
    }

    private void submitPickupPoint() {

        // An empty name shows a toast and keeps the form open; any non-empty text, whitespace
        // included, is accepted.
        if (stopName.getText().toString().length() > 0) {

            String name = stopName.getText().toString();
            PickUpLocation pickUpLocation = new PickUpLocation(name, latitude, longitude);
            DriverMapActivity activity = (DriverMapActivity) getActivity();
            activity.addPickupPoint(pickUpLocation);
            // The fragment is popped only after the activity has received the new point.
            getParentFragmentManager().popBackStack();

        } else {
            Toast.makeText(getActivity(), getString(R.string.title_please_add_pickup_point), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_tag_stop, null);
        cancelImageView = (ImageView) rootView.findViewById(R.id.iv_cancel);
        stopName = (EditText) rootView.findViewById(R.id.et_stop_name);
        location = (TextView) rootView.findViewById(R.id.tv_location);
        Bundle bundle = getArguments();
        // Bundle.getDouble returns 0.0 for a missing key, so absent arguments give the point 0, 0.
        latitude = bundle.getDouble("LATITUDE");
        longitude = bundle.getDouble("LONGITUDE");

        // Geocoding runs before the buttons get their listeners.
        reverseGeocodeLocation();

        button = (Button) rootView.findViewById(R.id.btn_go);
        button.setOnClickListener(this);
        cancelImageView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.iv_cancel) {
            DriverMapActivity activity = (DriverMapActivity) getActivity();
            // The activity is told about the cancel before popBackStack() runs.
            activity.cancelPickupPoint();
            getParentFragmentManager().popBackStack();

        } else if (id == R.id.btn_go){
            submitPickupPoint();
        }
    }
}
