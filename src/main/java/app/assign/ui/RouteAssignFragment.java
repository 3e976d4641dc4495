/*
 * Assigns a driver, an optional conductor and a vehicle to the up or down trip of a chosen route,
 * then sends that assignment to the server. onCreateView wires the widgets and, when a network is
 * available, asks two presenters for data. The results come back through showAssignOptions and
 * showLists, which fill the spinners and the shared maps routeKeyValues and routePerRouteId.
 * Choosing a route or a direction restores the stored selection for that trip and shows a correct
 * or wrong icon. The save button validates, builds a RouteAllotment and passes it to the summary
 * presenter, and showSaveResult writes the saved ids back into the cached trip.
 */
package app.assign.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmetra.bustracking.util.AppHelper;

import app.R;
import app.adapter.EntityAdapter;
import app.adapter.RouteArrayAdapter;
import app.callback.BoundsCallback;
import app.callback.StatusCallback;
import app.callback.SummaryCallback;
import app.model.BaseResponse;
import app.model.LoginSession;
import app.model.RouteAllotment;
import app.model.RouteInfo;
import app.model.StaffInfo;
import app.model.Vehicle;
import app.presenter.BoundsPresenter;
import app.presenter.StatusPresenter;
import app.presenter.SummaryPresenter;
import app.repository.RouteRepository;
import app.view.BoundsView;
import app.view.MessageView;
import app.view.RouteAssignView;

import java.util.List;
import java.util.Map;

/**
 * Fragment to assign route, driver, conductor, vehicle
 */
public class RouteAssignFragment extends Fragment implements RouteAssignView, BoundsView, MessageView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    LoginSession session;
    private Spinner routeSpinner, driverSpinner, conductorSpinner, vehicleSpinner;
    private RadioButton upRadioButton, downRadioButton;
    private CheckBox conductorCheckbox;
    private RadioGroup routeTypeRadioGroup;
    private ProgressBar progressBar;
    private RelativeLayout radioGroupLayout;
    private SummaryCallback assignPresenter;
    /**
     * Maps each route name in the route spinner to the key used in routePerRouteId; set by
     * showAssignOptions.
     */
    private Map<String, Integer> routeKeyValues;
    /**
     * The trips of each route: index 0 is read as the up trip and index 1 as the down trip.
     * Entries are edited in place by saveTripStatus.
     */
    private Map<Integer, List<RouteInfo>> routePerRouteId;
    private EntityAdapter driverArrayAdapter, conductorArrayAdapter;
    private RouteArrayAdapter vehicleAdapter;
    private AppHelper networkHelper;
    private ImageView upImageView, downImageView;
    /**
     * The same list objects the spinner adapters show, placeholder included at index 0, so a list
     * index equals a spinner position.
     */
    private List<StaffInfo> driverList, conductorList;
    private List<Vehicle> vehicles;
    /**
     * The last allotment built by buildAssignment; saveTripStatus reads its ids after the server
     * answers.
     */
    private RouteAllotment assignment;

    /**
     * Returns the stored allotment id of the trip with the given id within the selected route, or
     * 0 when no trip matches. For example, with trips 11 and 12 holding allotment ids 5 and 0,
     * asking for 12 gives 0, so a trip that was never saved is sent with allotment id 0.
     */
    private int getTripCapacity(int routeId) {

        // The selected route name must be a key in routeKeyValues, because unboxing a missing key
        // throws.
        int rid = routeKeyValues.get(routeSpinner.getSelectedItem().toString());
        List<RouteInfo> rInfoList = routePerRouteId.get(rid);

        if (rInfoList != null && rInfoList.size() > 0) {
            for (RouteInfo routeInfo : rInfoList) {
                if (routeInfo.getRouteId() == routeId)
                    return routeInfo.getRvAllotId();
            }
        }
        return 0;
    }

    private RouteAllotment buildAssignment() {

        // The checked radio button's tag holds the trip id set in the route spinner listener. It
        // is found through the activity's view tree, not this fragment's root.
        int selectId = routeTypeRadioGroup.getCheckedRadioButtonId();
        int i = (int) ((RadioButton) getActivity().findViewById(selectId)).getTag();
        // Staff and vehicle ids are stored as strings and must parse as integers.
        int driverId = Integer.parseInt(driverArrayAdapter.getItem(driverSpinner.getSelectedItemPosition()).getStaffId());
        int vehicleId = Integer.parseInt(vehicleAdapter.getItem(vehicleSpinner.getSelectedItemPosition()).getVehicleId());
        // A ticked no-conductor box sends conductor id 0, which restoreSelection later reads back
        // as "select the placeholder".
        int conductorId = conductorCheckbox.isChecked() ? 0 : Integer.parseInt(conductorArrayAdapter.getItem(conductorSpinner.getSelectedItemPosition()).getStaffId());

        RouteAllotment allotment = new RouteAllotment();
        allotment.setRouteId(i);
        allotment.setActive(true);
        allotment.setConductorId(conductorId);
        allotment.setDriverId(driverId);
        allotment.setInstituteId(session.getTrackerInsId());
        // Sends the trip's existing allotment id, or 0 for a trip with no stored allotment.
        allotment.setRouteAllotmentId(getTripCapacity(i));
        allotment.setSessionId(session.getTrackerSession());
        allotment.setVehicleId(vehicleId);
        // Kept so that saveTripStatus can copy the driver, conductor and vehicle ids into the
        // cached trip once the server answers.
        assignment = allotment;
        return allotment;
    }

    /**
     * up selects the icon: 1 updates the up icon and 2 the down icon, and any other value returns
     * without touching spinners or icons. The stored selection is restored first. If the trip is
     * not assigned, the spinners go back to the placeholders and the wrong icon is shown.
     */
    private void showStatusIcon(int routeId, int up) {

        int icon;
        ImageView imageView;

        switch (up) {
            case 1:
                boolean confUp = restoreSelection(routeId);
                icon = confUp ? R.drawable.ic_correct : R.drawable.ic_wrong;
                if (!confUp) resetSpinners();
                imageView = upImageView;
                break;

            case 2:
                boolean confDown = restoreSelection(routeId);
                icon = confDown ? R.drawable.ic_correct : R.drawable.ic_wrong;
                if (!confDown) resetSpinners();
                imageView = downImageView;
                break;

            default:
                return;
        }

        imageView.setImageResource(icon);
    }

    /**
     * Selects the stored driver, conductor and vehicle of the trip and returns whether it is assigned
     */
    private boolean restoreSelection(int routeId) {

        // Set only when the stored driver is found in the driver list, so a trip whose driver is
        // not listed reports false.
        boolean assigned = false;
        int key = routeKeyValues.get(routeSpinner.getSelectedItem().toString());
        List<RouteInfo> routeInfoList = routePerRouteId.get(key);

        // The selected route must have a trip list here, because a null list throws on iteration.
        for (RouteInfo routeInfo : routeInfoList) {

            if (routeInfo.getRouteId() == routeId) {

                if (driverList != null) {
                    // Index 0 is the placeholder added in showLists, so matching starts
                    // at 1. The same applies to the conductor and vehicle loops.
                    for (int i = 1; i < driverList.size(); i++) {

                        if (Integer.parseInt(driverList.get(i).getStaffId()) == routeInfo.getDriverId()) {
                            driverSpinner.setSelection(i);
                            assigned = routeInfo.isAssigned();
                            break;
                        }
                    }
                }

                if (routeInfo.getConductorId() == 0) {
                    // Conductor id 0 means no conductor, so the placeholder is selected.
                    conductorSpinner.setSelection(0, true);
                } else {
                    if (conductorList != null) {
                        for (int i = 1; i < conductorList.size(); i++) {

                            if (Integer.parseInt(conductorList.get(i).getStaffId()) == routeInfo.getConductorId()) {
                                conductorSpinner.setSelection(i, true);
                                break;
                            }
                        }
                    }
                }

                if (vehicles != null) {
                    for (int i = 1; i < vehicles.size(); i++) {

                        if (Integer.parseInt(vehicles.get(i).getVehicleId()) == routeInfo.getVehicleId()) {
                            vehicleSpinner.setSelection(i);
                            break;
                        }
                    }
                }
            }
        }

        return assigned;
    }

    /**
     * Finds the trip with the given id in the selected route's cached list and marks it assigned.
     * It copies in the driver, conductor and vehicle ids from assignment and the allotment id from
     * the server, then redraws that trip's icon. Nothing changes when no trip matches. The trip's
     * route type must parse to 1 or 2 for an icon to change.
     */
    private void saveTripStatus(int routeId, int rvAllotId) {

        int routeKey = routeKeyValues.get(routeSpinner.getSelectedItem().toString());
        List<RouteInfo> rList = routePerRouteId.get(routeKey);

        if (rList != null && rList.size() > 0) {

            for (int i = 0; i < rList.size(); i++) {

                RouteInfo routeInfo = rList.get(i);

                if (routeInfo.getRouteId() == routeId) {
                    routeInfo.setAssigned(true);
                    routeInfo.setDriverId(assignment.getDriverId());
                    routeInfo.setConductorId(assignment.getConductorId());
                    routeInfo.setVehicleId(assignment.getVehicleId());
                    routeInfo.setRvAllotId(rvAllotId);
                    rList.set(i, routeInfo);
                    // The same edited list is stored again under the same key, so the map keeps
                    // pointing at the updated trips.
                    routePerRouteId.remove(routeKey);
                    routePerRouteId.put(routeKey, rList);
                    // The route type string must be numeric, because parseInt throws otherwise.
                    showStatusIcon(routeId, Integer.parseInt(routeInfo.getRouteType()));
                    return;
                }
            }
        }
    }

    /**
     * Position 0 of each spinner is the placeholder that showLists inserts, so this clears the
     * visible choice.
     */
    private void resetSpinners() {

        vehicleSpinner.setSelection(0);
        driverSpinner.setSelection(0);
        conductorSpinner.setSelection(0);
    }

    /**
     * Checks in order: a direction is chosen; the vehicle and the driver are past the placeholder;
     * a conductor is chosen unless the box is ticked; the chosen trip is configured. Only the
     * first failing check shows its message, and true is returned only when every check passes.
     */
    private boolean validateSelection() {

        boolean validated = false;
        Toast toast = null;

        if (downRadioButton.isChecked() || upRadioButton.isChecked()) {

            if (vehicleSpinner.getSelectedItemPosition() >= 1) {

                if (driverSpinner.getSelectedItemPosition() >= 1) {

                    if (conductorCheckbox.isChecked() || conductorSpinner.getSelectedItemPosition() >= 1) {

                        if (upRadioButton.isChecked()) {
                            // The up trip is index 0 of the route's trip list; this branch shows
                            // its own toast and returns at once.
                            List<RouteInfo> rList = routePerRouteId.get(routeKeyValues.get(routeSpinner.getSelectedItem()));

                            if (!rList.get(0).isConfigured()) {
                                Toast.makeText(getActivity(), getString(R.string.title_please_confi_up_route_first), Toast.LENGTH_LONG).show();
                                return false;

                            } else validated = true;

                        } else {
                            // The down trip is index 1; both the down trip and the up trip need at
                            // least two entries in the list.
                            List<RouteInfo> rList = routePerRouteId.get(routeKeyValues.get(routeSpinner.getSelectedItem()));

                            if (downRadioButton.isChecked())
                                if (!rList.get(1).isConfigured()) {
                                    Toast.makeText(getActivity(), getString(R.string.title_please_confi_up_route_down), Toast.LENGTH_LONG).show();
                                    return false;

                                } else {
                                    validated = true;
                                }

                            else validated = true;
                        }

                    } else {
                        toast = Toast.makeText(getActivity(), getString(R.string.title_please_slect_conductor), Toast.LENGTH_SHORT);
                    }

                } else {
                    toast = Toast.makeText(getActivity(), getString(R.string.title_please_select_driver), Toast.LENGTH_SHORT);
                }

            } else {
                toast = Toast.makeText(getActivity(), getString(R.string.title_please_select_vehicle), Toast.LENGTH_SHORT);
            }

        } else {
            toast = Toast.makeText(getActivity(), getString(R.string.label_please_select_route_type), Toast.LENGTH_SHORT);
        }

        // toast stays null only on the configuration branches, which have already shown their own
        // message.
        if (!validated && toast != null) toast.show();
        return validated;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_staff_route_assign, null);
        networkHelper = new AppHelper();
        routeSpinner = (Spinner) rootView.findViewById(R.id.sp_route_name);
        driverSpinner = (Spinner) rootView.findViewById(R.id.sp_driver);
        conductorSpinner = (Spinner) rootView.findViewById(R.id.sp_conductor);
        vehicleSpinner = (Spinner) rootView.findViewById(R.id.sp_vehicle);
        Button saveButton = (Button) rootView.findViewById(R.id.bt_save);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        radioGroupLayout = (RelativeLayout) rootView.findViewById(R.id.ll_radio_gp);
        upRadioButton = (RadioButton) rootView.findViewById(R.id.radio_up);
        downRadioButton = (RadioButton) rootView.findViewById(R.id.radio_down);
        routeTypeRadioGroup = (RadioGroup) rootView.findViewById(R.id.rg_trip_type);
        conductorCheckbox = (CheckBox) rootView.findViewById(R.id.cb_disable_conductor);
        upImageView = (ImageView) rootView.findViewById(R.id.iv_status_up);
        downImageView = (ImageView) rootView.findViewById(R.id.iv_status_down);
        StatusCallback boundsPre = new StatusPresenter(this);
        BoundsCallback boundsPresenter = new BoundsPresenter(this);
        assignPresenter = new SummaryPresenter(this);

        getActivity().setTitle(getString(R.string.title_driver_route_allotment));
        // The session supplies the institute id for both loads and the institute and session ids
        // of every allotment.
        session = new RouteRepository().loadRoute();

        // With no network neither request is made, so the spinners stay empty until the fragment
        // is created again.
        if (networkHelper.isNetworkAvailable(getActivity())) {
            // Requests the data for the institute; the answers return through this fragment's view
            // callbacks.
            boundsPre.onStatusHidden(session.getTrackerInsId());
            boundsPresenter.onBoundsChanged(session.getTrackerInsId(), 0, 0, 0);

        } else {
            networkHelper.showInternetError(getActivity());
        }

        saveButton.setOnClickListener(this);
        routeTypeRadioGroup.setOnCheckedChangeListener(this);

        conductorCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Removing the adapter empties the spinner so that no conductor can be picked.
                // Unticking restores the adapter only once showLists has created it.
                if (isChecked) {
                    conductorSpinner.setAdapter(null);
                    conductorSpinner.setEnabled(false);

                } else {
                    if (conductorArrayAdapter != null) {
                        conductorSpinner.setEnabled(true);
                        conductorSpinner.setAdapter(conductorArrayAdapter);
                    }
                }
            }
        });

        routeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String routeName = (String) parent.getItemAtPosition(position);

                // Hides the direction group only when the item equals this literal text; the
                // placeholder that showAssignOptions inserts comes from title_select_route.
                if (routeName.equals("Select Route")) {
                    radioGroupLayout.setVisibility(View.GONE);

                } else {
                    radioGroupLayout.setVisibility(View.VISIBLE);

                    // Index 0 fills the up button and index 1 the down button, so every route
                    // needs at least two trips. Each tag holds the trip id that buildAssignment
                    // and showSaveResult read back.
                    upRadioButton.setText(routePerRouteId.get(routeKeyValues.get(routeName)).get(0).getFromStop() + " - " + routePerRouteId.get(routeKeyValues.get(routeName)).get(0).getToStop());
                    upRadioButton.setTag(routePerRouteId.get(routeKeyValues.get(routeName)).get(0).getRouteId());
                    showStatusIcon(routePerRouteId.get(routeKeyValues.get(routeName)).get(0).getRouteId(), 1);
                    // Both buttons are unchecked after their icons are drawn, so the user must
                    // pick a direction again after changing route.
                    upRadioButton.setChecked(false);

                    downRadioButton.setText(routePerRouteId.get(routeKeyValues.get(routeName)).get(1).getFromStop() + " - " + routePerRouteId.get(routeKeyValues.get(routeName)).get(1).getToStop());
                    downRadioButton.setTag(routePerRouteId.get(routeKeyValues.get(routeName)).get(1).getRouteId());
                    showStatusIcon(routePerRouteId.get(routeKeyValues.get(routeName)).get(1).getRouteId(), 2);
                    downRadioButton.setChecked(false);
                }

                // Runs after both showStatusIcon calls, so any selection they restored is cleared
                // on every route change.
                resetSpinners();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return rootView;
    }

    /* -------------- callbacks ------------- */

    @Override
    public void showSaveResult(String message, String tripId) {

        // The trip id comes from whichever button is checked when the answer arrives. The tripId
        // from the server is parsed as the allotment id and must be numeric.
        int i = routeTypeRadioGroup.getCheckedRadioButtonId();
        saveTripStatus((int) ((RadioButton) getActivity().findViewById(i)).getTag(), Integer.parseInt(tripId));
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDeleteSuccess(String message) {
    }

    @Override
    public void showAssignOptions(List<String> listRoutes, Map<Integer, List<RouteInfo>> listRouteInfo, Map<String, Integer> aRouteKeyValues) {

        routeKeyValues = aRouteKeyValues;
        routePerRouteId = listRouteInfo;
        // Inserts the placeholder at position 0 of the caller's own list, which is then shown as
        // it is.
        listRoutes.add(0, getString(R.string.title_select_route));
        ArrayAdapter<String> routeArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listRoutes);
        routeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        routeSpinner.setAdapter(routeArrayAdapter);
    }

    @Override
    public void showLists(List<StaffInfo> listDrivers, List<StaffInfo> listConductors, List<Vehicle> listVehicles) {

        // If any of the three lists is null, no spinner gets a new adapter and a toast asks for
        // the configuration to be completed.
        if (listDrivers != null && listConductors != null && listVehicles != null) {
            // Each list gets its own placeholder at position 0; restoreSelection loops from 1 and
            // validateSelection requires positions of 1 or more.
            StaffInfo tempDriver = new StaffInfo();
            tempDriver.setName(getString(R.string.title_please));
            tempDriver.setLastName(getString(R.string.title_select));
            listDrivers.add(0, tempDriver);
            StaffInfo driver = new StaffInfo();
            driver.setName(getString(R.string.title_please));
            driver.setLastName(getString(R.string.title_select));
            listConductors.add(0, driver);
            Vehicle v = new Vehicle();
            v.setVehicleNo(getString(R.string.title_please_select));
            listVehicles.add(0, v);

            driverArrayAdapter = new EntityAdapter(getActivity(), android.R.layout.simple_spinner_item, listDrivers);
            conductorArrayAdapter = new EntityAdapter(getActivity(), android.R.layout.simple_spinner_item, listConductors);
            vehicleAdapter = new RouteArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, listVehicles);

            driverList = listDrivers;
            conductorList = listConductors;
            vehicles = listVehicles;
            driverArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            driverSpinner.setAdapter(driverArrayAdapter);
            conductorArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            conductorSpinner.setAdapter(conductorArrayAdapter);
            vehicleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            vehicleSpinner.setAdapter(vehicleAdapter);

        } else {
            Toast.makeText(getActivity(), getString(R.string.title_please_complete_config), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {

        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDeleteError(int rvAllotId, BaseResponse response) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Switching direction unticks the no-conductor box, which puts the conductor adapter back.
        conductorCheckbox.setChecked(false);

        // The tags read here were set when the route was selected.
        if (group.getCheckedRadioButtonId() == R.id.radio_up) {
            showStatusIcon((int) upRadioButton.getTag(), 1);

        } else if (group.getCheckedRadioButtonId() == R.id.radio_down) {
            showStatusIcon((int) downRadioButton.getTag(), 2);
        }
    }
    /* -------------- end region ------------- */

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.bt_save) {

            // A spinner with no items reports -1, such as before the lists have loaded, which
            // leads to the configuration toast.
            if (driverSpinner.getSelectedItemPosition() >= 0 && routeSpinner.getSelectedItemPosition() >= 0 && vehicleSpinner.getSelectedItemPosition() >= 0) {

                if (!routeSpinner.getSelectedItem().toString().equals(getString(R.string.title_select_route))) {

                    // Validation runs, and may show its toast, before the network check.
                    boolean validated = validateSelection();

                    if (networkHelper.isNetworkAvailable(getActivity())) {
                        if (validated) {
                            RouteAllotment allotment = buildAssignment();
                            assignPresenter.onSummaryLoaded(allotment);
                        }
                    } else {
                        networkHelper.showInternetError(getActivity());
                    }

                } else {
                    Toast.makeText(getActivity(), getString(R.string.title_please_select_route), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.title_please_complete_config), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
