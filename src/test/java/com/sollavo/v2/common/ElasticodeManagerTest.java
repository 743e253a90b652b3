/*
 * Tests ElasticodeManager against the Elasticode class shown here, where a defined trigger opens
 * an AlertDialog titled with its key and one button per action. Each test starts with a fresh
 * activity, freshly initialised preferences and client features holding a non-null key. The
 * listener records each callback in calls. tap is also used by MainActivityTest to press a dialog
 * button by its label.
 */
package com.sollavo.v2.common;

import static com.sollavo.v2.common.ElasticodeManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;
import android.view.View;

import com.sollavo.core.clients.SollavoDataStore;
import com.sollavo.core.models.ClientFeatures;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ElasticodeManagerTest {

    /**
     * Each callback appends one word, so the order of calls shows in a single string; play, stop,
     * then switch gives "play stop switch", with no space after the last word.
     */
    private final StringBuilder calls = new StringBuilder();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceSettings.init(activity);
        // A non-null key, which inertWithoutAnApiKey later replaces to cover a null key and then
        // null features.
        SollavoDataStore.getInstance().setClientFeatures(new ClientFeatures("key"));
    }

    private ElasticodeManager manager() {
        return new ElasticodeManager(activity, new OnElasticodeActionsListener() {
            public void onContinuePlay() { calls.append("play "); }
            public void onContinueStop() { calls.append("stop "); }
            public void onContinueSwitching() { calls.append("switch"); }
        });
    }

    /**
     * Collects views in the latest dialog whose text contains the label, ignoring case, and clicks
     * the first; get(0) throws IndexOutOfBoundsException when nothing matches.
     */
    public static void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void inertWithoutAnApiKey() {
        // The first trigger shows while a key is present; after that, a null key and then null
        // features each make showTrigger return false.
        assertTrue(manager().showTrigger(FIRST_TIME_KEY));
        SollavoDataStore.getInstance().setClientFeatures(new ClientFeatures(null));
        assertFalse(manager().showTrigger(LONG_PLAY_KEY));
        SollavoDataStore.getInstance().setClientFeatures(null);
        assertFalse(manager().showTrigger(PLAYLIST_KEY));
    }

    @Test
    public void showsEachTriggerOnce() {
        assertTrue(manager().showTrigger(LONG_PLAY_KEY));
        // This call runs on a new manager, so the expected false means the done state outlasts the
        // manager instance.
        assertFalse(manager().showTrigger(LONG_PLAY_KEY));
    }

    @Test
    public void threeTriggersWhoseActionsReachTheListener() {
        ElasticodeManager manager = manager();
        String[] keys = {FIRST_TIME_KEY, LONG_PLAY_KEY, PLAYLIST_KEY};
        String[] actions = {"Start playing", "Stop playing", "Switch to playlist"};
        for (int i = 0; i < 3; i++) {
            // Each dialog must carry its key as its title, and tapping its button must close it
            // before the next trigger opens.
            manager.showTrigger(keys[i]);
            assertEquals(keys[i], shadowOf(getLatestAlertDialog()).getTitle());
            tap(actions[i]);
            assertFalse(getLatestAlertDialog().isShowing());
        }
        assertEquals("play stop switch", calls.toString());
    }

    @Test
    public void errorsAreLogged() {
        // The session does not define this key, so no dialog is expected; the manager is expected
        // to log the error under its own tag with an "Error: " prefix.
        manager().showTrigger("unknown");
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("ElasticodeManager").get(0).msg.startsWith("Error: "));
    }
}
