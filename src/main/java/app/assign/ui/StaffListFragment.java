/*
 * Lists the institute's registered staff. On every resume it checks the network. When online, it
 * hides the no-internet layout, shows the list and asks a RangePresenter for staff using the
 * institute id from the login record loaded in onCreateView. When offline, it shows that layout,
 * hides the list and shows the helper's error. The presenter answers through showStops, which
 * installs a new EntityListAdapter, or shows the empty text when the list is null.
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

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.adapter.EntityListAdapter;
import app.adapter.HorizontalDividerDecoration;
import app.callback.RangeCallback;
import app.model.LoginSession;
import app.model.RouteStaffList;
import app.presenter.RangePresenter;
import app.repository.RouteRepository;
import app.view.RangeView;

import com.melmetra.bustracking.util.AppHelper;

public class StaffListFragment extends Fragment implements RangeView {

    private RecyclerView staffRecycler;
    private LoginSession route;
    private RangeCallback presenter;
    private ProgressBar progressBar;
    private RelativeLayout noInternetLayout;
    private TextView emptyText;
    private AppHelper networkUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_staff_list, null);

        networkUtil = new AppHelper();

        staffRecycler = (RecyclerView) view.findViewById(ViewIds.rv_staff_list);

        staffRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        progressBar = (ProgressBar) view.findViewById(ViewIds.progress_bar);

        emptyText = (TextView) view.findViewById(ViewIds.tv_empty_text);

        noInternetLayout = (RelativeLayout) view.findViewById(ViewIds.layout_no_internet);

        getActivity().setTitle(getString(R.string.title_registered_staff));

        route = new RouteRepository().loadRoute();

        presenter = new RangePresenter(this);

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();

        if (networkUtil.isNetworkAvailable(getActivity())) {

            noInternetLayout.setVisibility(View.GONE);

            staffRecycler.setVisibility(View.VISIBLE);

            // The request repeats on every resume, so coming back to the screen reloads the list.
            // The numeric arguments pass to the presenter unchanged.
            presenter.onRangeChanged(route.getTrackerInsId(), 4, 0, 0);

        } else {

            noInternetLayout.setVisibility(View.VISIBLE);

            staffRecycler.setVisibility(View.GONE);

            networkUtil.showInternetError(getActivity());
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
    public void showError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStops(RouteStaffList staffList) {
        // A non-null but empty list still gets an adapter, and only a null list shows the empty
        // text.
        if (staffList.getStaffList() != null) {

            // The login record goes to the adapter along with the staff list.
            EntityListAdapter adapter = new EntityListAdapter(getActivity(), staffList.getStaffList(), route);

            // showStops can run once per resume, and without this check each call would stack
            // another divider.
            if (staffRecycler.getItemDecorationCount() == 0) {
                staffRecycler.addItemDecoration(new HorizontalDividerDecoration(getActivity()));
            }

            staffRecycler.setAdapter(adapter);

        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
