/*
 * Immutable post shown by the hero: title, subtitle, image URL, an optional image ratio and an
 * optional song.
 */
package com.sollavo.core.models;

public class PostModel {

    private final String mTitle;
    private final String mSubtitle;
    private final String mImageUrl;
    /**
     * Boxed so that null can stand for "no ratio given".
     */
    private final Double mImageRatio;
    private final SongModel mSong;

    public PostModel(String title, String subtitle, String imageUrl, Double imageRatio, SongModel song) {
        mTitle = title;
        mSubtitle = subtitle;
        mImageUrl = imageUrl;
        mImageRatio = imageRatio;
        mSong = song;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * A null ratio yields the caller's fallback: getImageRatio(16 / 9.0) on a post built with null
     * returns about 1.78, while one built with 2.0 returns 2.0.
     */
    public double getImageRatio(double fallback) {
        return mImageRatio != null ? mImageRatio : fallback;
    }

    public SongModel getSong() {
        return mSong;
    }
}
