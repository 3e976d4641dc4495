/*
 * Reads and writes master configuration entries through HttpRequestTask for a MasterPresenter, and
 * implements both PointTextCallback and MasterDataSource. loadConfig posts an option id, and
 * configure posts an id with a new value. Both show progress first and both send their raw reply
 * to onMasterResult, so the presenter handles read and write results through one method.
 */
package model.remote;

import android.util.Log;

import java.util.LinkedHashMap;

import model.callback.PointTextCallback;
import model.source.MasterDataSource;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import ui.presenter.MasterPresenter;

public class MasterRemoteSource implements PointTextCallback, MasterDataSource  {

    private MasterPresenter view;

    public MasterRemoteSource(MasterPresenter view) {
        this.view = view;
    }

    @Override
    public void loadConfig(int lastSelectedOptionId) {

        ServiceUrl configUrl = new ServiceUrl();
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        // The int becomes a plain decimal string, so option 12 is posted as id=12.
        params.put("id", Integer.toString(lastSelectedOptionId));

        new HttpRequestTask(configUrl.getConfigUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short responseCode, String errorMessage) {
                view.onError(responseCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                view.onMasterResult(result);
            }
        }).execute();

    }

    @Override
    public void configure(int id, String value) {
        ServiceUrl configUrl = new ServiceUrl();
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("id",  Integer.toString(id));
        params.put("value", value);

        // This logs at error level on every call. String concatenation turns a null value into the
        // text null followed by a space.
        Log.e("Master Value", value+" ");

        // Same id field as loadConfig plus value, posted to the V2 configure URL instead.
        new HttpRequestTask(configUrl.getConfigureV2Url(), params, null, "POST", new HttpRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short responseCode, String errorMessage) {
                view.onError(responseCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                // This uses the same handler as loadConfig, with no try block, so exceptions from
                // onMasterResult leave the callback.
                view.onMasterResult(result);
            }
        }).execute();
    }

}
