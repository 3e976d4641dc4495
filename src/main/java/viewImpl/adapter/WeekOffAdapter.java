/*
 * Lists weekdays for choosing weekly days off, each with an "active" checkbox and four checkboxes
 * for weeks one to four. The checkboxes write straight into the shared WeekConfig objects.
 * selectedCount starts from the value passed in and caps the number of active days at three.
 * Checking or unchecking "active" sets all four week flags to the same value and redraws the list.
 * In mode 1 every checkbox is disabled.
 */
package viewImpl.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.WeekConfig;

public class WeekOffAdapter extends BaseAdapter {
    private Context context;
    private List<WeekConfig> items;
    /**
     * A value of 1 makes every row read-only. Any other value leaves the checkboxes editable.
     */
    private int mode;
    /**
     * One field shared by all rows. Each getView call overwrites it with the holder of the row
     * being drawn.
     */
    WeekOffViewHolder holder;
    /**
     * The number of active days. Only the active checkbox listener changes it, and it never goes
     * below zero.
     */
    private int selectedCount = 0;

    public WeekOffAdapter(Context context, List<WeekConfig> items, int mode,int selectedCount) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.selectedCount = selectedCount;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // The row id is simply its position.
        return (long) position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // The holder is stored as the view's tag so a recycled view can get its checkboxes
            // back without looking them up again.
            convertView = inflater.inflate(R.layout.week_off_list_item, null);
            this.holder = new WeekOffViewHolder();
            this.holder.nameView = (TextView) convertView.findViewById(R.id.tv_week_name);
            this.holder.container = (LinearLayout) convertView.findViewById(R.id.ll_view);
            this.holder.week1Box = (CheckBox) convertView.findViewById(R.id.ck_week_1);
            this.holder.week2Box = (CheckBox) convertView.findViewById(R.id.ck_week_2);
            this.holder.week3Box = (CheckBox) convertView.findViewById(R.id.ck_week_3);
            this.holder.week4Box = (CheckBox) convertView.findViewById(R.id.ck_week_4);
            this.holder.activeBox = (CheckBox) convertView.findViewById(R.id.ck_active);
            convertView.setTag(this.holder);
        } else {
            this.holder = (WeekOffViewHolder)convertView.getTag();

        }

        final WeekConfig config = this.items.get(position);
        // Listeners are removed before setChecked. Otherwise, setting the state of a recycled row
        // would fire the previous row's listeners and write into that row's WeekConfig.
        this.holder.week1Box.setOnCheckedChangeListener((OnCheckedChangeListener)null);
        this.holder.week2Box.setOnCheckedChangeListener((OnCheckedChangeListener)null);
        this.holder.week3Box.setOnCheckedChangeListener((OnCheckedChangeListener)null);
        this.holder.week4Box.setOnCheckedChangeListener((OnCheckedChangeListener)null);
        this.holder.activeBox.setOnCheckedChangeListener((OnCheckedChangeListener) null);
        this.holder.activeBox.setChecked(config.isActiveDayNo());
        this.holder.week1Box.setChecked(config.isWeek1());
        this.holder.week2Box.setChecked(config.isWeek2());
        this.holder.week3Box.setChecked(config.isWeek3());
        this.holder.week4Box.setChecked(config.isWeek4());
        // The week boxes can be used only while the day is active. Mode 1 then overrides this
        // below.
        this.holder.week1Box.setEnabled(config.isActiveDayNo());
        this.holder.week2Box.setEnabled(config.isActiveDayNo());
        this.holder.week3Box.setEnabled(config.isActiveDayNo());
        this.holder.week4Box.setEnabled(config.isActiveDayNo());
        if (this.mode == 1) {
            this.holder.week1Box.setEnabled(false);
            this.holder.week2Box.setEnabled(false);
            this.holder.week3Box.setEnabled(false);
            this.holder.week4Box.setEnabled(false);
            this.holder.activeBox.setEnabled(false);
        }

        this.holder.activeBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                Log.v("POSITION ", position + "ffff" + WeekOffAdapter.this.selectedCount);
                if (isChecked) {
                    // Values above 2 reject the tick. From count 2 a tick is accepted and the
                    // count becomes 3, and the next tick at 3 is refused. On refusal the config is
                    // set inactive, and the redraw below unticks the box.
                    if (WeekOffAdapter.this.selectedCount > 2) {
                        ((WeekConfig)WeekOffAdapter.this.items.get(position)).setActiveDayNo(false);
                        Toast.makeText(WeekOffAdapter.this.context, WeekOffAdapter.this.context.getString(R.string.error_day_not_greater_than_3), Toast.LENGTH_SHORT).show();

                    } else {
                        WeekOffAdapter adapter = WeekOffAdapter.this;
                        WeekOffAdapter adapter2 = WeekOffAdapter.this;
                        // The count goes up by one, then all four week flags and the active flag
                        // are set on this row.
                        int count = adapter.selectedCount + 1;
                        adapter.selectedCount = count;
                        adapter2.setDayFlags(isChecked, position);
                    }
                } else {
                    // The count is lowered only when above zero, so it never goes negative.
                    if (WeekOffAdapter.this.selectedCount != 0) {
                        WeekOffAdapter adapter = WeekOffAdapter.this;
                        int count = adapter.selectedCount - 1;
                        adapter.selectedCount = count;
                    }
                    WeekOffAdapter adapter2 = WeekOffAdapter.this;
                    // Unticking "active" also clears all four week flags for the day.
                    adapter2.setDayFlags(isChecked, position);
                }
                // The redraw brings each row's checked and enabled states back in line with its
                // WeekConfig.
                WeekOffAdapter.this.notifyDataSetChanged();
            }


        });

        holder.nameView.setText(config.getDayName());

        // Each week listener writes only to the config captured for this row, and none of them
        // changes selectedCount.
        holder.week1Box.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setWeek1(isChecked);

            }
        });
        this.holder.week2Box.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setWeek2(isChecked);
            }
        });
        this.holder.week3Box.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setWeek3(isChecked);
            }
        });
        this.holder.week4Box.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setWeek4(isChecked);
            }
        });

        return convertView;
    }


    /**
     * All five flags of the row's WeekConfig receive the same value.
     */
    private void setDayFlags(boolean isChecked, int position) {
        this.items.get(position).setWeek1(isChecked);
        this.items.get(position).setWeek2(isChecked);
        this.items.get(position).setWeek3(isChecked);
        this.items.get(position).setWeek4(isChecked);
        this.items.get(position).setActiveDayNo(isChecked);
    }

    class WeekOffViewHolder {
        LinearLayout container;
        TextView nameView;
        CheckBox week1Box;
        CheckBox week2Box;
        CheckBox week3Box;
        CheckBox week4Box;
        CheckBox activeBox;


    }
}
