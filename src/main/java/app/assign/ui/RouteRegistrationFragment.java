/*
 * Screen that collects a route's name and number plus the from and to stops of its up and down
 * legs. On save, when a network is available, it sends them as one RouteOverview to a
 * RecordPresenter. The fragment passes itself to the presenter as the RouteRegistrationView, so
 * replies arrive through its callbacks: each open* method flags one input with an error,
 * showLoading and hideLoading toggle the progress bar, and showRecord toasts the response message.
 * The login record that supplies the institute id is read again from RouteRepository each time a
 * request is built.
 */
package app.assign.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.callback.RecordCallback;
import app.model.LoginSession;
import app.model.MainRoute;
import app.model.RouteInfo;
import app.model.RouteOverview;
import app.presenter.RecordPresenter;
import app.repository.RouteRepository;
import app.view.RouteRegistrationView;

import com.melmetra.bustracking.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class RouteRegistrationFragment extends Fragment implements RouteRegistrationView, View.OnClickListener {

    private EditText routeNameInput, routeNoInput, fromUpInput, toUpInput, fromDownInput, toDownInput;
    private RecordCallback presenter;
    private ProgressBar progressBar;
    private AppHelper networkUtil;
    /**
     * Refreshed by buildRouteRequest before createStop reads it.
     */
    private LoginSession route;

    /**
     * Builds one leg as an active RouteInfo with zero main-route and route ids and the institute
     * id from the route field.
     */
    private RouteInfo createStop(String i, String f, String t) {

        RouteInfo info = new RouteInfo();

        info.setInstituteId(route.getTrackerInsId());
        info.setActive(true);
        info.setMainRouteId(0);
        info.setRouteType(i);
        info.setFromStop(f);
        info.setToStop(t);
        info.setRouteId(0);

        return info;
    }

    private RouteOverview buildRouteRequest() {

        RouteOverview routeOverview = new RouteOverview();

        MainRoute mainRoute = new MainRoute();

        List<RouteInfo> routeInfoList = new ArrayList<>();

        // loadRoute returns null when no login record is stored, so one must exist before save is
        // tapped. It is loaded here, before the legs are built, because createStop reads it.
        route = new RouteRepository().loadRoute();


        mainRoute.setMainRouteId(0);
        mainRoute.setInstituteId(route.getTrackerInsId());
        mainRoute.setActive(true);
        mainRoute.setRouteName(this.routeNameInput.getText().toString());
        mainRoute.setRouteNo(this.routeNoInput.getText().toString());

        // Leg type "1" carries the up endpoints and "2" the down endpoints. The text goes in as
        // typed, with no empty check in this class.
        routeInfoList.add(createStop("1", this.fromUpInput.getText().toString(), this.toUpInput.getText().toString()));
        routeInfoList.add(createStop("2", this.fromDownInput.getText().toString(), this.toDownInput.getText().toString()));

        routeOverview.setMainRoute(mainRoute);

        routeOverview.setSubRouteList(routeInfoList);

        return routeOverview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // With a null parent, the root's XML layout params are not resolved against container.
        View view = inflater.inflate(R.layout.fragment_route_registration, null);

        networkUtil = new AppHelper();

        getActivity().setTitle(getString(R.string.title_route_registration));

        routeNameInput = (EditText) view.findViewById(ViewIds.et_route_name);
        routeNoInput = (EditText) view.findViewById(ViewIds.et_route_no);
        fromUpInput = (EditText) view.findViewById(ViewIds.et_from_up);
        toUpInput = (EditText) view.findViewById(ViewIds.et_to_up);
        fromDownInput = (EditText) view.findViewById(ViewIds.et_from_down);
        toDownInput = (EditText) view.findViewById(ViewIds.et_to_down);

        Button saveBtn = (Button) view.findViewById(ViewIds.bt_save_route_register);

        progressBar = (ProgressBar) view.findViewById(ViewIds.progress_bar);

        presenter = new RecordPresenter(this);

        saveBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public void openDuration() {
        routeNameInput.setError(getString(R.string.error_route_name));
    }

    @Override
    public void openResult() {
        routeNoInput.setError(getString(R.string.error_route_no));
    }

    @Override
    public void openCancel() {
        fromUpInput.setError(getString(R.string.error_field_empty));
    }

    @Override
    public void openDates() {
        toUpInput.setError(getString(R.string.error_field_empty));
    }

    @Override
    public void openStops() {
        fromDownInput.setError(getString(R.string.error_field_empty));
    }

    @Override
    public void openTimes() {
        toDownInput.setError(getString(R.string.error_field_empty));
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
    public void showError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == ViewIds.bt_save_route_register) {

            // When offline, no request is built and the helper shows its own error.
            if (networkUtil.isNetworkAvailable(getActivity())) {

                // This local shadows the route field, which holds the login record rather than the
                // request.
                RouteOverview route = buildRouteRequest();

                presenter.onRecordLoaded(route);
            } else {
                networkUtil.showInternetError(getActivity());
            }
        }
    }

    @Override
    public void showRecord(RouteOverview routeOverview) {
        // Only the response message is shown, and nothing here checks whether the save succeeded.
        Toast.makeText(getActivity(), routeOverview.getMessage(),Toast.LENGTH_SHORT).show();
    }
}
