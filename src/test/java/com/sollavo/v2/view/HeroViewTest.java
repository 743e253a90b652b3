/*
 * Exercises HeroView under Robolectric: title and subtitle handling, the like button, image
 * loading with its fall back to the station logo, the blurred background, ratio sizing, RTL
 * gravity and show-info visibility. setUp stores station info before building the view. Image
 * tests load a bundled drawable through an android.resource URL, then wait in loaded until the
 * image leaves CENTER_INSIDE.
 */
package com.sollavo.v2.view;

import static android.view.View.MeasureSpec.*;
import static android.widget.ImageView.ScaleType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.bralevio.v2.rc.R;
import com.sollavo.core.clients.SollavoDataStore;
import com.sollavo.core.models.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HeroViewTest {

    /**
     * A local resource URL, so loads need no network; the setShow test expects the decoded bitmap
     * to be 48 pixels wide.
     */
    private final String url = "android.resource://com.bralevio.v2.rc/" + R.drawable.ic_liked;
    private HeroView hero;
    private RatioImageView image;

    @Before
    public void setUp() {
        SollavoDataStore.getInstance().setCurrentStationInfo(new StationInfo(R.drawable.station_logo));
        hero = new HeroView(Robolectric.buildActivity(Activity.class).setup().get());
        image = hero.getImageView();
    }

    /** Waits for Picasso's callback, after each test too: a batch due at its clock would stall the next */
    @After
    public void loaded() throws InterruptedException {
        // At most 1000 rounds of 10 ms of real sleep plus 100 ms of looper time, about 10 s of
        // wall time; the loop stops once the scale type leaves CENTER_INSIDE.
        for (int i = 0; i < 1000 && image.getScaleType() == CENTER_INSIDE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private int imageHeight() {
        // Measures at exactly 320 by 400, so a ratio-driven height is 320 divided by the ratio,
        // while a fixed height stays 400.
        image.measure(makeMeasureSpec(320, EXACTLY), makeMeasureSpec(400, EXACTLY));
        return image.getMeasuredHeight();
    }

    private String texts() {
        TextView subtitle = hero.findViewById(R.id.hero_subtitle);
        // Joins title and subtitle with |, writing null for a subtitle that is not VISIBLE, e.g.
        // "Show|About" or "|null".
        return ((TextView) hero.findViewById(R.id.hero_title)).getText() + "|" + (subtitle.getVisibility() == View.VISIBLE ? subtitle.getText() : null);
    }

    private LikeView like() {
        return hero.findViewById(R.id.hero_like_view);
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void setShow() throws Exception {
        ShowModel show = new ShowModel("Show", "About", url);
        hero.setShow(show);
        like().performClick();
        assertEquals("Show|About", texts());
        loaded();
        assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertTrue(show.isLiked() && !hero.getIsSongHero());
    }

    @Test
    public void setSong() {
        SongModel song = new SongModel("Song", "Artist", url);
        hero.setSong(song);
        like().performClick();
        assertEquals("Song|Artist", texts());
        // A song hero is expected to show the station logo in the image view, not the song's image
        // URL.
        assertEquals(R.drawable.station_logo, resId(image.getDrawable()));
        assertTrue(song.isLiked() && hero.getIsSongHero());
    }

    @Test
    public void setPostSizesTheRatioImage() {
        // Ratio 2.0 gives 320 / 2.0 = 160, and a song keeps the like button visible; a null ratio
        // gives 180, the 16:9 height, and without a song the like button is hidden.
        hero.setPost(new PostModel("Post", "Sub", url, 2.0, new SongModel("Song", "Artist", url)));
        assertEquals("Post|Sub", texts());
        assertEquals(160, imageHeight());
        assertEquals(View.VISIBLE, like().getVisibility());
        hero.setPost(new PostModel("Post", "Sub", url, null, null));
        assertEquals(180, imageHeight());
        assertEquals(View.GONE, like().getVisibility());
    }

    @Test
    public void emptySubtitleHides() {
        // The empty string and null both hide the subtitle; the title was never set, so it shows
        // as empty.
        hero.setSubtitle("");
        assertEquals("|null", texts());
        hero.setSubtitle("Sub");
        assertEquals("|Sub", texts());
        hero.setSubtitle(null);
        assertEquals("|null", texts());
    }

    @Test
    public void setTitleIcon() {
        hero.setTitleIcon(R.drawable.ic_like);
        TextView title = hero.findViewById(R.id.hero_title);
        // Index 2 of the compound drawables is the right-hand one; the subtitle's right padding is
        // expected to match the title's, so both texts end at the same edge.
        assertEquals(R.drawable.ic_like, resId(title.getCompoundDrawables()[2]));
        assertEquals(title.getCompoundPaddingRight(), hero.findViewById(R.id.hero_subtitle).getPaddingRight());
    }

    @Test
    public void setImageLoadsOnceUnlessItFailed() throws Exception {
        hero.setImage(url);
        loaded();
        // Repeating the URL after a successful load is expected to leave CENTER_CROP with no
        // background; after a failed load, repeating it starts a new attempt, seen as
        // CENTER_INSIDE.
        hero.setImage(url);
        assertEquals(CENTER_CROP, image.getScaleType());
        assertNull(image.getBackground());
        hero.setImage("file:///missing.png");
        loaded();
        assertEquals(R.drawable.station_logo, resId(image.getDrawable()));
        hero.setImage("file:///missing.png");
        assertEquals(CENTER_INSIDE, image.getScaleType());
    }

    @Test
    public void blurBackground() throws Exception {
        hero.setBlurBackground(true);
        hero.setImage(url);
        loaded();
        assertEquals(FIT_CENTER, image.getScaleType());
        Bitmap blurred = ((BitmapDrawable) image.getBackground()).getBitmap();
        // A 16:9 blurred background behind a FIT_CENTER image.
        assertEquals("160x90", blurred.getWidth() + "x" + blurred.getHeight());
    }

    @Test
    public void rtlLayout() {
        Locale locale = Locale.getDefault();
        // The locale is swapped only while a second hero is built, then restored; the first hero,
        // built under the old locale, keeps LEFT gravity.
        Locale.setDefault(new Locale("ar"));
        TextView rtl = new HeroView(hero.getContext()).findViewById(R.id.hero_title);
        Locale.setDefault(locale);
        assertEquals(Gravity.RIGHT, rtl.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.LEFT, ((TextView) hero.findViewById(R.id.hero_title)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void showInfoAndHeroImage() {
        hero.setShowInfoVisibility(false);
        assertEquals(View.GONE, hero.findViewById(R.id.about_show).getVisibility());
        hero.setShowInfoVisibility(true);
        assertEquals(View.VISIBLE, hero.findViewById(R.id.about_show).getVisibility());
        // configureHeroImage is expected to crop the image and stop ratio sizing, so the height
        // stays at the exact 400.
        hero.configureHeroImage();
        assertEquals(CENTER_CROP, image.getScaleType());
        assertEquals(400, imageHeight());
    }

    @Test
    public void likeDrawing() {
        hero.setShow(new ShowModel("Show", "About", url));
        assertEquals(R.drawable.ic_like, resId(like().getDrawable()));
        like().performClick();
        assertEquals(R.drawable.ic_liked, resId(like().getDrawable()));
    }
}
