/*
 * Shows an image button that toggles the liked flag of whichever model it holds, a show or a song,
 * never both, because each setter clears the other. refresh derives the icon and the visibility
 * from that model after every change, including construction, where neither model is set, so the
 * view starts GONE.
 */
package com.sollavo.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bralevio.v2.rc.R;
import com.sollavo.core.models.ShowModel;
import com.sollavo.core.models.SongModel;

/** The like button of a show or a song, hidden with neither (a post without a song) */
public class LikeView extends ImageView implements View.OnClickListener {

    private ShowModel mShow;
    private SongModel mSong;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        refresh();
    }

    public void setShow(ShowModel show) {
        mShow = show;
        mSong = null;
        refresh();
    }

    public void setSong(SongModel song) {
        mShow = null;
        mSong = song;
        refresh();
    }

    @Override
    public void onClick(View v) {
        // A click with no model changes nothing and only refreshes.
        if (mShow != null) mShow.setLiked(!mShow.isLiked());
        else if (mSong != null) mSong.setLiked(!mSong.isLiked());
        refresh();
    }

    private void refresh() {
        // With no model, liked is false, so the unliked icon is set even while the view is hidden.
        boolean liked = mShow != null ? mShow.isLiked() : mSong != null && mSong.isLiked();
        setVisibility(mShow == null && mSong == null ? GONE : VISIBLE);
        setImageResource(liked ? R.drawable.ic_liked : R.drawable.ic_like);
    }
}
