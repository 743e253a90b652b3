/*
 * Starts the app: it prepares shared preferences and data-store values, shows a hero view for the
 * show described by the launching intent, then offers the first-time trigger. The settings and
 * both SollavoDataStore setters run before the hero and the manager are created, the same setup
 * the HeroView and ElasticodeManager tests perform before building those objects.
 */
package com.sollavo.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bralevio.v2.rc.R;
import com.sollavo.core.clients.SollavoDataStore;
import com.sollavo.core.models.ClientFeatures;
import com.sollavo.core.models.ShowModel;
import com.sollavo.core.models.StationInfo;
import com.sollavo.v2.common.ElasticodeManager;
import com.sollavo.v2.common.PreferenceSettings;
import com.sollavo.v2.view.HeroView;

public class MainActivity extends Activity implements ElasticodeManager.OnElasticodeActionsListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceSettings.init(this);
        SollavoDataStore.getInstance().setCurrentStationInfo(new StationInfo(R.drawable.station_logo));
        SollavoDataStore.getInstance().setClientFeatures(new ClientFeatures(getString(R.string.elasticode_api_key)));
        Intent intent = getIntent();
        HeroView hero = new HeroView(this);
        // Extras that are absent come back as null; the test launches with only a name, so
        // description and image URL are null here.
        hero.setShow(new ShowModel(intent.getStringExtra("name"), intent.getStringExtra("description"), intent.getStringExtra("image_url")));
        setContentView(hero);
        // The manager is not kept in a field; MainActivityTest expects the trigger only on the
        // first launch, not on later ones.
        new ElasticodeManager(this, this).showTrigger(ElasticodeManager.FIRST_TIME_KEY);
    }

    /**
     * Each callback only shows a short toast naming the action; MainActivityTest checks the "Stop
     * playing" toast after tapping that button.
     */
    @Override
    public void onContinuePlay() {
        Toast.makeText(this, "Start playing", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onContinueStop() {
        Toast.makeText(this, "Stop playing", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onContinueSwitching() {
        Toast.makeText(this, "Switch to playlist", Toast.LENGTH_SHORT).show();
    }
}
