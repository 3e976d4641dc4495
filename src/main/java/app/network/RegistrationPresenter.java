/*
 * Loads student registration codes and generates or changes codes for a ClassView through
 * RegistrationCodeRepository. Student lists arrive as a JSON array that is parsed into StudentInfo
 * objects. Code actions carry their UniqueCodeAction back, so the view knows which action a reply
 * belongs to.
 */
package app.network;

import android.util.Log;
import app.registration.ClassView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.List;
import model.remote.RegistrationCodeRepository;
import model.value.BaseResponse;
import model.value.StudentInfo;
import model.value.UniqueCodeAction;

public class RegistrationPresenter implements contract.presenter.RegistrationRequester {
    private final ClassView view;

    public RegistrationPresenter(ClassView view){

        this.view = view;


    }
    @Override
    public void showProgress() {
        view.onDialogDismissed();

    }

    @Override
    public void onCodeError(short errorCode, String errorMessage) {

        view.hideLoading();
        view.onStudentListError();
    }

    @Override
    public void onCode(String data) {
        view.hideLoading();
        // Null data only hides loading; the student list is not updated.
        if(data != null){
            // A TypeToken is needed because, under erasure, a class literal cannot express the
            // StudentInfo element type of the list.
            Type type = new TypeToken<List<StudentInfo>>(){}.getType();
            Gson gson = new Gson();

            List<StudentInfo> students = gson.fromJson(data, type);
            view.showStudents(students);

        }


    }




    @Override
    public void loadRegistrations(int schoolId, int device, int page) {
        RegistrationCodeRepository remote = new RegistrationCodeRepository(this);
        remote.loadCodes(schoolId, device, page);
    }

    @Override
    public void saveRegistration(UniqueCodeAction action, StudentInfo student) {
        Gson gson = new Gson();
        String json = gson.toJson(student);
        // The serialised student is logged at error level before being sent.
        Log.e("Json For Registration", json);
        RegistrationCodeRepository remote = new RegistrationCodeRepository(this);
        remote.generateCode(action, json);
    }

    @Override
    public void onGenerateCodeError(UniqueCodeAction action, Short statusCode, String data) {
        view.hideLoading();
        Gson gson = new Gson();
        // With null data the view only sees loading hidden; no error text is shown.
        if(data != null){
            BaseResponse h12Response = gson.fromJson(data, BaseResponse.class);
            view.showActionError(action, h12Response.getMessage());
        }

    }

    @Override
    public void onCodeGenerated(UniqueCodeAction action, String data) {
        view.hideLoading();
        Gson gson = new Gson();
        if(data != null){
            BaseResponse h12Response = gson.fromJson(data, BaseResponse.class);
            view.onActionResult(action, h12Response);
        }

    }
}
