/*
 * Reads and writes lecture notes through Retrofit for the LectureNotesPresenter.
 * loadLectureDetails sends three form-encoded text parts and delivers a LectureListResponse.
 * createLectureEvent puts the note's fields into the map used to build the client, uploads its
 * non-null files as multipart parts and delivers the saved BaseResponse. Both methods call onStart
 * before enqueueing and send error responses and transport failures to the same onFailure.
 */
package model.remote;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import presenter.LectureNotesPresenter;
import model.ApiService;
import model.ApiClientFactory;
import model.callback.RecordCallback;
import model.value.BaseResponse;
import model.value.LectureDetail;
import model.value.LectureListResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LectureSource implements RecordCallback
{
    /**
     * Package-private and not final, so code in model.remote can reassign it after construction.
     */
    LectureNotesPresenter listener;

    public LectureSource(LectureNotesPresenter listener)
    {
        this.listener = listener;
    }

    /**
     * baseUrl, flag and optional become the dateBody, classIDBody and userIDBody parts, which are
     * passed to getLectureDetails in that order.
     */
    @Override
    public void loadLectureDetails(String idno, String baseUrl, String flag, String optional)
    {
        MediaType FormMediaType = MultipartBody.FORM;
        RequestBody.create(FormMediaType, idno);
        RequestBody dateBody = RequestBody.create(FormMediaType, baseUrl);
        RequestBody classIDBody = RequestBody.create(FormMediaType, flag);
        RequestBody userIDBody = RequestBody.create(FormMediaType, optional);
        new MultipartBody.Builder().setType(FormMediaType);

        listener.onStart();
        // createClient receives null here, while createLectureEvent passes it a map of fields.
        ApiService lectureApi = ApiClientFactory.createClient(null).create(ApiService.class);
        Call<LectureListResponse> lectureDetailCall = lectureApi.getLectureDetails(dateBody, classIDBody, userIDBody);
        lectureDetailCall.enqueue(new Callback<LectureListResponse>()
        {
            @Override
            public void onResponse(Call<LectureListResponse> call, Response<LectureListResponse> response)
            {
                // There is no try block here, so an exception thrown by onLectureList or while
                // parsing the error body is not turned into an onFailure.
                if(response.isSuccessful())
                {
                    listener.onLectureList(response.body());
                }
                else
                {
                    listener.onFailure(ErrorResponses.parseErrorBody(response));
                }
            }

            @Override
            public void onFailure(Call<LectureListResponse> call, Throwable t)
            {
                listener.onFailure(ErrorResponses.unableToProcessError());
            }
        });
    }

    @Override
    public void createLectureEvent(LectureDetail note)
    {
        List<MultipartBody.Part> filesPart = new ArrayList<>();
        String imgData = "";
        // note.getFile() must not be null. Null entries are skipped but keep their index, so with
        // files [a, null, c] the keys end in 0 and 2.
        for(int i = 0; i < note.getFile().size(); i++)
        {
            File file = note.getFile().get(i);
            if(file != null)
            {
                // Each part is keyed "my_file[timestamp + index]", and the same key prefixes its
                // name in imgData. For timestamp T and files a.jpg and b.png, imgData ends as
                // "T0a.jpg;T1b.png".
                String fileName = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date()) + i;
                RequestBody submitFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part imageBody = MultipartBody.Part.createFormData("my_file[" + fileName + "]", file.getName(), submitFile);
                filesPart.add(imageBody);
                imgData = imgData + fileName + file.getName() + ";";
            }
        }

        // When every file was null the string stays empty, the trim is skipped, and the file field
        // below is not added.
        if(!imgData.equals(""))
        {
            imgData = imgData.substring(0, imgData.length() - 1);
        }

        Map<String, String> queryMap = new LinkedHashMap<>();
        queryMap.put("UserId", note.getIdno());
        // Boolean flags are sent as the strings "true" or "false", and IsActive is always "true"
        // for a created event.
        queryMap.put("IsClassTaken", String.valueOf(note.isClassAttend()));
        queryMap.put("Topic", note.getTopicCovered());
        queryMap.put("Description", note.getDescription());
        queryMap.put("TimeLine", note.getTimeline());
        queryMap.put("IsSendNotification", String.valueOf(note.isPushNotiSend()));
        queryMap.put("StandardId", note.getClassId());
        queryMap.put("SubjectId", note.getSubId());
        queryMap.put("IsActive", "true");
        queryMap.put("LectureDetailId", note.getLectureDetailId());
        queryMap.put("WebLink", note.getWebLink());
        queryMap.put("CurrentDate", note.getDate());
        queryMap.put("ClassNo", note.getClassNo());

        // The check uses filesPart rather than imgData; the two agree because both are filled for
        // the same non-null files.
        if(filesPart.size() > 0)
        {
            queryMap.put("file", imgData);
        }

        MediaType FormMediaType = MultipartBody.FORM;
        RequestBody userIDBody = RequestBody.create(FormMediaType, note.getIdno());
        new MultipartBody.Builder().setType(FormMediaType);

        listener.onStart();
        ApiService lectureApi = ApiClientFactory.createClient(queryMap).create(ApiService.class);
        Call<BaseResponse> lectureDetailCall = lectureApi.createLectureEvent(userIDBody, filesPart);
        lectureDetailCall.enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                if(response.isSuccessful())
                {
                    listener.onSaved(response.body());
                }
                else
                {
                    listener.onFailure(ErrorResponses.parseErrorBody(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                listener.onFailure(ErrorResponses.unableToProcessError());
            }
        });
    }
}
