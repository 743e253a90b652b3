/*
 * Launches MainActivity under Robolectric and follows the first run end to end: the intent's name
 * appears as the hero title, the first-time trigger dialog opens, its Stop button reaches the
 * activity's toast, and a second launch brings up no new trigger.
 */
package com.sollavo.v2;

import static com.sollavo.v2.common.ElasticodeManagerTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bralevio.v2.rc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Activity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("name", "Show");
        // setup drives the activity through create, start, resume and visible, so onCreate has run
        // before any view is read.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheShowAndTheFirstTimeTriggerOnce() {
        assertEquals("Show", ((TextView) launch().findViewById(R.id.hero_title)).getText().toString());
        assertEquals("firstime", shadowOf(getLatestAlertDialog()).getTitle());
        tap("Stop playing");
        assertEquals("Stop playing", ShadowToast.getTextOfLatestToast());
        // Had a new dialog opened, it would be the latest and showing; finding the old one
        // dismissed checks that the trigger appears only once.
        launch();
        assertFalse(getLatestAlertDialog().isShowing());
    }
}
