/*
 * Lists the distinct class names from ConfigurationActivity.getSubjectList() as a grid of green
 * buttons and, on a tap, opens a SubjectFragment for that class. loadClassNames fills classIdMap,
 * which maps each name to its id, and returns the sorted names. onCreateView shows them through
 * ClassNameAdapter. The click handler maps the tapped position back to a name through the same
 * classNames list, looks up its id, tells the optional MessageView listener and then replaces the
 * fragment holder.
 */
package viewImpl.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.registration.MessageView;

import com.melmetra.queenmary.R;

import entity.AllotmentSelection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import model.value.ClassDivision3;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;

@SuppressLint("ValidFragment")
public class ClassGridFragment extends Fragment {

    GridView classGrid;
    List<ClassDivision3> classList;
    MessageView classSelectedListener;
    List<String> classNames;
    LinkedHashMap<String, String> classIdMap;

    public ClassGridFragment() {
    }

    /**
     * The listener is kept only in a field, so an instance rebuilt through the no-argument
     * constructor has no listener; the click handler checks for null before using it.
     */
    @SuppressLint("ValidFragment")
    public ClassGridFragment(MessageView listener) {
        classSelectedListener = listener;
    }

    /**
     * Rebuilds classIdMap and classList on every call. When the subject list is null it returns
     * the current classNames field as it is, which is null on first load, and ClassNameAdapter
     * then reports zero items.
     */
    private List<String> loadClassNames() {
        classIdMap = new LinkedHashMap<>();
        classList = new ArrayList<>();
        List<AllotmentSelection> subjectList = ConfigurationActivity.getSubjectList();

        if (subjectList != null) {
            List<String> classNames = new ArrayList<>();
            for (AllotmentSelection classDivision : subjectList) {
                classNames.add(classDivision.getClassName());
                // A class name that appears more than once keeps the id of its last occurrence.
                classIdMap.put(classDivision.getClassName(), String.valueOf(classDivision.getClassId()));
            }
            // The case-insensitive TreeSet both sorts and removes duplicates, keeping the first
            // spelling seen: names "b", "A", "a" give ["A", "b"]. The kept spelling was also put
            // into classIdMap, so lookups by it succeed.
            Set<String> classNamesSet = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            classNamesSet.addAll(classNames);

            classNames = new ArrayList<>(classNamesSet);
            return classNames;
        }
        return classNames;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_class_name_grid, null);
        MyApplication.getInstance().trackScreen("ClassGridScreen");
        classNames = loadClassNames();
        classGrid = rootView.findViewById(R.id.gv_class_name);
        if (classIdMap != null) {
            classGrid.setAdapter(new ClassNameAdapter(getActivity(), classNames));
        }
        classGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes classNames, the same list the adapter displays, because the
                // adapter's getItem returns null.
                String className = classNames.get(position);
                int classId = 0;
                if (classIdMap != null)
                    classId = Integer.parseInt(classIdMap.get(className));
                if (classSelectedListener != null)
                    classSelectedListener.onMessage(className);
                Bundle bundle = new Bundle();
                bundle.putString("CLASS_NAME", className);
                bundle.putInt("CLASS_ID", classId);
                bundle.putInt("POSITION", position);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_up,
                        R.anim.slide_out_up);
                Fragment fr = new SubjectFragment();
                fr.setArguments(bundle);
                // Replacing under tag "SUBJECT" swaps this grid out of ll_fragment_holder; no
                // back-stack entry is added.
                ft.replace(R.id.ll_fragment_holder, fr, "SUBJECT");
                ft.commit();
            }
        });
        return rootView;
    }

    private class ClassNameAdapter extends BaseAdapter {

        Context context;
        List<String> classNames;

        public ClassNameAdapter(Context context, List<String> classNames) {
            this.context = context;
            this.classNames = classNames;
        }

        @Override
        public int getCount() {
            if (classNames != null) {
                return classNames.size();
            } else {
                return 0;
            }

        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view;
            if (convertView == null) {
                view = new TextView(context);
                // Each cell is a plain TextView 85 pixels high with 8-pixel padding, styled once
                // when it is created; reused views only get new text.
                view.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 85));
                view.setPadding(8, 8, 8, 8);
                view.setGravity(Gravity.CENTER);
                view.setBackgroundResource(R.drawable.shape_green_button);
                view.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                view = (TextView) convertView;
            }
            view.setText(classNames.get(position));
            return view;
        }
    }
}
