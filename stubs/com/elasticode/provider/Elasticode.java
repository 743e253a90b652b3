// Elasticode SDK and service stand-in: a defined app trigger shows as a plain dialog titled
// with its key, one button per added action.
package com.elasticode.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elasticode.model.ElasticodeAction;
import com.elasticode.model.ElasticodeSessionParams;
import com.elasticode.provider.callback.ElasticodeResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class Elasticode extends Observable {

    private final List<ElasticodeAction> actions = new ArrayList<>();
    private Activity activity;
    private ElasticodeSessionParams params;
    private AlertDialog shown;

    public static Elasticode getInstance(Activity activity, String apiKey, Observer observer) {
        Elasticode elasticode = new Elasticode();
        elasticode.activity = activity;
        elasticode.addObserver(observer);
        return elasticode;
    }

    public void setSessionParams(ElasticodeSessionParams params) {
        this.params = params;
    }

    public void addActions(ElasticodeAction... newActions) {
        Collections.addAll(actions, newActions);
    }

    public void ready() {
        tell(new ElasticodeResponse(ElasticodeResponse.Type.SESSION_STARTED, null));
    }

    public void showAppTrigger(String key) {
        if (params == null || !params.data.contains(key)) {
            tell(new ElasticodeResponse(null, "App trigger not defined: " + key));
            return;
        }
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (ElasticodeAction action : actions) {
            Button button = new Button(activity);
            button.setText(action.name);
            button.setOnClickListener(action.listener);
            buttons.addView(button);
        }
        shown = new AlertDialog.Builder(activity).setTitle(key).setView(buttons).show();
    }

    public void endAppTriggerWithCompletion(boolean completed) {
        if (shown != null) shown.dismiss();
    }

    private void tell(ElasticodeResponse response) {
        setChanged();
        notifyObservers(response);
    }
}
