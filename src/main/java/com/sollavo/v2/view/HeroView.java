/*
 * A frame layout that inflates a left-to-right or right-to-left hero layout and fills it from a
 * show, song or post: a title, an optional subtitle, the like state and a large image loaded
 * through Picasso. setImage starts a load only when the URL differs from the last one. The view is
 * itself the Picasso callback, so onSuccess and onError decide the final scale type. When blurring
 * is enabled before a load finishes, onSuccess blurs a copy of the loaded bitmap and sets it as
 * the image view's background. isSongHero records whether the last bound content was a song.
 */
package com.sollavo.v2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollavo.core.clients.SollavoDataStore;
import com.sollavo.core.models.PostModel;
import com.sollavo.core.models.ShowModel;
import com.sollavo.core.models.SongModel;
import com.sollavo.core.utils.LocaleUtils;
import com.sollavo.core.utils.Logger;
import com.sollavo.v2.utils.ImageUtils;
import com.bralevio.v2.rc.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

/**
 * Hero view showing a title, a subtitle, a like button and a large image
 */
public class HeroView extends FrameLayout implements Callback {

    public static final String HERO_VIEW_TAG = "HeroViewTag";

    LinearLayout aboutShowContainer;

    /**
     * True only after setSong; setShow and setPost reset it to false.
     */
    private boolean isSongHero = false;

    private TextView mTvTitle;
    private TextView mTvSubtitle;
    private RatioImageView mIvImage;
    private LikeView mLikeView;
    /**
     * The last URL passed to setImage, compared there to skip repeat loads; onError clears it.
     */
    private String mImageUrl;
    private ImageUtils mImageUtils;
    /**
     * Read in onSuccess, so it must be set before the image load completes to take effect.
     */
    private boolean mBlurBackground;

    public HeroView(Context context) {
        this(context, null);
    }

    public HeroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        // The layout is chosen from the locale once, at construction.
        int res = LocaleUtils.getInstance().isRtlLocale() ? R.layout.view_hero_rtl : R.layout.view_hero;
        LayoutInflater.from(context).inflate(res, this, true);
        // In the layout editor the children are not looked up, so the fields stay null there.
        if (!isInEditMode()) {
            mTvTitle = findViewById(R.id.hero_title);
            mTvSubtitle = findViewById(R.id.hero_subtitle);
            mLikeView = findViewById(R.id.hero_like_view);
            mIvImage = findViewById(R.id.hero_img);
            aboutShowContainer = findViewById(R.id.about_show);

            mImageUtils = new ImageUtils(context);

            // Gives the view the shared-element transition name "hero".
            ViewCompat.setTransitionName(this, "hero");
        }
    }

    public RatioImageView getImageView(){
        return mIvImage;
    }

    public void setBlurBackground(boolean blur) {
        mBlurBackground = blur;
    }

    public void setShowInfoVisibility(boolean isVisible){
        aboutShowContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Makes the image fill the whole view instead of calculating its own height
     */
    public void configureHeroImage(){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams (
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        mIvImage.setLayoutParams(params);
        // Later image loads change this again: setImage switches to CENTER_INSIDE and the
        // callbacks set the final scale type.
        mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvImage.shouldCalculateHeight(false);
    }

    public void setShow(ShowModel show){
        setTitle(show.getName());
        setSubtitle(show.getDescription());
        setImage(show.getImageUrl());
        isSongHero = false;
        mLikeView.setShow(show);
    }

    public void setSong(SongModel song) {
        setTitle(song.getTitle());
        setSubtitle(song.getArtist());
        setImage(song.getImageUrl());
        isSongHero = true;
        mLikeView.setSong(song);
    }

    public void setPost(PostModel post) {
        setTitle(post.getTitle());
        setSubtitle(post.getSubtitle());
        // When the post gives no ratio, the image defaults to 16:9.
        mIvImage.setImageRatio((float) post.getImageRatio(16f / 9f));
        setImage(post.getImageUrl());
        isSongHero = false;
        // The like button is bound to the post's song, even though isSongHero is set to false.
        mLikeView.setSong(post.getSong());
    }

    public boolean getIsSongHero(){
        return isSongHero;
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitleIcon(int resId) {
        // Puts the icon at the right end of the title and gives the subtitle the same right
        // padding, which includes the icon's width, so both texts end at the same edge.
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        int paddingRight = mTvTitle.getCompoundPaddingRight();
        mTvSubtitle.setPadding(mTvSubtitle.getPaddingLeft(), mTvSubtitle.getPaddingTop(), paddingRight, mTvSubtitle.getPaddingBottom());
    }

    public void setSubtitle(CharSequence subtitle) {
        // A null or empty subtitle hides the view entirely.
        if (!TextUtils.isEmpty(subtitle)) {
            mTvSubtitle.setText(subtitle);
            mTvSubtitle.setVisibility(View.VISIBLE);
        } else {
            mTvSubtitle.setVisibility(View.GONE);
        }
    }

    public void setImage(String url) {
        // Loads when there is no previous URL or the new one differs. Calling setImage("a") twice
        // loads once, but after onError clears the stored URL, "a" loads again.
        if (TextUtils.isEmpty(mImageUrl) || !mImageUrl.equals(url)) {
            // CENTER_INSIDE applies while the placeholder is shown; the callback replaces it.
            mIvImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mImageUrl = url;

            // The placeholder and error image are both the current station's logo. The memory
            // cache is neither read nor written, and the request is tagged with HERO_VIEW_TAG so
            // Picasso can handle hero loads as a group.
            Picasso.with(getContext()).load(url)
                    .placeholder(SollavoDataStore.getInstance().getCurrentStationInfo().getLogoResourceId())
                    .error(SollavoDataStore.getInstance().getCurrentStationInfo().getLogoResourceId())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .tag(HERO_VIEW_TAG)
                    .into(mIvImage, this);
        }
    }

    @Override
    public void onSuccess() {
        if(mBlurBackground) {
            mIvImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            try {
                // The blur works on a copy of the bitmap, leaving the displayed bitmap itself
                // untouched.
                Bitmap bmp = ((BitmapDrawable) mIvImage.getDrawable()).getBitmap();
                if (bmp != null) {
                    Bitmap bmpCopy = bmp.copy(bmp.getConfig(), false);
                    if (bmpCopy != null) {
                        Bitmap blurred = mImageUtils.getBlurredBackground(bmpCopy, 160, 90);
                        // The blurred bitmap is applied only if it exists and has not been
                        // recycled.
                        if (blurred != null && !blurred.isRecycled()) {
                            ImageUtils.setBackground(mIvImage, blurred);
                        }
                    }
                }
            } catch (IllegalStateException stateEx) {
                Logger.logE("ERROR: HeroView.setImage().onSuccess() -> Something happened with bitmap ");
                stateEx.printStackTrace();
                // For each caught failure, the image falls back to CENTER_CROP and is left without
                // a blurred background.
                mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } catch (NullPointerException nullEx) {
                Logger.logE("ERROR: HeroView.setImage().onSuccess() -> Something happened with bitmap ");
                nullEx.printStackTrace();
                mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } catch (OutOfMemoryError outOfMemError) {
                Logger.logE("ERROR: HeroView.setImage().onSuccess() -> Something happened with bitmap ");
                outOfMemError.printStackTrace();
                mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

    }

    @Override
    public void onError() {
        Logger.logE("ERROR: HeroView.setImage().onSuccess() -> Something happened with bitmap ");
        // Clearing the stored URL lets a later setImage with the same URL try again.
        mImageUrl = null;
        mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
