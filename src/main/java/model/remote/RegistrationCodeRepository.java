/*
 * Fetches the registration codes for a school, class and division, and asks the server to generate
 * a code, both as POSTs through HttpRequestTask that report to a RegistrationCodePresenter. Each
 * request builds a fresh ServiceUrl and a string map of its inputs. generateCode carries its
 * UniqueCodeAction into both callbacks, so the presenter learns which action succeeded or failed.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.TripleObjCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import model.value.UniqueCodeAction;
import presenter.view.RegistrationCodePresenter;

public class RegistrationCodeRepository implements TripleObjCallback {
    private final RegistrationCodePresenter view;
    public RegistrationCodeRepository(RegistrationCodePresenter view) {
        this.view = view;
    }


    @Override
    public void loadCodes(int schoolId, int classId, int divisionId) {
        String url = new ServiceUrl().getCodeUrl();
        LinkedHashMap<String, String> headers=new LinkedHashMap<>();
        // The integer ids become decimal strings under the short keys school, class and div; zero
        // or negative ids are passed on unchecked.
        headers.put("school",Integer.toString(schoolId));
        headers.put("class",Integer.toString(classId));
        headers.put("div",Integer.toString(divisionId));
        new HttpRequestTask(url, headers, null, "POST", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.showProgress();
            }
            @Override
            public void onFailure(short status, String error) {
               view.onCodeError(status,error);
            }
            @Override
            public void onSuccess(String result) {
               view.onCode(result);
            }
        }).execute();
    }

    @Override
    public void generateCode(UniqueCodeAction uniqueCodeAction, String jsonBody) {
        String url = new ServiceUrl().getGenerateCodeUrl();
        LinkedHashMap<String, String> stringHeader = new LinkedHashMap<>();
        // The action's numeric code is sent, not the action itself: a getCode() of 3 puts "3"
        // under type.
        stringHeader.put("type", Integer.toString(uniqueCodeAction.getCode()));
        // jsonBody goes into the map as one string under info and is neither parsed nor checked
        // here.
        stringHeader.put("info", jsonBody);
        new HttpRequestTask(url, stringHeader, null, "POST", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short status, String error) {
                // The anonymous callback captures uniqueCodeAction, so both the error and the
                // success handler can tell the presenter which action they belong to.
                view.onGenerateCodeError(uniqueCodeAction,status,error);
            }

            @Override
            public void onSuccess(String result) {
                view.onCodeGenerated(uniqueCodeAction,result);
            }
        }).execute();
    }
}
