/*
 * Shows the vehicles of the signed-in institute in a scrolling list. onCreateView wires the views
 * and loads the session. Each onResume creates a RangePresenter and asks it for data when a
 * network is available. The answer comes back through showStops, which gives the vehicles and the
 * session to a VehicleListAdapter or shows an error text when there are none. With no network, the
 * list is hidden and the no-internet layout is shown instead.
 */
package app.assign.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.bustracking.util.AppHelper;

import app.R;
import app.adapter.VehicleListAdapter;
import app.model.LoginSession;
import app.model.RouteStaffList;
import app.presenter.RangePresenter;
import app.repository.RouteRepository;
import app.view.RangeView;

/**
 * Fragment to show vehicle list
 */
public class VehicleListFragment extends Fragment implements RangeView {

    private RecyclerView vehicleRecycler;
    private RelativeLayout noInternetLayout;
    private TextView errorText;
    private AppHelper networkHelper;
    private ProgressBar progressBar;
    private LoginSession session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_vehicle_list, null);
        networkHelper = new AppHelper();
        vehicleRecycler = (RecyclerView) view.findViewById(R.id.rv_vehicle_list);
        // A vertical linear layout; the adapter is attached later, in showStops.
        vehicleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        noInternetLayout = (RelativeLayout) view.findViewById(R.id.layout_no_internet);
        errorText = (TextView) view.findViewById(R.id.tv_vehicle_error_message);
        getActivity().setTitle(getString(R.string.title_register_vehicle));
        // Loaded here because onResume needs its institute id for every request.
        session = new RouteRepository().loadRoute();

        return view;
    }

    @Override
    public void showStops(RouteStaffList staffList) {

        // A null result, a null vehicle list and an empty list are all treated as "no vehicles".
        if (staffList != null && staffList.getVehicleList() != null && !staffList.getVehicleList().isEmpty()) {
            VehicleListAdapter vehicleListAdapter = new VehicleListAdapter(getActivity(), staffList.getVehicleList(), session);
            // A new adapter replaces the old one on each successful load.
            vehicleRecycler.setAdapter(vehicleListAdapter);

        } else {
            Toast.makeText(getActivity(), "No vehicle found", Toast.LENGTH_SHORT).show();
            // The error text is made visible here.
            errorText.setVisibility(View.VISIBLE);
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
    public void onResume() {
        super.onResume();

        // Checked on every resume, so returning to the screen requests the list again.
        if (networkHelper.isNetworkAvailable(getActivity())) {

            noInternetLayout.setVisibility(View.GONE);
            vehicleRecycler.setVisibility(View.VISIBLE);
            // A new presenter is created for each request, bound to this fragment as its view.
            RangePresenter presenter = new RangePresenter(this);
            presenter.onRangeChanged(session.getTrackerInsId(), 3, 0, 0);

        } else {
            // The no-internet layout and the list are toggled as a pair, so only one of them is
            // visible at a time.
            noInternetLayout.setVisibility(View.VISIBLE);
            vehicleRecycler.setVisibility(View.GONE);
            networkHelper.showInternetError(getActivity());
        }
    }
}
