/*
 * Drives the launched PlayXylophone activity under Robolectric. Each test starts the app through
 * StartApp.launch and measures Do's key in window coordinates. It then dispatches synthetic
 * touches at fractional key widths and checks SoundPool playbacks, key and note drawables, media
 * player states and menu results. The main looper only runs delayed work when a test advances it
 * with idle(), so timed behaviour is checked to the millisecond. The PausingSoundPool shadow
 * supplies the autoPause and release counts for the harmonica timeout and teardown checks.
 */
package com.elvotix.ksilofon;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

/**
 * What the user does on PlayXylophone as the launcher starts it, then the touch and menu rules
 * underneath.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayXylophoneTest.PausingSoundPool.class)
public class PlayXylophoneTest {

    /** Counts SoundPool.autoPause and release, which Robolectric's own shadow does not record. */
    @Implements(SoundPool.class)
    public static class PausingSoundPool extends ShadowSoundPool {
        /**
         * The counts are static, so they carry over between tests; start() zeroes both after
         * launch and the first idle, so only calls made by a test's own steps are counted.
         */
        static int autoPauses, releases;

        @Implementation
        protected void autoPause() {
            autoPauses++;
        }

        @Implementation
        protected void release() {
            releases++;
        }
    }

    /**
     * Raw sample ids by note: index 0 is note 1 (Do) and index 7 is note 8 (Doo); plays()
     * subtracts one from the note number to index this array.
     */
    private static final int[] XYLOPHONE = {R.raw.xylophone_1, R.raw.xylophone_2, R.raw.xylophone_3,
            R.raw.xylophone_4, R.raw.xylophone_5, R.raw.xylophone_6, R.raw.xylophone_7, R.raw.xylophone_8};

    private ActivityController<? extends Activity> controller;
    private PlayXylophone activity;
    private ShadowSoundPool pool;
    /**
     * Window x of Do's left edge, the width all keys share (checked in startShowsTheScreen), and
     * the y of the keys' vertical middle; touch() builds every coordinate from these three values.
     */
    private int left, keyWidth, keyY;

    @Before
    public void start() throws Exception {
        controller = StartApp.launch();
        activity = (PlayXylophone) controller.get();
        idle(100); // the upper four samples load 100 ms later
        pool = shadowOf(activity.sp);
        // Reset after launch and the 100 ms idle, so that any pause or release during start-up is
        // not counted against a test.
        PausingSoundPool.autoPauses = PausingSoundPool.releases = 0;
        int[] at = new int[2];
        // Window coordinates are used because touch() dispatches to the decor view, which receives
        // events in window coordinates.
        activity.resimDo.getLocationInWindow(at);
        left = at[0];
        keyWidth = activity.resimDo.getWidth();
        keyY = at[1] + activity.resimDo.getHeight() / 2;
    }

    private void idle(long millis) {
        // Advances the main looper's clock and runs every task due by then, so handler callbacks
        // posted with a delay run only through this call.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A touch on the window at {@code keys} key widths right of Do's left edge. */
    private void touch(int action, double keys) {
        // For keys = 2.5 the x is left + 2.5 × keyWidth, the middle of the third key (Mi, note 3);
        // downTime, eventTime and metaState are all 0.
        MotionEvent event = MotionEvent.obtain(0, 0, action, (float) (left + keys * keyWidth), keyY, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        // The event is returned to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    private int plays(int note) {
        // Counts pool plays of the note's raw sample; note must be between 1 and 8, because 0 or 9
        // indexes outside XYLOPHONE and throws.
        return pool.getResourcePlaybacks(XYLOPHONE[note - 1]).size();
    }

    private static int background(View view) {
        // Gives the drawable resource id the background was inflated from, so the tests can
        // compare it against R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int picture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheScreen() {
        ImageView[] keys = {activity.resimDo, activity.resimRe, activity.resimMi, activity.resimFa,
                activity.resimSol, activity.resimLa, activity.resimSi, activity.resimDoo};
        int[] idle = {R.drawable.button_do1, R.drawable.button_re1, R.drawable.button_mi1, R.drawable.button_fa1,
                R.drawable.button_sol1, R.drawable.button_la1, R.drawable.button_si1, R.drawable.button_doo1};
        // Keys must tile the row from left to right with no gap: each key's left equals the
        // previous key's right, starting at 0, and the last right must equal the container's
        // width.
        int edge = 0;
        for (int i = 0; i < keys.length; i++) {
            assertEquals(edge, keys[i].getLeft());
            assertEquals(keyWidth, keys[i].getWidth());
            assertEquals(idle[i], background(keys[i]));
            edge = keys[i].getRight();
        }
        assertEquals(activity.xylophoneRly.getWidth(), edge);
        assertEquals(R.drawable.arkaplan3, background(activity.anaLayout));
        assertEquals(R.drawable.theme_blue, background(activity.xylophoneRly));
        assertEquals(1f, activity.resimPiano.getAlpha(), 0);
        assertEquals(0.5f, activity.resimPianika.getAlpha(), 0);
        assertEquals(View.GONE, activity.resimNote1.getVisibility());
        assertEquals(View.GONE, activity.resimNote2.getVisibility());
        assertEquals(View.GONE, activity.resimNote3.getVisibility());
        assertTrue(activity.resimBack.isShown());
        assertEquals(4, ((BackGround) activity.findViewById(R.id.background_activity)).getChildCount());
        assertEquals(4, ((Thema) activity.findViewById(R.id.thema_activity)).getChildCount());
        TextView banner = activity.findViewById(R.id.adView);
        assertTrue(banner.isShown());
        assertEquals("Ad", banner.getText().toString()); // the request was handed to the banner
    }

    @Test
    public void pressPlaysTheNoteAndReleaseRestoresTheKey() {
        // 2.5 key widths lands in the middle of Mi, note 3.
        touch(MotionEvent.ACTION_DOWN, 2.5);
        assertEquals(1, plays(3));
        assertEquals(R.drawable.button_mi2, background(activity.resimMi));
        assertEquals(View.VISIBLE, activity.resimNote1.getVisibility());
        assertEquals(R.drawable.resim_nota_3, picture(activity.resimNote1));
        assertTrue(activity.resimNote1.getAnimation() != null);
        // The floating note must be hidden within 1000 ms of the press, so the activity schedules
        // its hide on the main looper.
        idle(1000);
        assertEquals(View.GONE, activity.resimNote1.getVisibility());

        touch(MotionEvent.ACTION_UP, 2.5);
        assertEquals(R.drawable.button_mi1, background(activity.resimMi));

        // A second press on the same key shows a different note picture than the first one did, so
        // the picture changes from press to press.
        touch(MotionEvent.ACTION_DOWN, 2.5);
        assertEquals(R.drawable.resim_nota_14, picture(activity.resimNote1));
    }

    @Test
    public void slideSoundsEachKeyOnceAndNothingPastTheLast() {
        // Starts in Do's middle and moves one key at a time. Each of the eight keys must sound
        // exactly once, and the move to 8.5, past Doo, must neither replay Doo nor play anything
        // else.
        touch(MotionEvent.ACTION_DOWN, 0.5);
        for (int key = 1; key < 8; key++) {
            touch(MotionEvent.ACTION_MOVE, key + 0.5);
        }
        touch(MotionEvent.ACTION_MOVE, 8.5);
        for (int note = 1; note <= 8; note++) {
            assertEquals(1, plays(note));
        }
        assertEquals(R.drawable.button_doo2, background(activity.resimDoo));
    }

    @Test
    public void harmonicaPlaysThroughTheMediaPlayersUntilTheXylophoneComesBack() {
        // The 100 ms idle lets any delayed work from the instrument click run before the alpha
        // checks.
        activity.resimPianika.performClick();
        idle(100);
        assertEquals(0.5f, activity.resimPiano.getAlpha(), 0);
        assertEquals(1f, activity.resimPianika.getAlpha(), 0);
        touch(MotionEvent.ACTION_DOWN, 4.5);
        assertTrue(activity.mpSound5.isPlaying());
        // In harmonica mode the note goes through mpSound5 and not the pool, so the pool count for
        // note 5 stays 0.
        assertEquals(0, plays(5));
        touch(MotionEvent.ACTION_UP, 4.5);

        activity.resimPiano.performClick();
        idle(100);
        assertEquals(1f, activity.resimPiano.getAlpha(), 0);
        assertEquals(0.5f, activity.resimPianika.getAlpha(), 0);
        touch(MotionEvent.ACTION_DOWN, 4.5);
        // Back in xylophone mode, the same key sounds through the pool again.
        assertEquals(1, plays(5));
    }

    @Test
    public void backgroundMenuSetsTheScreenBackground() {
        BackGround menu = activity.findViewById(R.id.background_activity);
        // Position 2 selects arkaplan2 and starts the mpSes1 click sound; position 0 brings back
        // arkaplan3, the start background.
        menu.getChildAt(2).performClick();
        assertEquals(R.drawable.arkaplan2, background(activity.anaLayout));
        assertTrue(activity.mpSes1.isPlaying());
        menu.getChildAt(0).performClick();
        assertEquals(R.drawable.arkaplan3, background(activity.anaLayout));
    }

    @Test
    public void themeMenuSetsTheXylophoneArea() {
        Thema menu = activity.findViewById(R.id.thema_activity);
        // Theme position 3 is purple, and position 1 brings back blue, the start theme.
        menu.getChildAt(3).performClick();
        assertEquals(R.drawable.theme_purple, background(activity.xylophoneRly));
        assertTrue(activity.mpSes1.isPlaying());
        menu.getChildAt(1).performClick();
        assertEquals(R.drawable.theme_blue, background(activity.xylophoneRly));
    }

    @Test
    public void backPlaysTheTouchSoundAndClosesAndTheScreenFreesItsSounds() {
        activity.resimBack.performClick();
        assertTrue(activity.mpSoundBg.isPlaying());
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle after finish(); afterwards every media player must be in
        // END and the pool must have been released exactly once.
        controller.pause().stop().destroy();
        for (MediaPlayer player : new MediaPlayer[]{activity.mpSes1, activity.mpSoundBg, activity.mpSound1,
                activity.mpSound2, activity.mpSound3, activity.mpSound4, activity.mpSound5, activity.mpSound6,
                activity.mpSound7, activity.mpSound8}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        assertEquals(1, PausingSoundPool.releases);
    }

    // The touch and menu rules.

    @Test
    public void faTurnsTheFingerIntoKeysOnBothSidesAndNothingPastDoo() {
        // Press in Fa (3.5), then move: 2.9 is Mi, 4.0 is Fa's right edge, 4.1 is Sol, 0.5 is Do,
        // and 8.1 is right of Doo, where nothing plays.
        touch(MotionEvent.ACTION_DOWN, 3.5);
        assertEquals(1, plays(4));
        touch(MotionEvent.ACTION_MOVE, 2.9);
        assertEquals(1, plays(3));
        touch(MotionEvent.ACTION_MOVE, 4.0); // Fa's right edge is still Fa
        assertEquals(2, plays(4));
        touch(MotionEvent.ACTION_MOVE, 4.1);
        assertEquals(1, plays(5));
        touch(MotionEvent.ACTION_MOVE, 0.5);
        assertEquals(1, plays(1));
        touch(MotionEvent.ACTION_MOVE, 8.1);
        assertEquals(0, plays(8));
    }

    @Test
    public void moveInsideTheNoteJustPlayedIsSilentUntilANeighbourRearmsIt() {
        // The press at 4.2 and the move to 4.8 both fall in Sol, which sounds once. After moving
        // to La at 5.5, returning to Sol plays it a second time.
        touch(MotionEvent.ACTION_DOWN, 4.2);
        touch(MotionEvent.ACTION_MOVE, 4.8);
        assertEquals(1, plays(5));
        touch(MotionEvent.ACTION_MOVE, 5.5);
        assertEquals(1, plays(6));
        touch(MotionEvent.ACTION_MOVE, 4.5);
        assertEquals(2, plays(5));
    }

    @Test
    public void harmonicaReleasePausesThePoolTwoSecondsLater() {
        activity.resimPianika.performClick();
        // In harmonica mode, a press and release on Do must not trigger autoPause at 1999 ms, but
        // must trigger exactly one at 2000 ms.
        touch(MotionEvent.ACTION_DOWN, 0.5);
        touch(MotionEvent.ACTION_UP, 0.5);
        idle(1999);
        assertEquals(0, PausingSoundPool.autoPauses);
        idle(1);
        assertEquals(1, PausingSoundPool.autoPauses);
    }

    @Test
    public void menuPositionsOutsideZeroToThreeChangeNothing() {
        // Calls the activity's two menu callbacks directly with out-of-range positions 4 and -1;
        // the backgrounds stay at their start values and the click sound does not start.
        activity.itemClick(4);
        activity.itemsClick(-1);
        assertEquals(R.drawable.arkaplan3, background(activity.anaLayout));
        assertEquals(R.drawable.theme_blue, background(activity.xylophoneRly));
        assertFalse(activity.mpSes1.isPlaying());
    }
}
