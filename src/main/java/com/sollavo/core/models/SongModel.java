/*
 * Keeps a song's title, artist and image URL fixed from construction, with a like flag that is
 * false until setLiked; a PostModel may carry one, and LikeView toggles it.
 */
package com.sollavo.core.models;

public class SongModel {

    private final String mTitle;
    private final String mArtist;
    private final String mImageUrl;
    private boolean mLiked;

    public SongModel(String title, String artist, String imageUrl) {
        mTitle = title;
        mArtist = artist;
        mImageUrl = imageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getArtist() {
        return mArtist;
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
