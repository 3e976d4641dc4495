/*
 * Shows one card per class with its name, plus edit and delete icons. Each icon gets a
 * ClassActionListener holding that row's class and the owning fragment, which carries out the
 * action. A null list shows no rows.
 */
package viewImpl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import entity.ClassEntity;
import app.ui.listener.ClassActionListener;
import viewImpl.fragment.ClassConfigurationFragment;

public class ClassConfigAdapter extends RecyclerView.Adapter<ClassViewHolder> {

    private List<ClassEntity> classes;
    private ClassConfigurationFragment fragment;

    public ClassConfigAdapter(ClassConfigurationFragment fragment, List<ClassEntity> classes) {
        this.classes = classes;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return (classes == null) ? 0 : classes.size();
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        ClassEntity clazz = classes.get(position);
        holder.nameLabel.setText(clazz.getClassName());
        // Each button gets its own listener instance, bound to the class of the row being bound,
        // so a reused holder never keeps a stale class.
        holder.deleteButton.setOnClickListener(new ClassActionListener(clazz, fragment));
        holder.editButton.setOnClickListener(new ClassActionListener(clazz, fragment));
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_class_master, parent, false);
        return new ClassViewHolder(view);
    }
}
