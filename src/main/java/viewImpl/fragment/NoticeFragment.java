/*
 * Shows the notice list for the signed-in user or, for user type 3, for the child selected in the
 * SP_SELECTED_CHILD preferences. CalendarPresenter loads notices on each resume, and on refresh
 * when the selected child changes. Results come back through showNotices, which builds a new
 * NoticeAdapter each time. Deleting is local first: a confirmed notice is removed from the shown
 * list and then deleted on the server through the same presenter. User type 1 also gets a button
 * that opens SendNoticeActivity with this fragment's arguments.
 */
package viewImpl.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

import java.util.List;

import app.network.CalendarPresenter;

import contract.data.Presenter;

import model.CommonUtils;

import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.NoticeItem;
import model.value.NoticeResponse;
import model.value.ProgressDialogFragment;
import model.value.UserSession;

import app.registration.HolidayView;
import app.registration.RefreshView;

import viewImpl.activity.MyApplication;
import viewImpl.activity.SendNoticeActivity;
import viewImpl.adapter.EndlessRecyclerViewScrollListener;
import viewImpl.adapter.NoticeAdapter;

public class NoticeFragment extends Fragment implements HolidayView, RefreshView {
    @BindView(R.id.fab_send_notice)
    FloatingActionButton fabSendNotice;
    @BindView(R.id.iv_empty_notice)
    ImageView ivEmptyNotice;
    @BindView(R.id.prb_notice)
    ProgressBar prbNotice;
    @BindView(R.id.rec_notice)
    RecyclerView recNotice;
    @BindView(R.id.rl_notice_fragment)
    RelativeLayout rlNoticeFragment;
    @BindView(R.id.tv_notice_student_name)
    TextView tvNoticeStudentName;
    /**
     * The list last returned by the server. refresh clears it so the previous child's notices
     * leave the screen before the new ones load.
     */
    private List<NoticeItem> notices;
    private LinearLayoutManager layoutManager;
    private DeviceInfo networkHelper;
    private Presenter noticePresenter;
    private NoticeAdapter noticeAdapter;
    /**
     * The reg id whose notices are loaded. It stays 0 when no login data was passed, and refresh
     * compares it with the preference value.
     */
    private int selectedRegId;
    private Context context;

    private SharedPreferences prefs;
    private ProgressDialogFragment loadingHelper;
    /**
     * Guards the one-time setup in onCreateView, so the presenter, network helper and user
     * settings are kept when the fragment's view is recreated.
     */
    private boolean initialized = false;
    private View rootView;

    /**
     * Kept so the send-notice button can pass the same login bundle on to SendNoticeActivity.
     */
    private Bundle arguments;

    @Override
    @SuppressLint("RestrictedApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound again on every call, so the bound fields always point at
        // the current view.
        rootView = inflater.inflate(R.layout.fragment_notice, null);
        ButterKnife.bind(this, rootView);
        // Setup runs only on the first view creation of this instance. Later view creations
        // reuse the fields set at that time.
        if (!initialized) {
            initialized = true;
            context = getActivity().getApplicationContext();
            networkHelper = new DeviceInfo(context);
            loadingHelper = new ProgressDialogFragment();

            ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar();

            MyApplication.getInstance().trackScreen("Notice View");
            prefs = getActivity().getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.title_notice));
            }
            arguments = getArguments();
            // getArguments() must be non-null. If there is no FacultyData under
            // BUNDLE_LOGIN_RESPONSE, the user-based setup is skipped and selectedRegId stays 0.
            FacultyData facultyData = (FacultyData) arguments.getSerializable("BUNDLE_LOGIN_RESPONSE");

            if (facultyData != null) {
                UserSession userSession = facultyData.getUserInfo();
                // user type 3 works on the child selected in preferences
                if (userSession.getUaType() == 3) {
                    // The id and name fall back to 0 and an empty name when no child was saved.
                    selectedRegId = prefs.getInt("SP_SEL_REG_ID", 0);
                    tvNoticeStudentName.setVisibility(View.VISIBLE);
                    tvNoticeStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
                } else {
                    selectedRegId = userSession.getRegId();
                    tvNoticeStudentName.setVisibility(View.GONE);
                }
                // Only user type 1 sees the send-notice button.
                if (userSession.getUaType() == 1){
                    fabSendNotice.setVisibility(View.VISIBLE);
                }else {
                    fabSendNotice.setVisibility(View.GONE);
                }
            }

            noticePresenter = new CalendarPresenter(this);
        }
        // A new layout manager and scroll listener are attached on every call, because the
        // RecyclerView is a new one each time.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recNotice.setLayoutManager(layoutManager);

        setupPagination();

        fabSendNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), SendNoticeActivity.class);
                intent.putExtras(arguments);
                startActivity(intent);

            }
        });

        return rootView;
    }

    @Override
    public void refresh() {
        // Reloads only when the child saved in preferences differs from the one shown. For
        // example, with 12 shown and 15 saved, the list is cleared and notices for 15 are loaded;
        // with 12 saved, nothing happens. The new id is stored even when offline, so a later
        // refresh sees no change and the reload waits for the next onResume.
        if (selectedRegId != prefs.getInt("SP_SEL_REG_ID", 0)) {
            selectedRegId = prefs.getInt("SP_SEL_REG_ID", 0);
            tvNoticeStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
            if (networkHelper.isNetworkConnected()) {
                if (notices != null) {
                    notices.clear();
                    noticeAdapter.notifyDataSetChanged();
                }
                noticePresenter.loadNotices(selectedRegId, "0", "0");
            } else {
                CommonUtils.showSnackbar(rlNoticeFragment, getString(R.string.error_internet), -1);
            }
        }
    }


    /**
     * For request 101, shows a toast when the first permission in the result was granted but
     * WRITE_EXTERNAL_STORAGE is still not held. Any other request code, or a denial, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(context, getString(R.string.error_storage_permission_denied),
                                Toast.LENGTH_LONG).show();
                    }
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, including the first, so coming back from SendNoticeActivity
        // fetches the list from the server again.
        if (networkHelper.isNetworkConnected()) {
            noticePresenter.loadNotices(selectedRegId, "0", "0");
        } else {
            CommonUtils.showSnackbar(rlNoticeFragment, getString(R.string.error_internet), -1);
        }
    }

    /**
     * notices takes the server list even when it is null, and with no list the RecyclerView is
     * hidden and the empty image shown. The adapter wraps that same list object, so a removal in
     * the delete dialog changes notices too.
     */
    @Override
    public void showNotices(NoticeResponse response) {
        if (response != null) {
            notices = response.getNoticeList();
        }
        if (response != null && response.getNoticeList() != null) {
            ivEmptyNotice.setVisibility(View.GONE);
            noticeAdapter = new NoticeAdapter(response.getNoticeList(), getActivity(), new NoticeAdapter.NoticeClickListener() {
                @Override
                public void onNoticeSelected(NoticeItem notice) {
                    androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                    alert.setTitle(getString(R.string.title_delete_confirmation));
                    alert.setMessage(getString(R.string.message_do_you_want_to_delete_notice));
                    alert.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The notice leaves the screen before the server call and stays
                            // removed when offline, where only a snackbar is shown. The delete
                            // sends the transaction id with "4".
                            response.getNoticeList().remove(notice);
                            noticeAdapter.notifyDataSetChanged();
                            if (networkHelper.isNetworkConnected()) {
                                noticePresenter.deleteNotice(notice.getNoticeTransactionId(), "4");
                            } else {
                                CommonUtils.showSnackbar(rlNoticeFragment, getString(R.string.error_internet), -1);
                            }
                            // Removing the last notice shows the empty image.
                            if (response.getNoticeList().size() == 0) {
                                ivEmptyNotice.setVisibility(View.VISIBLE);
                            }
                        }
                    }).setNegativeButton("No", null);
                    androidx.appcompat.app.AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            });
            recNotice.setVisibility(View.VISIBLE);
            recNotice.setAdapter(noticeAdapter);
        } else {
            recNotice.setVisibility(View.GONE);
            ivEmptyNotice.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    /**
     * Attaches a load-more listener to the current RecyclerView. On each load-more event it only
     * checks connectivity and shows the offline snackbar when there is none.
     */
    public void setupPagination() {
        recNotice.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(short page) {
                if (!networkHelper.isNetworkConnected()) {
                    CommonUtils.showSnackbar(rlNoticeFragment, getString(R.string.error_internet), -1);
                }
            }
        });
    }
}
