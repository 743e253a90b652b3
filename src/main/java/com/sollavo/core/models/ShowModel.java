/*
 * Keeps a show's name, description and image URL fixed from construction, plus a like flag that
 * starts false and that LikeView flips on each tap.
 */
package com.sollavo.core.models;

public class ShowModel {

    private final String mName;
    private final String mDescription;
    private final String mImageUrl;
    private boolean mLiked;

    public ShowModel(String name, String description, String imageUrl) {
        mName = name;
        mDescription = description;
        mImageUrl = imageUrl;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public boolean isLiked() {
        return mLiked;
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
    }
}
