package model.remote;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;

import java.io.File;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import model.ApiClientFactory;
import model.ApiService;
import model.callback.QuizCallback;
import model.value.BaseResponse;
import model.value.Message2;
import presenter.UploadView;

/**
 * Sends a Message2 with an optional file and reports to the UploadView as text plus an HTTP status
 * code.
 */
public class UploadRemote implements QuizCallback {

    private UploadView callback;

    public UploadRemote(UploadView callback){
        this.callback=callback;
    }

    @Override
    public void onQuiz(Message2 message) {
        // Loading is shown here, before the request is built, because this path has no onStart
        // hook.
        callback.showLoading();
        LinkedHashMap<String,String> headers=new LinkedHashMap<>();
        // The whole message is serialized into the "message" header. Only the sender id and the
        // attachments go in the body parts.
        headers.put("message",new d.b.b.e_2().r(message));
        List<i.c0.c_2> attachments = new ArrayList<>();
        File storedFile = message.getFile();

        // Without a file the attachment list stays empty and the request is still sent.
        if (storedFile != null) {
            // hh is the 12-hour field and there is no AM/PM marker, so the part name repeats for
            // uploads made twelve hours apart at the same clock time.
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyhhmmss");
            String currentDateandTime = sdf.format(new Date());
            i.g0 requestFile =
                    i.g0.c(i.b0.g("multipart/form-data"), storedFile);
            i.c0.c_2 meePartFile =
                    i.c0.c_2.b("my_file[" + currentDateandTime + "]", storedFile.getName(), requestFile);
            attachments.add(meePartFile);
            String save= currentDateandTime +storedFile.getName();
        }


        i.g0 fromUser =
                i.g0.d(
                        i.c0.f, String.valueOf(message.getFromId()));
        ApiService apiService = ApiClientFactory.createClient(headers).b(ApiService.class);
        p.d_2<BaseResponse> call = apiService.sendBroadcast(fromUser,attachments);
        call.K(new p.f_2<BaseResponse>() {
            @Override
            public void a(p.d_2<BaseResponse> call, p.u<BaseResponse> response) {
                try {
                    if (response.e()) {
                        String  success=new d.b.b.e_2().r(response.a());
                        callback.showSuccess(success);
                    } else {
                        // This branch always reports HTTP_BAD_REQUEST, whatever status the server
                        // sent, with the parsed error body as text.
                        String errorBody = new d.b.b.e_2().r(ErrorResponses.parseErrorBody(response));
                        callback.showError(HTTP_BAD_REQUEST,errorBody);
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply becomes a 500 with empty text.
                    callback.showError(HttpURLConnection.HTTP_INTERNAL_ERROR,"");
                    e.printStackTrace();
                }
            }

            @Override
            public void b(p.d_2<BaseResponse> call, Throwable t) {
                callback.showError(HttpURLConnection.HTTP_INTERNAL_ERROR,"");
            }
        });
    }
}
