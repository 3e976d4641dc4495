/*
 * Shows a student's key/value detail list. onCreateView inflates the layout and reads the
 * StudentInfoResponse passed under "student_info" in the arguments, then binds that response's
 * getContactInfo() list to the recycler through a PersonalInfoAdapter.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.KeyValueItem;
import model.value.StudentInfoResponse;

import viewImpl.adapter.PersonalInfoAdapter;

public class AttendanceDetailFragment extends Fragment {

    RecyclerView attendanceRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_info, container, false);
        attendanceRecycler = view.findViewById(R.id.rv_attendance_detail);
        try {
            // With no arguments set, getArguments() is null; the resulting NullPointerException is
            // caught below and the view is returned with no adapter attached.
            StudentInfoResponse studentInfoResponse = (StudentInfoResponse) getArguments().get("student_info");
            if (studentInfoResponse != null) {
                List<KeyValueItem> attendanceDetails = studentInfoResponse.getContactInfo();
                PersonalInfoAdapter personalInfoAdapter = new PersonalInfoAdapter(getActivity(),
                        attendanceDetails);
                // The layout manager is set only when a response is present, so a null response
                // leaves the recycler with neither layout manager nor adapter.
                attendanceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                attendanceRecycler.setAdapter(personalInfoAdapter);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return view;
    }
}
