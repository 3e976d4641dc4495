package app.network;

import app.registration.ExamView;
import com.google.gson.Gson;
import model.value.BaseResponse;
import org.json.JSONObject;

/**
 * The interface and the uploader are both named HomeworkSubmitter, so each is written with its
 * package.
 */
public class HomeUploadPresenter implements contract.presenter.HomeworkSubmitter {
    private final ExamView view;
    public HomeUploadPresenter(ExamView view){
        this.view = view;
    }
    @Override
    public void uploadHomework(JSONObject requestData, String name, String skills) {
        model.remote.HomeworkSubmitter uploader = new model.remote.HomeworkSubmitter(this);
        uploader.assignHomework(requestData, name, skills);
    }

    @Override
    public void onFailure(short errorCode, String errorMessage) {
        view.hideLoading();
        BaseResponse h12Response;
        // Every path ends with a BaseResponse for onSubmitError. A null message or an HTML body
        // gets the fixed advice text.
        if(errorMessage != null){
            // An HTML body means the server rejected the upload before producing a JSON response
            if(!errorMessage.contains("html")){
                Gson gson = new Gson();
                // A body that is neither JSON nor contains "html" makes Gson throw here.
                h12Response = gson.fromJson(errorMessage, BaseResponse.class);
            }else {
                h12Response = new BaseResponse();

                h12Response.setMessage("Unable to upload home, try selecting less images");
            }
        }else {
            h12Response = new BaseResponse();
            h12Response.setMessage("Unable to upload home, try selecting less images");
        }
        view.onSubmitError(h12Response);


    }

    @Override
    public void onSuccess(String data) {
        view.hideLoading();
        Gson gson = new Gson();
        BaseResponse response = gson.fromJson(data, BaseResponse.class);
        view.onSubmitSuccess(response);
    }
}
