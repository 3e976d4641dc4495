/*
 * Admin home screen that loads attendance figures for the logged-in user's school and shows them
 * as a pie chart with a two-column legend. onCreateView reads the FacultyData login response from
 * the arguments, binds the views and creates a ProfilePresenter with this fragment as its view. It
 * then requests the dashboard, and the presenter reports back through onDashboardLoaded. That
 * method turns the first attendance summary entry into six coloured slices; the chart, the legend
 * adapter and the touch listener all share this list. The buy button opens the subscription plan
 * screen with the login response.
 */
package viewImpl.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

import contract.data.DashboardPresenter;

import app.network.ProfilePresenter;

import app.registration.StudentListView;

import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.ValueBundle;

import viewImpl.activity.MyApplication;
import viewImpl.activity.SubscriptionPlanActivity;
import viewImpl.adapter.AttendanceSummaryAdapter;

public class AdminDashboardFragment extends Fragment implements StudentListView,
        View.OnClickListener
{

    private PieChartView pieChart;
    private ProgressDialogFragment dialog;
    private DashboardPresenter presenter;
    /**
     * Read from the arguments under "BUNDLE_LOGIN_RESPONSE"; it supplies the user and school ids
     * for the request, the name used as title and the subscription message.
     */
    private FacultyData loginResponse;
    /**
     * Assigned only after the slices were built, so the centre total in drawChart comes from data
     * whose counts all parsed.
     */
    private FacultyData dashboardData;
    /**
     * A slice's quantity is 9 while it is unselected; the selected slice instead holds its own
     * index.
     */
    private List<ValueBundle> slices;
    private RecyclerView attendanceList;
    /**
     * Index of the slice last marked as selected; it starts at 0, so the first touch resets slice
     * 0 to 9.
     */
    private int selectedSlice = 0;
    private RelativeLayout rootLayout;
    @BindView(R.id.tv_sub_days_msg)
    TextView tvSubMessage;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @Override
    public void onError(final short status, String message)
    {
    }

    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    public void hideProgress(){
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * The one ProgressDialogFragment instance is dismissed and then shown again; it is created in
     * onCreateView, so this must not be called before that.
     */
    @Override
    public void showProgress(){
        try{
            if (dialog!=null){
                dialog.dismiss();
            }
        }catch (Exception all){
            all.printStackTrace();
        }
        dialog.show(getFragmentManager(), "show");
    }

    /**
     * Sends the user id and school id from the login response; the presenter was given this
     * fragment as its view and replies through its methods.
     */
    private void requestDashboard(){
        presenter.loadDashboard(loginResponse.getUserInfo().getUaId(), loginResponse.getUserInfo().getSchoolId());
    }

    @Override
    public void onDashboardLoaded(FacultyData data)
    {
        // A null result or a failed slice build leaves the chart and legend as they were.
        if (data != null)
        {
            slices = buildPieSlices(data);
            if (slices != null)
            {
                dashboardData = data;
                configurePieChart();
                drawChart(slices);
                // The legend lays out the same slice list in two columns.
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                attendanceList.setLayoutManager(manager);
                AttendanceSummaryAdapter adapter = new AttendanceSummaryAdapter(getActivity(), slices);
                attendanceList.setAdapter(adapter);
            }
        }
    }

    /**
     * Each bundle becomes one arc whose value is its weight and whose colour is its recordId. Arc
     * sizes are proportional, so present 40 and absent 10 with the rest 0 draw arcs of 80% and
     * 20%.
     */
    private void drawChart(List<ValueBundle> data)
    {
        // An empty list shows the "data not found" toast and leaves the chart untouched.
        if (data.size() > 0)
        {
            List<SliceValue> pieData = new ArrayList<SliceValue>();
            for (int i = 0; i < data.size(); i++)
            {
                pieData.add(new SliceValue(data.get(i).getWeight(), data.get(i).getRecordId()));
            }

            PieChartData pieChartData = new PieChartData(
                    pieData);
            pieChartData.setHasCenterCircle(true);
            pieChartData.setSlicesSpacing(0);
            // The centre total comes from the latest loaded dashboard data, and uses only its
            // first summary entry.
            if (dashboardData != null && dashboardData.getAttendanceSummary() != null
                    && !dashboardData.getAttendanceSummary().isEmpty())
            {
                pieChartData.setCenterText1(dashboardData.getAttendanceSummary().get(0).getTotal());
            }
            pieChartData.setCenterText1FontSize(ChartUtils.sp2px(getResources().getDisplayMetrics().scaledDensity,
                    (int)getResources().getDimension(R.dimen.pie_chart_text1_size)));
            pieChartData.setCenterText2(getString(R.string.label_total_student));
            pieChartData.setCenterText2FontSize(ChartUtils.sp2px(getResources().getDisplayMetrics().scaledDensity,
                    (int)getResources().getDimension(R.dimen.pie_chart_text2_size)));
            pieChart.setPieChartData(pieChartData);
        } else
        {
            Toast.makeText(getActivity(), getString(R.string.error_data_not_found), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds six slices in a fixed order from the first attendance summary entry: present, absent,
     * half day, leave, the getPod count and not taken. Each slice gets a fixed colour and quantity
     * 9. Any exception, such as a missing or empty summary or a count like "x" that parseFloat
     * rejects, lands in the catch. The method then returns null, so one bad field means no chart
     * and no legend update at all.
     */
    private List<ValueBundle> buildPieSlices(FacultyData data)
    {
        try
        {
            List<ValueBundle> slices = new ArrayList<ValueBundle>();

            ValueBundle bundle = new ValueBundle();
            bundle.setRecordId(Color.rgb(15, 120, 4));
            bundle.setWeight(Float.parseFloat(data.getAttendanceSummary().get(0).getPresent()));
            bundle.setLabel(getString(R.string.text_present));
            // 9 is the value onValueSelected restores when a slice stops being the selected one;
            // the selected slice instead holds its index, 0 to 5.
            bundle.setQuantity(9);

            slices.add(bundle);
            bundle = new ValueBundle();
            bundle.setRecordId(Color.rgb(190, 16, 28));
            // Like the other counts, this one accepts decimals.
            bundle.setWeight(Float.parseFloat(data.getAttendanceSummary().get(0).getAbsent()));
            bundle.setLabel(getString(R.string.text_absent));
            bundle.setQuantity(9);
            slices.add(bundle);


            bundle = new ValueBundle();
            bundle.setRecordId(Color.rgb(247, 219, 97));
            bundle.setWeight(Float.parseFloat(data.getAttendanceSummary().get(0).getHalfDay()));
            bundle.setLabel(getString(R.string.half_day));
            bundle.setQuantity(9);
            slices.add(bundle);

            bundle = new ValueBundle();
            bundle.setRecordId(Color.rgb(247, 143, 7));
            bundle.setWeight(Float.parseFloat(data.getAttendanceSummary().get(0).getLeave()));
            bundle.setLabel(getString(R.string.leave));
            bundle.setQuantity(9);
            slices.add(bundle);

            bundle = new ValueBundle();
            bundle.setRecordId(Color.rgb(0, 255, 255));
            bundle.setWeight(Float.parseFloat(data.getAttendanceSummary().get(0).getPod()));
            bundle.setLabel(getString(R.string.text_pod));
            bundle.setQuantity(9);
            slices.add(bundle);


            bundle = new ValueBundle();
            bundle.setRecordId(Color.parseColor("#733b7d"));
            bundle.setWeight(Float.parseFloat(data.getAttendanceSummary().get(0).getNotTaken()));
            bundle.setLabel(getString(R.string.not_taken));
            bundle.setQuantity(9);
            slices.add(bundle);


            return slices;
        } catch (Exception all)
        {
        }
        return null;
    }

    private void configurePieChart()
    {

        pieChart.setValueSelectionEnabled(true);
        pieChart.setCircleFillRatio(0.7f);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_admin_dashboard, null);
        // Binding must come before tvSubMessage and btnBuy are used just below.
        ButterKnife.bind(this, view);

        MyApplication.getInstance().trackScreen("AdminDashboardScreen");
        attendanceList = (RecyclerView)view.findViewById(R.id.lv_attendance_status);
        TextView tvHomeSchoolName = (TextView)view.findViewById(R.id.tv_home_school_name);
        rootLayout = (RelativeLayout)view.findViewById(R.id.relative_layout);
        btnBuy.setOnClickListener(this);

        dialog = new ProgressDialogFragment();
        // The arguments must carry the login response; the next lines dereference it without a
        // check.
        loginResponse = (FacultyData)getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        tvSubMessage.setText(loginResponse.getSubMessage());

        getActivity().setTitle(loginResponse.getUserInfo().getUsersName());
      pieChart = (PieChartView)view.findViewById(R.id.chart);
        // The touch listener is registered before data arrives; until slices exist, a touch hides
        // the chart.
        pieChart.setOnValueTouchListener(new PieSliceSelectionListener());
        presenter = new ProfilePresenter(this);

        androidx.appcompat.app.ActionBar actionBar =
                ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(loginResponse.getUserInfo().getUsersName());
        // Requested last, once the presenter, chart and legend list exist, because
        // onDashboardLoaded uses all of them.
        requestDashboard();
        return view;
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_buy:
                Intent  subscription = new Intent(getActivity(), SubscriptionPlanActivity.class );
                Bundle bundle = new Bundle();
                // The subscription screen gets the same login response and ISRENEW set to true.
                bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", loginResponse);
                bundle.putBoolean("ISRENEW", true);
                subscription.putExtras(bundle);
                startActivity(subscription);
                break;
        }
    }

    /**
     * Marks the touched slice in the shared list and rebuilds the legend adapter from it.
     */
    private class PieSliceSelectionListener implements PieChartOnValueSelectListener
    {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value)
        {
            if (slices != null)
            {
                // For example, touching slice 3 after slice 1 sets slice 1 back to 9, records 3,
                // and gives slice 3 quantity 3.
                slices.get(selectedSlice).setQuantity(9);
                selectedSlice = arcIndex;
                slices.get(arcIndex).setQuantity(arcIndex);
                AttendanceSummaryAdapter adapter = new AttendanceSummaryAdapter(getActivity(), slices);
                attendanceList.setAdapter(adapter);

            }
            else{
                // slices is null only when no dashboard has loaded successfully, so the chart is
                // hidden instead of being indexed.
                pieChart.setVisibility(View.GONE);
            }
        }

        @Override
        public void onValueDeselected()
        {
        }

    }
}
