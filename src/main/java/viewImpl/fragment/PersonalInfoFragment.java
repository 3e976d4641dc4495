/*
 * Shows a student's personal details, taken from the "student_info" argument, as a list of
 * key/value rows through PersonalInfoAdapter.
 */
package viewImpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

public class PersonalInfoFragment extends Fragment {

    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_attendance_detail);
        // The application context is used for both the adapter and the layout manager; getActivity
        // must be non-null at this point.
        Context context = getActivity().getApplicationContext();
        try {
            // A NullPointerException anywhere in this block is logged and the empty, inflated
            // view is still returned.
            StudentInfoResponse studentInfo = (StudentInfoResponse) getArguments().get("student_info");
            // When the argument is absent, the inflated view is returned with no layout manager or
            // adapter, so the list stays empty.
            if (studentInfo != null) {
                List<KeyValueItem> studentInfoItems = studentInfo.getStudentInfo();
                PersonalInfoAdapter adapter = new PersonalInfoAdapter(context, studentInfoItems);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
            }
        } catch (NullPointerException e) {
            Log.e("PersonalInfoFragment", "Unable to show student info", e);
        }
        return view;
    }
}
