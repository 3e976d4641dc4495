/*
 * Sends the login credentials as a POST through HttpRequestTask and passes each stage of the
 * request to the LoginView given to the constructor.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.TextCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.LoginView;

public class LoginRemote implements TextCallback {
    LoginView callback;

    public LoginRemote(LoginView callback){
        this.callback=callback;
    }


    @Override
    public void login(String userId, String token) {
        ServiceUrl serviceUrl=new ServiceUrl();
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        // userId goes under "username" and token under "password", in that order in the
        // LinkedHashMap.
        params.put("username",userId);
        params.put("password",token);
        new HttpRequestTask(serviceUrl.getAuthUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
               callback.showLoading();
            }

            @Override
            public void onFailure(short code, String response) {
                callback.showError(code,response);
            }

            @Override
            public void onSuccess(String response) {
                // Only JsonSyntaxException and IllegalStateException from showResult are printed
                // and swallowed; any other exception the view throws propagates out of onSuccess.
                try {
                    callback.showResult(response);
                }catch (com.google.gson.JsonSyntaxException | IllegalStateException error){
                    error.printStackTrace();
                }

            }
        }).execute();
    }
}
