/*
 * Wraps the Elasticode SDK so an activity can show one-time prompts whose buttons report back
 * through a listener. The constructor sets up the SDK only when the client features supply an API
 * key. It then defines three trigger keys on one shared session params object, registers three
 * actions, passes the params to the SDK and marks it ready, in that order. showTrigger checks a
 * per-key flag in PreferenceSettings, and once a key's flag is set it no longer shows that key.
 * SDK responses are only logged, and only when they carry an error.
 */
package com.sollavo.v2.common;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.elasticode.model.ElasticodeAction;
import com.elasticode.model.ElasticodeSessionParams;
import com.elasticode.provider.Elasticode;
import com.elasticode.provider.callback.ElasticodeResponse;
import com.elasticode.view.ElasticodeOnClickListener;
import com.sollavo.core.clients.SollavoDataStore;

import java.util.Observable;
import java.util.Observer;

public class ElasticodeManager {

    public static final String FIRST_TIME_KEY = "firstime";
    public static final String LONG_PLAY_KEY = "longplay";
    public static final String PLAYLIST_KEY = "playlist";
    private static final String TAG = "ElasticodeManager";
    private Activity _activity;
    private Elasticode elasticode;

    /**
     * True only when the constructor found an API key; when false, the SDK and other fields stay
     * unset and showTrigger returns false without touching them.
     */
    boolean isSuccessfull = false;
    OnElasticodeActionsListener listener;

    /**
     * One object shared by every trigger, created lazily by the first configureNewTrigger call.
     */
    ElasticodeSessionParams params;


    // Callbacks for the actions offered by the Elasticode triggers
    public interface OnElasticodeActionsListener {
        void onContinuePlay();
        void onContinueStop();
        void onContinueSwitching();
    }

    private ElasticodeManager instance;

    public ElasticodeManager(Activity activity, OnElasticodeActionsListener listener){
        // Both the client features and their API key must be present, otherwise nothing is created
        // and the manager does nothing.
        if (SollavoDataStore.getInstance().getClientFeatures() != null && SollavoDataStore.getInstance().getClientFeatures().getElasticodeApiKey() != null) {
            // The observer is handed over at initialization, so SDK responses arrive in
            // getElasticodeObserver's update.
            elasticode = Elasticode.getInstance(activity, SollavoDataStore.getInstance().getClientFeatures().getElasticodeApiKey(), getElasticodeObserver());
            _activity = activity;
            this.listener = listener;
            // Must run after elasticode and _activity are assigned, because building the params
            // uses _activity and registering actions uses elasticode.
            defineAppTriggers();
            isSuccessfull = true;
        } else isSuccessfull = false;
    }

    private Observer getElasticodeObserver() {
        return new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                // Anything other than an ElasticodeResponse is ignored, and a SESSION_STARTED
                // response without an error leads to no action.
                if (data instanceof ElasticodeResponse) {
                    ElasticodeResponse response = (ElasticodeResponse) data;
                    if (response.getError() != null){
                        Log.d(TAG, "Error: "+response.getError());
                    } else {
                        switch (response.getType()) {
                            case SESSION_STARTED:
                                break;
                        }
                    }
                }
            }
        };
    }

    private void setActionListener(){
        // Each action ends the current trigger with completion true before calling its matching
        // listener method.
        ElasticodeAction playAction = new ElasticodeAction("Start playing", new ElasticodeOnClickListener(){
            @Override
            public void onClick(View v)
            {
                super.onClick(v);
                elasticode.endAppTriggerWithCompletion(true);
                listener.onContinuePlay();
                Log.e("PlayerBaseActivity", "Start playing action called");
            }
        });

        ElasticodeAction stopAction = new ElasticodeAction("Stop playing", new ElasticodeOnClickListener(){
            @Override
            public void onClick(View v)
            {
                super.onClick(v);
                elasticode.endAppTriggerWithCompletion(true);
                listener.onContinueStop();
                Log.e("PlayerBaseActivity", "Stop playing action called");
            }
        });

        ElasticodeAction toPlaylistSwitchAction = new ElasticodeAction("Switch to playlist", new ElasticodeOnClickListener(){
            @Override
            public void onClick(View v)
            {
                super.onClick(v);
                elasticode.endAppTriggerWithCompletion(true);
                listener.onContinueSwitching();
                Log.e("PlayerBaseActivity", "Switch to playlist action called");
            }
        });
        // All three actions are registered in one call.
        elasticode.addActions(playAction, stopAction, toPlaylistSwitchAction);
    }


    //Here you must define unique key for each new trigger that you need.
    private void defineAppTriggers(){
        //Following code you must put after Elasticode initialization and observer settings
        configureNewTrigger(FIRST_TIME_KEY);//first time user
        configureNewTrigger(LONG_PLAY_KEY);//long play
        configureNewTrigger(PLAYLIST_KEY);//ready to switch
        // Keys are defined before apply, so setSessionParams receives all three, and ready comes
        // last.
        setActionListener();
        apply();
        setReady();
    }

    /**
     * Makes the one params object that every trigger is defined on, and that apply() passes.
     */
    private ElasticodeSessionParams createNewSessionParams(){
        params = new ElasticodeSessionParams(false, _activity);
        return  params;
    }

    public void configureNewTrigger(String key){
        // The first call builds the shared params, and later keys are added to that same object.
        if (params == null) createNewSessionParams();
        params.data.defineAppTrigger(key);
    }

    private void apply(){
        elasticode.setSessionParams(params);
    }

    /**
     * Returns true only when the prompt was requested now. For example, the first call with
     * "longplay" shows it and returns true, and a second call returns false because the flag is
     * set; every call returns false if setup failed.
     */
    public boolean showTrigger(String key){
        boolean result = true;
        if(isSuccessfull){
            boolean isTriggered = PreferenceSettings.getInstance().getIsActionDone(key);
            if(!isTriggered) {
                elasticode.showAppTrigger(key);
                // The flag is set as soon as the show is requested, whether or not the user then
                // picks an action.
                PreferenceSettings.getInstance().setActionDone(key, true);
            }
            else result = false;
        }
        else result = false;
        return result;
    }

    public void setReady() {
        elasticode.ready();
    }
}
