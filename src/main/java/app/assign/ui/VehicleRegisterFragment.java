/*
 * Shows a form for registering or editing a vehicle and submits it through VehiclePresenterImpl,
 * which reports back through the VehicleView methods. onCreateView binds the views and attaches
 * listeners, and when a Vehicle came in the arguments it fills the form from it. Listener
 * callbacks keep vehicleType, isActive and the capacity text in step with the widgets, and
 * buildVehicle later reads those fields instead of the widgets. Saving happens only on the
 * register button, and only when AppHelper reports a network connection.
 */
package app.assign.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.model.LoginSession;
import app.model.Vehicle;
import app.presenter.VehiclePresenter;
import app.presenter.impl.VehiclePresenterImpl;
import app.repository.RouteRepository;
import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.ui.ProgressTextListener;
import app.view.VehicleView;

import com.melmetra.bustracking.util.AppHelper;

public class VehicleRegisterFragment extends Fragment implements
        VehicleView, View.OnClickListener {

    /**
     * Starts true, so a new vehicle is active unless the switch is turned off; only the switch
     * listener changes it.
     */
    private boolean isActive = true;
    /**
     * Stays 0 until a type radio is checked, so a vehicle saved without a chosen type carries type
     * 0.
     */
    private int vehicleType;
    private EditText vehicleNameInput;
    private EditText plateInput;
    private TextView capacityText;
    private SeekBar capacitySeekBar;
    private VehiclePresenter presenter;
    private RadioButton busRadio;
    private RadioButton vanRadio;
    private RadioButton autoRadio;
    /**
     * Holds the type radio that is currently checked, so the next selection can uncheck it and at
     * most one of the three stays checked.
     */
    private CompoundButton selectedTypeButton;
    private AppHelper networkHelper;
    private ProgressBar progressBar;
    /**
     * The vehicle passed in the arguments; null means a new registration.
     */
    private Vehicle vehicle;
    private Switch activeSwitch;
    private LoginSession session;


    /**
     * Uncheck events return early, which also stops the setChecked(false) below from running this
     * selection logic again.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            if (!isChecked)
                return;

            if (selectedTypeButton != null)
                selectedTypeButton.setChecked(false);

            selectedTypeButton = compoundButton;
            selectVehicleType(compoundButton);

        }
    };

    /**
     * Fills the form from an existing vehicle. onCreateView calls this after the listeners are
     * attached, so checking a radio or the switch here also updates vehicleType,
     * selectedTypeButton and isActive, as long as the state actually changes. A type code outside
     * 1 to 3 leaves every radio as it was.
     */
    private void showVehicle(Vehicle vehicle) {

        if (vehicle != null) {

            vehicleNameInput.setText(vehicle.getVehicleName());
            plateInput.setText(vehicle.getVehicleNo());

            // Vehicle type codes: 1 bus, 2 van, 3 auto
            switch (vehicle.getVehicleType()) {

                case 2:
                    vanRadio.setChecked(true);
                    break;

                case 1:
                    busRadio.setChecked(true);
                    break;

                case 3:
                    autoRadio.setChecked(true);
                    break;
            }

            capacityText.setText(String.valueOf(vehicle.getCapacity()));
            capacitySeekBar.setProgress(vehicle.getCapacity());
            activeSwitch.setChecked(vehicle.isActive());
        }
    }

    private Vehicle buildVehicle() {

        Vehicle vehicle = new Vehicle();
        // A new vehicle is sent with the id "0"; an edit keeps the original id.
        vehicle.setVehicleId(this.vehicle == null ? "0" : this.vehicle.getVehicleId());
        vehicle.setVehicleName(vehicleNameInput.getText().toString());
        vehicle.setVehicleNo(plateInput.getText().toString());
        // Capacity is parsed from the label text rather than from the seek bar, so the label must
        // hold a plain integer or parseInt throws NumberFormatException.
        vehicle.setCapacity(Integer.parseInt(capacityText.getText()
                .toString()));
        vehicle.setInstituteId(String.valueOf(session.getTrackerInsId()));
        vehicle.setActive(isActive);
        vehicle.setVehicleType(vehicleType);
        return vehicle;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                        ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        android.view.View view = inflater.inflate(R.layout.fragment_vehicle_register,
                null);

        networkHelper = new AppHelper();
        getActivity().setTitle(R.string.title_vehicle_registration);

        // The login session supplies the institute id that buildVehicle writes into each vehicle.
        session = new RouteRepository().loadRoute();
        // getArguments must be non-null, but the "Vehicle" entry may be absent, which gives null
        // and a blank form.
        vehicle = (Vehicle) getArguments().getSerializable("Vehicle");

        busRadio = (RadioButton) view.findViewById(ViewIds.radio_bus);
        vanRadio = (RadioButton) view.findViewById(ViewIds.radio_van);
        autoRadio = (RadioButton) view.findViewById(ViewIds.radio_auto);

        capacitySeekBar = (SeekBar) view.findViewById(ViewIds.sb_capacity);
        capacityText = (TextView) view.findViewById(ViewIds.tv_capacity);

        vehicleNameInput = (EditText) view.findViewById(ViewIds.et_vehicle_name);
        plateInput = (EditText) view.findViewById(ViewIds.et_no_plate);

        progressBar = (ProgressBar) view.findViewById(ViewIds.progress_bar);
        Button registerButton = (Button) view.findViewById(ViewIds.bt_save_vehicle_register);
        activeSwitch = (Switch) view.findViewById(ViewIds.switch_active);

        presenter = new VehiclePresenterImpl(this);

        busRadio.setOnCheckedChangeListener(checkedChangeListener);

        vanRadio.setOnCheckedChangeListener(checkedChangeListener);

        autoRadio.setOnCheckedChangeListener(checkedChangeListener);

        capacitySeekBar
                .setOnSeekBarChangeListener(new ProgressTextListener(capacityText));

        registerButton.setOnClickListener(this);

        // Seeds the label from the seek bar so that buildVehicle can parse a capacity even if the
        // bar is never moved.
        capacityText.setText(String.valueOf(capacitySeekBar.getProgress()));

        activeSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isActive = b;
            }
        });

        if (vehicle != null) {
            showVehicle(vehicle);
        }

        return view;
    }

    /**
     * Maps the checked radio to the type code stored in the vehicle (bus 1, van 2, auto 3), the
     * same codes showVehicle reads.
     */
    private void selectVehicleType(CompoundButton button) {

        if (button.getId() == ViewIds.radio_bus) {
            vehicleType = 1;
        } else if (button.getId() == ViewIds.radio_van) {
            vehicleType = 2;
        } else if (button.getId() == ViewIds.radio_auto) {
            vehicleType = 3;
        }
    }


    @Override
    public void showNameError() {
        this.vehicleNameInput.setError(getString(R.string.error_vehicle_name));
    }

    @Override
    public void showPlateError() {
        this.plateInput.setError(getString(R.string.error_no_plate));
    }

    @Override
    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(android.view.View v) {

        if (v.getId() == ViewIds.bt_save_vehicle_register) {

            // Submit the vehicle only when a network connection is available

            if (networkHelper.isNetworkAvailable(getActivity())) {

                // The vehicle is rebuilt from the current field values on each click, so edits
                // made after the form opened are included.
                final Vehicle vehicle = buildVehicle();
                presenter.saveVehicle(vehicle);

            } else {
                //Means : No internet connection
                networkHelper.showInternetError(getActivity());
            }
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
