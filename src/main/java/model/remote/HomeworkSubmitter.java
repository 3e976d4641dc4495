/*
 * Uploads a homework assignment as a Retrofit multipart request. The homework JSON goes into the
 * map used to create the client, together with the file names when files are attached, and each
 * file path becomes one multipart part. The reply body is converted back to a JSON string for the
 * HomeworkPresenter, and failures are reported with a short status code and a JSON-encoded error.
 */
package model.remote;

import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listener.request.HomeworkPresenter;
import model.ApiService;
import model.ApiClientFactory;
import model.callback.JsonCallback;
import model.value.BaseResponse;
import model.value.ServiceUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class HomeworkSubmitter implements JsonCallback
{
    private final HomeworkPresenter listener;

    public HomeworkSubmitter(HomeworkPresenter listener)
    {
        this.listener = listener;
    }

    /**
     * paths is a semicolon-separated list of file paths; null or an empty string sends the
     * homework with no file parts and no file entry. names is sent exactly as given.
     */
    @Override
    public void assignHomework(JSONObject mainObject, String paths, String names)
    {
        ServiceUrl url = new ServiceUrl();
        Map<String, String> queryMap = new LinkedHashMap<>();
        queryMap.put("homework", mainObject.toString());

        String imgData = "";
        if(paths != null && !paths.equals(""))
        {
            queryMap.put("file", names);
        }

        List<MultipartBody.Part> filesPart = new ArrayList<>();
        if(paths != null && !paths.equals(""))
        {
            // Splitting "a.jpg;b.jpg" yields two paths, and a trailing semicolon adds no empty
            // element because String.split drops trailing empty strings.
            String[] imageArray = paths.split(";");
            for(int i = 0; i < imageArray.length; i++)
            {
                File file = new File(imageArray[i]);
                // Pattern ddMMyyyyHHmmss always gives 14 digits. Files handled within the same
                // second share it, so the file's index is appended to keep each "my_file[...]" key unique.
                String fileName = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date());

                RequestBody submitFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part imageBody = MultipartBody.Part.createFormData("my_file[" + fileName + "_" + i + "]", file.getName(), submitFile);
                filesPart.add(imageBody);
                imgData = imgData + fileName + file.getName() + ";";
            }
        }

        MediaType FormMediaType = MultipartBody.FORM;
        // This form part holding "1" is passed to assignHomework together with the file parts.
        RequestBody userIDBody = RequestBody.create(FormMediaType, "1");
        new MultipartBody.Builder().setType(FormMediaType);

        ApiService homeworkApi = ApiClientFactory.createClient(queryMap).create(ApiService.class);
        Call<BaseResponse> homework = homeworkApi.assignHomework(userIDBody, filesPart);
        homework.enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                if(response.isSuccessful())
                {
                    listener.onSuccess(new Gson().toJson(response.body()));
                }
                else
                {
                    // A non-2xx reply passes its HTTP status cast to short and the parsed error
                    // body re-encoded as JSON; a transport failure reports 500 instead.
                    listener.onFailure((short)response.code(), new Gson().toJson(ErrorResponses.parseErrorBody(response)));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                listener.onFailure((short)500, new Gson().toJson(ErrorResponses.unableToProcessError()));
            }
        });
    }
}
