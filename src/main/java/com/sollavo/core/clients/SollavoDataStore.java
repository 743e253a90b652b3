/*
 * Holds the current station info and client features in one object created when the class loads,
 * so getInstance never returns null; both values stay null until set, which MainActivity does
 * before building its views.
 */
package com.sollavo.core.clients;

import com.sollavo.core.models.ClientFeatures;
import com.sollavo.core.models.StationInfo;

public class SollavoDataStore {

    private static final SollavoDataStore instance = new SollavoDataStore();
    private StationInfo mCurrentStationInfo;
    private ClientFeatures mClientFeatures;

    public static SollavoDataStore getInstance() {
        return instance;
    }

    public StationInfo getCurrentStationInfo() {
        return mCurrentStationInfo;
    }

    public void setCurrentStationInfo(StationInfo stationInfo) {
        mCurrentStationInfo = stationInfo;
    }

    public ClientFeatures getClientFeatures() {
        return mClientFeatures;
    }

    public void setClientFeatures(ClientFeatures clientFeatures) {
        mClientFeatures = clientFeatures;
    }
}
