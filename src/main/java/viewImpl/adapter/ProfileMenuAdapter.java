/*
 * Shows profile menu entries as icon cards and routes each tap by the entry's label text. "Change
 * Password" starts ChangePasswordFragment through an Intent carrying the current AppState, "Share
 * App" opens a share chooser, and any other label opens StudentInfoDetailActivity with the entry's
 * data and label. Labels are compared exactly, so an entry whose label differs in any way falls
 * through to the detail screen.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.AppState;
import model.value.ResultWrapper;

import viewImpl.activity.StudentInfoDetailActivity;
import viewImpl.fragment.ChangePasswordFragment;

public class ProfileMenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {

    private final List<ResultWrapper> menuItems;
    private final Context context;

    public ProfileMenuAdapter(Context context, List<ResultWrapper> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }


    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_menu_list, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return menuItems == null ? 0 : menuItems.size();
    }


    @Override
    public void onBindViewHolder(MenuItemViewHolder viewHolder, int position) {
        final ResultWrapper item = menuItems.get(position);

        // getCode() is used as a drawable resource id, so each entry must carry a valid drawable
        // id.
        viewHolder.iconView.setImageResource(item.getCode());
        viewHolder.titleView.setText(item.getLabel());
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bundle is built on every tap but only added to the change-password intent.
                bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", AppState.current);
                if (item.getLabel().equals("Change Password")) {
                    Intent intent = new Intent(context, ChangePasswordFragment.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getLabel().equals("Share App")) {
                    shareApp();
                } else {
                    // The detail screen gets the entry's data under "student_info" and its label
                    // as the screen title.
                    Intent intent = new Intent(context, StudentInfoDetailActivity.class);
                    intent.putExtra("student_info", item.getData());
                    intent.putExtra("title", item.getLabel());
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Sends plain text through ACTION_SEND wrapped in a chooser, so the user picks the receiving
     * app each time instead of a saved default.
     */
    private void shareApp() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "Check out the App: \n\nSample Portal: \n https://play.google.com/store/apps/details?id=com.example.portal");
        share.setType("text/plain");
        Intent chooser = Intent.createChooser(share, "Share App");
        context.startActivity(chooser);
    }
}
