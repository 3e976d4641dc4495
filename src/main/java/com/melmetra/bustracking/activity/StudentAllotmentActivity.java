/*
 * Lets a user pick a class, division and student, choose a route with its up and down trips and
 * stops, and then save or remove that student's bus allotment. onCreate loads the stored session
 * and asks the presenter for route and class data. Answers arrive through the view methods: routes
 * fill the route spinner, classes fill the class spinner, and student lists fill the student
 * spinner. Spinner selections then cascade from class to division, to a student request, to the
 * student, and to the route and its stops. studentsByName and routeInfo are shared state that
 * showStudents and showDetailMessage update in place after a save or a removal, so the labels and
 * seat counts refresh without a new request.
 */
package com.melmetra.bustracking.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.adapter.BasicItemAdapter;
import app.adapter.NamedItemAdapter;
import app.adapter.ScopedItemAdapter;
import app.adapter.StringItemAdapter;
import app.callback.RouteEditCallback;
import app.model.ClassDivision;
import app.model.LoginSession;
import app.model.MainRoute;
import app.model.RouteInfo;
import app.model.RouteOverview;
import app.model.StudentDetail;
import app.model.StudentListRequest;
import app.model.Vehicle;
import app.presenter.RouteEditPresenter;
import app.repository.RouteRepository;
import app.view.RouteEditView;

import com.melmetra.bustracking.util.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentAllotmentActivity extends AppCompatActivity implements RouteEditView, AdapterView.OnItemSelectedListener, View.OnClickListener
{

    private Spinner classSpinner;
    private Spinner divisionSpinner;
    private Spinner studentSpinner;
    private Spinner routeSpinner;
    private Spinner upStopSpinner;
    private Spinner downStopSpinner;
    private ProgressBar progressBar;
    private LinearLayout radioGroupLayout;
    private RadioButton upRadio;
    private RadioButton downRadio;

    private TextView upVehicleNumber;
    private TextView upCapacity;
    private TextView upAllotted;
    private TextView upAvailable;

    private TextView downVehicleNumber;
    private TextView downCapacity;
    private TextView downAllotted;
    private TextView downAvailable;
    private TextView allottedLabel;

    private ImageView upVehicleImage;
    private ImageView downVehicleImage;

    private CardView upTripCard;
    private CardView downTripCard;
    private Button saveButton;
    private Button deallocateButton;

    /**
     * Stays null until showTripRoute gets a non-empty route list, which is why showRoute checks it
     * before use.
     */
    private ScopedItemAdapter routeAdapter;
    private BasicItemAdapter divisionAdapter;
    /**
     * Both stop adapters are rebuilt by showStopInfo every time that trip's card is shown, and
     * buildAllotment and updateStudentState read the selected stop through them.
     */
    private NamedItemAdapter upStopAdapter;
    private NamedItemAdapter downStopAdapter;
    /**
     * Its items are the keys of studentsByName, so a spinner position turns back into a map key
     * through getItem.
     */
    private ArrayAdapter<String> studentAdapter;
    private RouteEditCallback allotmentPresenter;

    /**
     * Filled by showClassDivisions and read when a class is chosen, so it must be set before the class
     * spinner gets items.
     */
    private Map<String, List<ClassDivision>> divisionsByClass;
    /**
     * Maps a display name to that student's records. An allotted student has one record per trip,
     * with route type 1 for up and 2 for down, while a student with no allotment has the record
     * the server sent. showStudentDetails rebuilds the whole map, and showStudents and
     * showDetailMessage replace one entry.
     */
    private Map<String, List<StudentDetail>> studentsByName;

    private LoginSession user;
    private AppHelper networkHelper;

    /**
     * Holds the last non-empty route overview. The allotted counts of its vehicles are raised and
     * lowered here in place, and updateVehicleInfo displays them.
     */
    private RouteOverview routeInfo;

    // Set after the route spinner is changed from code, so the next selection callback is ignored
    private boolean skipRouteSelection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_allotment);

        networkHelper = new AppHelper();

        classSpinner = findViewById(ViewIds.sp_class);
        divisionSpinner = findViewById(ViewIds.sp_division);
        studentSpinner = findViewById(ViewIds.sp_student);
        routeSpinner = findViewById(ViewIds.sp_route_name);
        upStopSpinner = findViewById(ViewIds.sp_stop_up);
        downStopSpinner = findViewById(ViewIds.sp_stop_down);
        progressBar = findViewById(ViewIds.progress_bar);
        radioGroupLayout = findViewById(ViewIds.ll_radio_gp);
        upRadio = findViewById(ViewIds.radio_up);
        downRadio = findViewById(ViewIds.radio_down);
        upVehicleNumber = findViewById(ViewIds.tv_vehicle_number_up);
        upCapacity = findViewById(ViewIds.tv_capacity_up);
        upAllotted = findViewById(ViewIds.tv_allotted_up);
        upAvailable = findViewById(ViewIds.tv_available_up);
        downVehicleNumber = findViewById(ViewIds.tv_vehicle_number_down);
        downCapacity = findViewById(ViewIds.tv_capacity_down);
        downAllotted = findViewById(ViewIds.tv_allotted_down);
        downAvailable = findViewById(ViewIds.tv_available_down);
        allottedLabel = findViewById(ViewIds.tv_allotted);
        upVehicleImage = findViewById(ViewIds.iv_vehicle_up);
        downVehicleImage = findViewById(ViewIds.iv_vehicle_down);
        upTripCard = findViewById(ViewIds.cv_trip_up);
        downTripCard = findViewById(ViewIds.cv_trip_down);
        saveButton = findViewById(ViewIds.bt_save);
        deallocateButton = findViewById(ViewIds.bt_deallocate);

        Toolbar toolbar = findViewById(ViewIds.tbl_student_allotment);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Student Allotment");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        RouteRepository routeRepository = new RouteRepository();
        // The loaded session supplies the institute id for every request made here, and the
        // session id used in the save request.
        user = routeRepository.loadRoute();
        allotmentPresenter = new RouteEditPresenter(this);

        if (networkHelper.isNetworkAvailable(this))
        {
            // Both requests take only the institute id. Their results reach this screen through
            // the view callbacks below, not through return values.
            allotmentPresenter.onRouteOpened(user.getTrackerInsId());
            allotmentPresenter.onRouteRefreshed(user.getTrackerInsId());
        }
        else
        {
            // Without a network nothing is requested, so every spinner stays empty and
            // validateSelection blocks saving.
            networkHelper.showInternetError(this);
        }

        // Each later setAdapter call on these spinners leads to a selection callback, and that
        // callback is what drives the class, division and student cascade.
        classSpinner.setOnItemSelectedListener(this);
        divisionSpinner.setOnItemSelectedListener(this);
        routeSpinner.setOnItemSelectedListener(this);
        studentSpinner.setOnItemSelectedListener(this);

        saveButton.setOnClickListener(this);
        deallocateButton.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
    {
        int viewId = adapterView.getId();

        if (viewId == ViewIds.sp_class)
        {
            // The selected class text is the key into divisionsByClass, so that map has to be
            // filled before the class spinner has items.
            loadDivisions(classSpinner.getSelectedItem().toString());
        }
        else if (viewId == ViewIds.sp_division)
        {
            loadDivisionStudents();
        }
        else if (viewId == ViewIds.sp_route_name)
        {
            // Consumes one pending flag, which updateStudentState set after it had already drawn
            // the route itself, so the route is not drawn twice.
            if (skipRouteSelection)
            {
                skipRouteSelection = false;
                return;
            }

            showRoute(position);
        }
        else if (viewId == ViewIds.sp_student)
        {
            // Maps the spinner position to the student's key, and updateStudentState then shows
            // that student's route and stops.
            updateStudentState(studentAdapter.getItem(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }

    /**
     * Linear search by main route id. When nothing matches it returns 0, so an unknown id shows
     * the first route.
     */
    private int findRoutePosition(int mainRouteId)
    {
        for (int position = 0; position < routeAdapter.getCount(); position++)
        {
            if (mainRouteId == routeAdapter.getItem(position).getMainRouteId())
            {
                return position;
            }
        }

        return 0;
    }

    /**
     * Finds a stop by id in the given adapter. When nothing matches it falls back to position 0,
     * which is the first stop.
     */
    private int findStopPosition(int stopId, NamedItemAdapter namedItemAdapter)
    {
        for (int position = 0; position < namedItemAdapter.getCount(); position++)
        {
            if (stopId == namedItemAdapter.getItem(position).getStopId())
            {
                return position;
            }
        }

        return 0;
    }

    /**
     * Builds the save request from the selected student's records and the trip cards now on
     * screen. It returns null only when cloning fails.
     */
    private StudentListRequest buildAllotment()
    {
        StudentListRequest request = new StudentListRequest();
        request.setInstituteId(user.getTrackerInsId());
        request.setSessionId(user.getTrackerSession());

        StudentDetail up = new StudentDetail();
        StudentDetail down = new StudentDetail();
        List<StudentDetail> result = new ArrayList<>();

        // onClick runs validateSelection first, so a student is selected when this key is read.
        List<StudentDetail> studentRecords = studentsByName.get(studentSpinner.getSelectedItem().toString());

        try
        {
            for (StudentDetail current : studentRecords)
            {
                // Stored records are used as they are, so the allotment and stop set below also
                // change the entries kept in studentsByName. If the student has no record for a
                // trip, that trip's detail stays a new empty StudentDetail with only these two
                // fields set.
                if (current.isAllotted())
                {
                    if (current.getRouteType() == 1)
                    {
                        up = current;
                    }

                    if (current.getRouteType() == 2)
                    {
                        down = current;
                    }
                }
                else
                {
                    // A student without an allotment serves as the template for both trips
                    up = (StudentDetail) current.clone();
                    // The record is cloned twice so that the up and down entries are separate
                    // objects and can hold different allotment and stop ids.
                    down = (StudentDetail) current.clone();
                }
            }

            // Only visible cards add an entry. A route with just an up trip sends a one-element
            // list, and a route with both trips sends two entries.
            if (upTripCard.getVisibility() == View.VISIBLE)
            {
                // showStopInfo stored the trip's allotment id as the radio tag, and here it is
                // read back as text and parsed to an int.
                up.setRvAllotId(Integer.parseInt(upRadio.getTag().toString()));
                up.setStopId(upStopAdapter.getItem(upStopSpinner.getSelectedItemPosition()).getStopId());
                result.add(up);
            }

            if (downTripCard.getVisibility() == View.VISIBLE)
            {
                down.setRvAllotId(Integer.parseInt(downRadio.getTag().toString()));
                down.setStopId(downStopAdapter.getItem(downStopSpinner.getSelectedItemPosition()).getStopId());
                result.add(down);
            }

            request.setStudentDetailList(result);

            return request;
        }
        catch (CloneNotSupportedException exception)
        {
            return null;
        }
    }

    /**
     * Matches on route id and returns the first vehicle serving that route. It returns null when
     * none does, or when routeInfo lists no vehicles.
     */
    private Vehicle findVehicleById(int routeId)
    {
        for (Vehicle vehicle : routeInfo.getVehicleList())
        {
            if (vehicle.getRouteId() == routeId)
            {
                return vehicle;
            }
        }

        return null;
    }

    private void showRoute(int position)
    {
        if (routeAdapter == null)
        {
            return;
        }

        MainRoute routeDetail = routeAdapter.getItem(position);

        // Both cards are hidden first, so a trip the new route lacks does not keep the card of the
        // route shown before.
        upTripCard.setVisibility(View.GONE);
        downTripCard.setVisibility(View.GONE);

        if (routeDetail == null)
        {
            return;
        }

        radioGroupLayout.setVisibility(View.VISIBLE);

        // With two or more entries, entry 0 is shown as the up trip only if its type is "1", and
        // entry 1 as the down trip only if its type is "2". Any further entries are ignored. With
        // a single entry, its type decides the card, so a lone type "2" entry shows only the down
        // card.
        if (routeDetail.getRouteList().size() > 0)
        {
            if (routeDetail.getRouteList().size() > 1)
            {
                RouteInfo currentUpRoute = routeDetail.getRouteList().get(0);
                if ((currentUpRoute.getRouteType()).equals("1"))
                {
                    showStopInfo("up", routeDetail.getRouteList().get(0));
                }

                RouteInfo currentDownRoute = routeDetail.getRouteList().get(1);
                if ((currentDownRoute.getRouteType()).equals("2"))
                {
                    showStopInfo("down", routeDetail.getRouteList().get(1));
                }
            }
            else
            {
                RouteInfo currentUpRoute = routeDetail.getRouteList().get(0);
                if ((currentUpRoute.getRouteType()).equals("1"))
                {
                    showStopInfo("up", routeDetail.getRouteList().get(0));
                }
                RouteInfo currentDownRoute = routeDetail.getRouteList().get(0);
                if ((currentDownRoute.getRouteType()).equals("2"))
                {
                    showStopInfo("down", routeDetail.getRouteList().get(0));
                }
            }
        }
        else
        {
            // A route with no trips hides the trip choice, and buildAllotment then has no visible
            // card to send.
            radioGroupLayout.setVisibility(View.GONE);
        }
    }

    private void showStopInfo(String tripType, RouteInfo routeInfo)
    {
        switch (tripType)
        {
            case "up":
            {
                upTripCard.setVisibility(View.VISIBLE);
                upRadio.setChecked(true);
                // buildAllotment parses this tag back to get the allotment id for the trip.
                upRadio.setTag(routeInfo.getRvAllotId());

                // A new adapter resets the stop selection to the first stop. This is why
                // updateStudentState picks the saved stop only after showRoute has run.
                upStopAdapter = new NamedItemAdapter(this, android.R.layout.simple_spinner_item, routeInfo.getStopList());
                upStopAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                upStopSpinner.setAdapter(upStopAdapter);

                upRadio.setText(routeInfo.getFromStop() + " - " + routeInfo.getToStop());
                // Fills this trip's vehicle panel from the vehicle whose route id matches this
                // trip.
                updateVehicleInfo(routeInfo.getRouteId(), "up");

                break;
            }

            case "down":
            {
                downTripCard.setVisibility(View.VISIBLE);
                downRadio.setChecked(true);
                downRadio.setTag(routeInfo.getRvAllotId());

                downStopAdapter = new NamedItemAdapter(this, android.R.layout.simple_spinner_item, routeInfo.getStopList());
                downStopAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                downStopSpinner.setAdapter(downStopAdapter);

                downRadio.setText(routeInfo.getFromStop() + " - " + routeInfo.getToStop());
                updateVehicleInfo(routeInfo.getRouteId(), "down");

                break;
            }
        }
    }

    private void updateStudentState(String studentName)
    {
        // Called on every student selection, and by showStudents and showDetailMessage after they
        // replace this student's records.
        List<StudentDetail> studentRecords = studentsByName.get(studentName);

        if (!(studentRecords.size() > 0))
        {
            return;
        }

        // Only the first record is checked; showStudents and showDetailMessage set the same flag
        // on every record they store.
        if (studentRecords.get(0).isAllotted())
        {
            allottedLabel.setVisibility(View.VISIBLE);
            saveButton.setText(getString(R.string.title_update));
            deallocateButton.setVisibility(View.VISIBLE);

            // routeChanged is worked out before setSelection changes the spinner's position.
            int routePosition = findRoutePosition(studentRecords.get(0).getMainRouteId());
            boolean routeChanged = routePosition != routeSpinner.getSelectedItemPosition();
            routeSpinner.setSelection(routePosition);
            // showRoute is called directly so the stop adapters exist at once for the stop lookups
            // below, instead of after the deferred selection callback.
            showRoute(routePosition);

            // Each record's route type picks its spinner: type 1 sets the up stop and type 2 sets
            // the down stop.
            for (StudentDetail studentDetail : studentRecords)
            {
                if (studentDetail.getRouteType() == 1)
                {
                    int stopPosition = findStopPosition(studentDetail.getStopId(), upStopAdapter);
                    upStopSpinner.setSelection(stopPosition);
                }

                if (studentDetail.getRouteType() == 2)
                {
                    int stopPosition = findStopPosition(studentDetail.getStopId(), downStopAdapter);
                    downStopSpinner.setSelection(stopPosition);
                }
            }

            // Set after setSelection because the spinner reports that selection later, on the next
            // layout pass, and only when the position changed.
            skipRouteSelection = routeChanged;
        }
        else
        {
            allottedLabel.setVisibility(View.GONE);
            saveButton.setText(getString(R.string.title_save));
            deallocateButton.setVisibility(View.GONE);

            // No skip flag is set here. If the position really changes, the later callback runs
            // showRoute(0) again and redraws the same route.
            routeSpinner.setSelection(0);
            showRoute(0);
        }
    }

    /**
     * Fills one trip's vehicle panel. When no vehicle serves the route, the panel keeps the text
     * and image it showed before.
     */
    private void updateVehicleInfo(int routeId, String routeType)
    {
        Vehicle vehicleRouteMap = findVehicleById(routeId);

        int image = R.drawable.ic_school_bus;

        if (vehicleRouteMap != null)
        {
            // Type 2 shows a van and type 3 an auto-rickshaw. Type 1 and any other value keep the
            // school bus image.
            switch (vehicleRouteMap.getVehicleType())
            {
                case 2:
                {
                    image = R.drawable.ic_van;
                    break;
                }

                case 3:
                {
                    image = R.drawable.ic_autorikshaw;
                    break;
                }

                case 1:
                {
                    image = R.drawable.ic_school_bus;
                    break;
                }
            }

            switch (routeType)
            {
                case "up":
                {
                    upVehicleNumber.setText(vehicleRouteMap.getVehicleNo());
                    upCapacity.setText(String.valueOf(vehicleRouteMap.getCapacity()));
                    upAllotted.setText(String.valueOf(vehicleRouteMap.getStudAllottedCount()));
                    // Available seats are capacity minus allotted, so capacity 40 with 35 allotted
                    // shows 5.
                    upAvailable.setText(String.valueOf(vehicleRouteMap.getCapacity() - vehicleRouteMap.getStudAllottedCount()));
                    upVehicleImage.setImageResource(image);
                    break;
                }

                case "down":
                {
                    downVehicleNumber.setText(vehicleRouteMap.getVehicleNo());
                    downCapacity.setText(String.valueOf(vehicleRouteMap.getCapacity()));
                    downAllotted.setText(String.valueOf(vehicleRouteMap.getStudAllottedCount()));
                    downAvailable.setText(String.valueOf(vehicleRouteMap.getCapacity() - vehicleRouteMap.getStudAllottedCount()));
                    downVehicleImage.setImageResource(image);
                    break;
                }
            }
        }
    }

    private boolean validateSelection()
    {
        // A spinner reports -1 when it has no adapter or no items, which is the case before routes
        // arrive, or after showError clears the students.
        int selectedRoutePosition = routeSpinner.getSelectedItemPosition();
        int selectedStudentPosition = studentSpinner.getSelectedItemPosition();

        if (selectedRoutePosition < 0)
        {
            Toast.makeText(this, getString(R.string.message_student_configure_first), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (selectedStudentPosition < 0)
        {
            Toast.makeText(this, getString(R.string.message_add_student_first), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * The new adapter selects the first division, and its callback loads that division's students.
     */
    private void loadDivisions(String className)
    {
        List<ClassDivision> divisions = divisionsByClass.get(className);
        divisionAdapter = new BasicItemAdapter(this, android.R.layout.simple_spinner_item, divisions);
        divisionSpinner.setAdapter(divisionAdapter);
    }

    private void loadDivisionStudents()
    {
        // Requests the students of the selected class and division. Nothing is sent when there is
        // no division item or no session.
        ClassDivision selectedDivision = divisionAdapter.getItem(divisionSpinner.getSelectedItemPosition());

        if (selectedDivision != null && user != null)
        {
            allotmentPresenter.onRouteEdited(user.getTrackerInsId(), selectedDivision.getClassId(), selectedDivision.getDivId());
        }
    }

    @Override
    public void showTripRoute(RouteOverview routes)
    {
        List<MainRoute> routeList = routes.getMainRouteList();

        if (routeList.size() > 0)
        {
            // routeInfo is replaced only by a non-empty list, so an empty answer keeps the earlier
            // vehicles and counts.
            routeInfo = routes;

            routeAdapter = new ScopedItemAdapter(this, android.R.layout.simple_spinner_item, routeList);
            routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            routeSpinner.setAdapter(routeAdapter);
            radioGroupLayout.setVisibility(View.VISIBLE);

            // Draws the first route right away instead of waiting for the spinner's deferred
            // selection callback.
            showRoute(0);
        }
        else
        {
            Toast.makeText(this, "Please configure route first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Spinner order follows the HashMap key set, not the server order, and each student appears
     * once. A second student with a name already listed is listed with their id after the name.
     * Setting the adapter selects a student, which runs updateStudentState.
     */
    @Override
    public void showStudentDetails(List<StudentDetail> students)
    {
        studentsByName = new HashMap<>();

        for (StudentDetail student : students)
        {
            String name = student.getStudentName();
            // Assume a name X is already held by student id 7. A later record with id 9 is listed
            // as "X (9)", while a second record with id 7, for its other trip, joins the X list.
            if (studentsByName.containsKey(name) && studentsByName.get(name).get(0).getTrackerStudId() != student.getTrackerStudId())
            {
                name = name + " (" + student.getTrackerStudId() + ")";
            }
            if (studentsByName.containsKey(name))
            {
                studentsByName.get(name).add(student);
            }
            else
            {
                List<StudentDetail> studentRecords = new ArrayList<>();
                studentRecords.add(student);
                studentsByName.put(name, studentRecords);
            }
        }

        // Key set order decides the spinner order, so a name's position can differ from the order
        // the server sent.
        ArrayList<String> studentNames = new ArrayList<>(studentsByName.keySet());
        studentAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, studentNames);
        studentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        studentSpinner.setAdapter(studentAdapter);
    }

    @Override
    public void showClassDivisions(List<String> classes, Map<String, List<ClassDivision>> classDivisionMap)
    {
        // Assigned before the class adapter is set, because the selection callback that follows
        // looks up divisions in this map.
        divisionsByClass = classDivisionMap;

        StringItemAdapter classAdapter = new StringItemAdapter(this, android.R.layout.simple_spinner_item, classes);
        classSpinner.setAdapter(classAdapter);
    }

    /**
     * Takes the allotment records after a save, marks them allotted and stores them as the
     * selected student's entry. It also moves seat counts from the old vehicles to the new ones.
     */
    @Override
    public void showStudents(List<StudentDetail> allotedRoute)
    {
        // The key is taken from the current selection, so this assumes the selected student has
        // not changed since the save was sent.
        String studentName = studentSpinner.getSelectedItem().toString();
        List<StudentDetail> studentRecords = new ArrayList<>();
        StudentDetail mainItem;
        StudentDetail subItem = null;

        // Only the first two records are kept; extra records are ignored.
        if (allotedRoute.size() > 1)
        {
            mainItem = allotedRoute.get(0);
            mainItem.setAllotted(true);

            subItem = allotedRoute.get(1);
            subItem.setAllotted(true);

            studentRecords.add(mainItem);
            studentRecords.add(subItem);
        }
        else
        {
            mainItem = allotedRoute.get(0);
            mainItem.setAllotted(true);
            studentRecords.add(mainItem);
        }

        // An update moves the student, so the previous allotment is taken off its vehicles first
        // and its records are marked unallotted, letting the loop below count the new ones.
        if (studentsByName.get(studentName).get(0).isAllotted())
        {
            for (StudentDetail previous : studentsByName.get(studentName))
            {
                for (Vehicle vehicle : routeInfo.getVehicleList())
                {
                    if (vehicle.getRouteId() == previous.getRouteId())
                    {
                        vehicle.setStudAllottedCount(vehicle.getStudAllottedCount() - 1);
                    }
                }
                previous.setAllotted(false);
            }
        }

        // Example: a student moves from a route whose vehicle has 10 allotted to one whose vehicle
        // has 5. The loop above leaves the first vehicle at 9, and this loop raises the second to
        // 6.
        for (int position = 0; position < routeInfo.getVehicleList().size(); position++)
        {
            if (mainItem.getRouteId() == routeInfo.getVehicleList().get(position).getRouteId())
            {
                int studentAllotCount = routeInfo.getVehicleList().get(position).getStudAllottedCount();
                // A previous allotment was already taken off above, so an update does not count the
                // student twice. If both records share a route id, that vehicle gains 2.
                if (!studentsByName.get(studentName).get(0).isAllotted())
                {
                    routeInfo.getVehicleList().get(position).setStudAllottedCount(studentAllotCount + 1);
                }
            }

            if (subItem != null && subItem.getRouteId() == routeInfo.getVehicleList().get(position).getRouteId())
            {
                int subItemStudentAllotCount = routeInfo.getVehicleList().get(position).getStudAllottedCount();
                if (!studentsByName.get(studentName).get(0).isAllotted())
                {
                    routeInfo.getVehicleList().get(position).setStudAllottedCount(subItemStudentAllotCount + 1);
                }
            }
        }

        // The name does not change, so the student adapter is not rebuilt and the selection stays
        // on this student.
        studentsByName.remove(studentName);
        studentsByName.put(studentName, studentRecords);

        // Refreshes the update label, the remove button, the route and the stops from the new
        // records.
        updateStudentState(studentName);

        Toast.makeText(this, getString(R.string.student_configure_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after a removal. It keeps the student's records but marks them unallotted, takes one
     * seat off each record's vehicle, and then resets the screen.
     */
    @Override
    public void showDetailMessage(String message)
    {
        String studentName = studentSpinner.getSelectedItem().toString();
        List<StudentDetail> studentRecords = new ArrayList<>();

        StudentDetail mainItem;
        StudentDetail subItem = null;

        if (studentsByName.get(studentName).size() > 1)
        {
            mainItem = studentsByName.get(studentName).get(0);
            mainItem.setAllotted(false);

            subItem = studentsByName.get(studentName).get(1);
            subItem.setAllotted(false);

            studentRecords.add(mainItem);
            studentRecords.add(subItem);
        }
        else
        {
            mainItem = studentsByName.get(studentName).get(0);
            mainItem.setAllotted(false);
            studentRecords.add(mainItem);
        }

        // Each record frees one seat. If the up and down records both use route id R, the vehicle
        // on R goes from 12 to 10.
        for (int position = 0; position < routeInfo.getVehicleList().size(); position++)
        {
            if (mainItem.getRouteId() == routeInfo.getVehicleList().get(position).getRouteId())
            {
                int studentAllotCount = routeInfo.getVehicleList().get(position).getStudAllottedCount();
                routeInfo.getVehicleList().get(position).setStudAllottedCount(studentAllotCount - 1);
            }

            if (subItem != null && subItem.getRouteId() == routeInfo.getVehicleList().get(position).getRouteId())
            {
                int subItemStudentAllotCount = routeInfo.getVehicleList().get(position).getStudAllottedCount();
                routeInfo.getVehicleList().get(position).setStudAllottedCount(subItemStudentAllotCount - 1);
            }
        }

        studentsByName.remove(studentName);
        studentsByName.put(studentName, studentRecords);

        // The student is now unallotted, so this shows the save title, hides the remove button and
        // selects the first route.
        updateStudentState(studentName);

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading()
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error)
    {
        Toast.makeText(StudentAllotmentActivity.this, error, Toast.LENGTH_SHORT).show();
        // With no adapter, the student position becomes -1, so validateSelection blocks saving
        // until a new student list arrives.
        studentSpinner.setAdapter(null);
        deallocateButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View clickedView)
    {
        int id = clickedView.getId();

        if (id == ViewIds.bt_save)
        {
            if (validateSelection())
            {
                // A null request, which happens only on a clone failure, sends nothing.
                StudentListRequest item = buildAllotment();

                if (item != null)
                {
                    allotmentPresenter.onRouteSaved(item);
                }
            }
        }
        else if (id == ViewIds.bt_deallocate)
        {
            // The first record's tracker student id identifies the student. showStudentDetails
            // files records of different ids under different keys.
            int trackerStudId = studentsByName.get(studentSpinner.getSelectedItem().toString()).get(0).getTrackerStudId();
            allotmentPresenter.onRouteClosed(trackerStudId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home)
        {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
