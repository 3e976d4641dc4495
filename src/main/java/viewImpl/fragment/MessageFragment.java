/*
 * Runs a one-to-one chat screen as an activity. onCreate reads the signed-in user (a Gson-encoded
 * UserSession), the recipient id and the recipient name from the launch extras, binds the views
 * and asks ResultPresenter for the conversation, which comes back through onMessagesLoaded. Typed
 * text, gallery images and camera photos all end in the same send path: a can-send check, the
 * sending flag, buildMessage into pendingMessage, then ResultPresenter.loadResults. A successful
 * send appends pendingMessage in onMessageSent, and any other response clears the flag in
 * showResponse. Messages from other users arrive through a broadcast receiver registered in
 * onResume and are appended through the adapter.
 */
package viewImpl.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import app.network.ResultPresenter;

import app.registration.ResultView;

import model.CommonUtils;
import model.FileUtil;

import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.ImageSource;
import model.value.MessageData;
import model.value.Message2;
import model.value.Notification;
import model.value.ProgressDialogFragment;
import model.value.UserSession;

import viewImpl.adapter.MessageAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements ResultView so ResultPresenter can report loaded messages, send results and errors
 * back to this screen, and acts as the click listener for the three bound buttons.
 */
public class MessageFragment extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener, ResultView {
    @BindView(R.id.cl_chat)
    ConstraintLayout clChat;
    @BindView(R.id.edt_message)
    EditText etMessage;
    @BindView(R.id.img_attachment)
    ImageView imgAttachment;
    @BindView(R.id.img_cap_image)
    ImageView imgCapImage;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The extras fall back to 0 and the empty string, and either one blocks both send checks. A
     * toId of 0 also blocks fetching.
     */
    private int toId;
    private String toName;
    private DeviceInfo networkHelper;
    private ProgressDialogFragment loadingHelper;
    private UserSession user;
    private MessageAdapter adapter;
    private List<Message2> messages;
    /**
     * Set to true when a send request starts and cleared only when onMessageSent or showResponse
     * reports back. Each send path checks it, so only one message is in flight and pendingMessage
     * is not overwritten before its result arrives.
     */
    private boolean sending = false;
    /**
     * The message of the request in flight. onMessageSent appends this exact object to the list,
     * so it must be set before loadResults is called.
     */
    private Message2 pendingMessage;
    /**
     * imagePath is where captureImage asks the camera to write its photo, and onActivityResult
     * reads it back. sendImage overwrites filePath with the path of the file actually sent.
     */
    private String imagePath ,imageFileName, filePath;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private final int CAMERA_REQUEST_CODE = 100,GALLERY_REQUEST_CODE=200;

    private BroadcastReceiver receiver;
    /**
     * Holds the most recent notification read by the receiver. Only a message whose sender is not
     * the current user is added to the list.
     */
    private Notification incomingMessage;



    /**
     * Loads the whole conversation between the user's reg id and toId. With no network, no user or
     * no recipient it only shows a snackbar and requests nothing.
     */
    private void fetchMessages() {
        if (canFetchMessages()) {

            new ResultPresenter(this).refreshResults(user.getRegId(), toId);
        }
    }

    /**
     * Sender details come from the user session, the recipient from the extras and the time from
     * currentTimestamp. The text box contents are included even when file is set, so an image
     * carries whatever caption is typed. A null file gives a text-only message, and the message
     * type is always 1.
     */
    private Message2 buildMessage(File file) {
        Message2 message = new Message2();
        message.setToId(toId);
        message.setFromId(user.getRegId());
        message.setToUserName(toName);
        message.setDateTime(currentTimestamp());
            message.setFile(file);
        // user type 3 sends under the student's name
        message.setFromName(user.getUaType() == 3 ? user.getStudentName() : user.getUsersName());
        message.setMessageType(1);
        message.setMessageText(etMessage.getText().toString());
        return message;
    }

    /**
     * The checks run in order, and the first failure picks the snackbar text. An empty box reports
     * the write-a-message hint before connectivity is checked, so an empty message with no network
     * shows only that hint.
     */
    private boolean canSendText() {
        int messageRes;
        ConstraintLayout clChat;
        if (etMessage.getText().toString().isEmpty()){
            clChat = this.clChat;
            messageRes = R.string.message_write_message;
        } else if (!networkHelper.isNetworkConnected()){
            clChat = this.clChat;
            messageRes = R.string.error_no_internet;
        } else if (toName.equals("") || toId == 0 || user == null){
            clChat = this.clChat;
            messageRes = R.string.error_some_thing_went_wrong;
        } else {
            return true;
        }
        CommonUtils.showSnackbar(clChat, getString(messageRes), -1);
        return false;
    }

    /**
     * Same checks as canSendText without the empty-text test, so an image may go out with an empty
     * caption. The error goes through Snackbar.make directly.
     */
    private boolean canSendAttachment() {
        int messageRes;
        ConstraintLayout clChat;
        if (!networkHelper.isNetworkConnected()){
            clChat = this.clChat;
            messageRes = R.string.error_no_internet;
        } else if (toName.equals("") || toId == 0 || user == null){
            clChat = this.clChat;
            messageRes = R.string.error_some_thing_went_wrong;
        } else {
            return true;
        }
        Snackbar.make(clChat, getString(messageRes), -1).show();
        return false;
    }

    /**
     * Unlike the send checks, this one ignores toName, so a missing name alone does not stop the
     * conversation from loading.
     */
    private boolean canFetchMessages() {
        int messageRes;
        ConstraintLayout clChat;
        if (!networkHelper.isNetworkConnected()){
            clChat = this.clChat;
            messageRes = R.string.error_no_internet;
        } else if (user == null || toId == 0){
            clChat = this.clChat;
            messageRes = R.string.error_some_thing_went_wrong;
        } else {
            return true;
        }
        CommonUtils.showSnackbar(clChat, getString(messageRes), -1);
        return false;
    }

    /**
     * Called with the path of the saved camera photo. The file is rebuilt from that path and sent
     * through the same guarded path as text. If a send is already in flight, the photo is dropped
     * without a message.
     */
    private void sendImage(String filePath, final String photoUri) {
        this.filePath=filePath;
        File f = new File(filePath);
        if (canSendAttachment() && !sending) {
            sending = true;
            pendingMessage = buildMessage(f);
            new ResultPresenter(this).loadResults(pendingMessage);
        }
    }

    /**
     * ACTION_GET_CONTENT wrapped in a chooser; the picked content URI comes back in
     * onActivityResult under GALLERY_REQUEST_CODE.
     */
    private void openGallery() {
        Intent intent=new Intent();
        // Sets the type as image/*. This ensures only components of type image are selected
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"),GALLERY_REQUEST_CODE);
    }

    /**
     * On success the pending message is shown locally instead of reloading the conversation. When
     * the initial load found no messages, messages and adapter are still null, so both are created
     * here around this first message.
     */
    @Override
    public void onMessageSent(BaseResponse response) {
        if (messages != null) {
            messages.add(pendingMessage);
            adapter.notifyDataSetChanged();
        } else {
            messages = new ArrayList<>();
            messages.add(pendingMessage);
            adapter = new MessageAdapter(messages, this, user.getRegId());
            lvMessage.setAdapter(adapter);
        }
        // Clearing the box only on success keeps the typed text in place after a failed send.
        etMessage.setText("");
        sending = false;
    }

    /**
     * Releases the sending flag so the user can try again, and shows the server's message if there
     * is one. pendingMessage is left as is and is replaced by the next send.
     */
    @Override
    public void showResponse(BaseResponse response) {
        sending = false;
        if (response != null) {
            CommonUtils.showSnackbar(clChat, response.getMessage(), -1);
        }
    }

    /**
     * Prepares a camera capture into the public Downloads directory, naming the file from the
     * current time with the pattern yyyyMMdd_HHmmss plus .jpg. The path is stored in imagePath and
     * filePath before the intent starts, because the camera result carries no path back.
     */
    public void captureImage(){
        try {
            File imagesFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+ Environment.DIRECTORY_DOWNLOADS);
            imagesFolder.mkdirs();
            imagesFolder.mkdirs();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            imageFileName = sdf.format(new Date())+".jpg";
            File image = new File(imagesFolder.toString(), imageFileName);
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+ Environment.DIRECTORY_DOWNLOADS+"/"+imageFileName;
            imagePath = image.getAbsolutePath();
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
            // Putting EXTRA_OUTPUT a second time replaces the file URI set just above. The camera
            // therefore receives the FileProvider content URI, whose authority is the package name
            // plus ".fileprovider", and the flag grants read access on it.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".fileprovider",image));
            takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current local time as month/day/year on a 12-hour clock with an AM/PM marker;
     * for example, 14:05:09 becomes 02:05:09 PM in the time part. The value is also printed to
     * standard output.
     */
    public String currentTimestamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
        Calendar calendar = Calendar.getInstance();
        String timeStamp = dateFormat.format(calendar.getTime());
        System.out.println("Today is: " + timeStamp);
        return timeStamp;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Replaces the list with the server's conversation and a new adapter. A null or empty result
     * shows the generic error and leaves messages and adapter unchanged, which means null on the
     * first load; the send callback and the receiver handle that null case.
     */
    @Override
    public void onMessagesLoaded(MessageData messageData) {
        if (messageData != null && messageData.getMessageDetail() != null && messageData.getMessageDetail().size() > 0) {
            messages = messageData.getMessageDetail();
            adapter = new MessageAdapter(messages, this, user.getRegId());
            lvMessage.setAdapter(adapter);
        } else {
            CommonUtils.showSnackbar(clChat, getString(R.string.error_some_thing_went_wrong), -1);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE ) {
            if ( Activity.RESULT_OK == resultCode) {
                // The bitmap is scaled and saved first, and sendImage runs only from the callback
                // with the path it reports.
                CommonUtils.saveScaledBitmap(ImageSource.CAMERA, imagePath, (filePath, photoUri) -> {
                    sendImage(filePath, photoUri);
                });
            }
        }else if(requestCode == GALLERY_REQUEST_CODE){
            // If copying the URI throws, an error is shown and nothing is sent.
            File file = null;
            if (Activity.RESULT_OK == resultCode) {
                // data is read only for a RESULT_OK result. getFileFromUri turns the picked
                // content URI into a File, so it can be sent the same way as a camera photo.
                Uri uri = data.getData ();
                try {
                    file = FileUtil.getFileFromUri(MessageFragment.this, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonUtils.showSnackbar(clChat, getString(R.string.error_some_thing_went_wrong), -1);
                    return;
                }
                // Same guarded send as the text and camera paths; a gallery pick made while a send
                // is in flight is dropped.
                if (canSendAttachment() && !sending) {
                sending = true;
                pendingMessage = buildMessage( file );
                new ResultPresenter(this).loadResults(pendingMessage);
                }
            }

        }
    }

    @Override
    public void onClick(View view) {

        // Dispatches by view id: the attachment icon opens the gallery, the camera icon starts a
        // capture, and the send icon sends the typed text with no file.
        switch (view.getId()) {
            case R.id.img_attachment:
                openGallery();
                break;
            case R.id.img_cap_image:
                    captureImage();
                break;
            case R.id.iv_send:
                if (canSendText() && !sending) {
                    sending = true;
                    pendingMessage = buildMessage(null);
                    new ResultPresenter(this).loadResults(pendingMessage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_message);
        ButterKnife.bind(this);

        networkHelper = new DeviceInfo(this);
        loadingHelper = new ProgressDialogFragment();

        // getExtras() must be non-null, so the activity must be started with extras. Missing keys
        // fall back to "" and 0, which the can-send and can-fetch checks then reject.
        String userJson = getIntent().getExtras().getString("UserInfo", "");
        toId = getIntent().getExtras().getInt("toId", 0);
        toName = getIntent().getExtras().getString("toName", "");

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(toName);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // An empty UserInfo leaves user null, so every fetch and send check fails from then on.
        if (userJson != null && !userJson.equals("")) {
            user = new com.google.gson.Gson().fromJson(userJson, UserSession.class);
        }

        ivSend.setOnClickListener(this);
        imgCapImage.setOnClickListener(this);
        imgAttachment.setOnClickListener(this);
        // Runs last because the check reads networkHelper, user and toId, which are all set above.
        fetchMessages();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(receiver);
        }catch (Exception e){
            // receiver may not be registered
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home){ finish();}
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregisters the receiver from the previous resume before creating a new one, so at most
        // one is registered at a time.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("MESSAGE", "onReceive: message recive ");
                    incomingMessage = (Notification) intent.getSerializableExtra("message");
                    // Skips messages whose sender is the current user; the user's own sends are
                    // added in onMessageSent.
                    if (user != null && incomingMessage != null && incomingMessage.getMessageData()!=null && incomingMessage.getMessageData().getFromId() != user.getRegId()) {
                        // As in onMessageSent, a conversation that was empty at load has no list
                        // and no adapter yet.
                        if (adapter == null) {
                            messages = new ArrayList<>();
                            adapter = new MessageAdapter(messages, MessageFragment.this, user.getRegId());
                            lvMessage.setAdapter(adapter);
                        }
                        adapter.addMessage(incomingMessage.getMessageData());
                }
            }
        };
        // On Android 13 and later the receiver is registered as not exported. On older versions it
        // requires a permission named after the package, so a broadcast is delivered only if its
        // sender holds that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(Intent.ACTION_SEND), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(Intent.ACTION_SEND), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
