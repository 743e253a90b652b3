/*
 * Holds one drawable resource id for the station logo, fixed at construction.
 */
package com.sollavo.core.models;

public class StationInfo {

    private final int mLogoResourceId;

    public StationInfo(int logoResourceId) {
        mLogoResourceId = logoResourceId;
    }

    public int getLogoResourceId() {
        return mLogoResourceId;
    }
}
