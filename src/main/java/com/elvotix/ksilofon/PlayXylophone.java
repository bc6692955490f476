/*
 * Runs a playable eight-bar instrument screen: each bar's touch listener turns the finger's x
 * position into one of eight note zones and calls the matching playSound method, so one finger can
 * slide across the bars and strike each note. The playSound methods share the myNote flags, which
 * stop repeated ACTION_MOVE events inside one zone from striking again and re-arm the neighbouring
 * notes; they also swap the bar images and animate a note picture. The music field picks the sound
 * source: 0 plays the per-note MediaPlayers, any other value plays SoundPool samples that setMusic
 * loads into sp. onCreate must call deklarasi before action, because the listeners and setMusic
 * use the views and the pool that deklarasi creates, and the two menu views call back into
 * itemClick and itemsClick to change backgrounds.
 */
package com.elvotix.ksilofon;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PlayXylophone extends AppCompatActivity implements Thema.OnMenuItemClickListener, BackGround.OnMenuItemClickListener {

    MediaPlayer mpSes1;
    /**
     * One player per note, numbered 1 to 8 to match playSound1 to playSound8; all of them hold the
     * harmonica files and are started only when music is 0.
     */
    MediaPlayer mpSound1;
    MediaPlayer mpSound2;
    MediaPlayer mpSound3;
    MediaPlayer mpSound4;
    MediaPlayer mpSound5;
    MediaPlayer mpSound6;
    MediaPlayer mpSound7;
    MediaPlayer mpSound8;

    /**
     * Played by onBackPressed before the activity finishes; it loads the same raw file as mpSes1
     * but is a separate player.
     */
    MediaPlayer mpSoundBg;

    /**
     * anaLayout takes its background from itemClick, xylophoneRly takes its theme from itemsClick.
     */
    RelativeLayout anaLayout, xylophoneRly;
    LinearLayout layNote, resimPiano, resimPianika;
    /**
     * The eight bar images from resimDo to resimDoo each carry a touch listener; resimNote1,
     * resimNote2 and resimNote3 are the animated note pictures used by notes 1 to 3, 4 to 6 and 7
     * to 8.
     */
    ImageView resimBack, resimDo, resimRe, resimMi, resimFa, resimSol, resimLa,
            resimSi, resimDoo, resimNote1, resimNote2, resimNote3;

    /**
     * Instrument choice: 1, the starting value with the piano button highlighted, sends notes to
     * the SoundPool, and 0 sends them to the mpSound players. The two instrument buttons set it
     * and then reload the pool through setMusic.
     */
    int music = 1;
    public static int ksilofon = 1, tema = 0;

    /**
     * SoundPool sample IDs for the eight notes in order; setMusic replaces them, the first four at
     * once and the last four 100 ms later, and each listener passes the matching one to its
     * playSound call as soundID.
     */
    private int ss1, ss2, ss3, ss4, ss5, ss6, ss7, ss8;
    /**
     * Built in deklarasi with room for five streams at once; because every play here uses priority
     * 0, starting a sixth stream makes SoundPool stop the oldest running one.
     */
    SoundPool sp;

    TextView teksNote;

    /**
     * Flipped on each strike of a note group so the animated picture alternates between two
     * drawables: myNote1 for notes 1 to 3, myNote2 for 4 to 6, myNote3 for 7 and 8.
     */
    boolean myNote1 = false;
    boolean myNote2 = false;
    boolean myNote3 = false;

    /**
     * Re-arm flags, one per note: an ACTION_MOVE strikes a note only while its flag is true. A
     * strike clears the note's own flag and sets its neighbours' flags, so staying inside one zone
     * strikes once while sliding back and forth strikes every time. Example: Do plays (Do false,
     * Re true), a slide into Re plays (Re false, Do true), and a slide back into Do plays again.
     */
    boolean myNoteDo = true;
    boolean myNoteRe = true;
    boolean myNoteMi = true;
    boolean myNoteFa = true;

    boolean myNoteSol = true; // sol kendinden sonra gelen su notaya kadar false olur
    boolean myNoteLa = true;
    boolean myNoteSi = true;

    boolean myNoteDoo = true;


    /**
     * Menu views from the layout; once registered in onCreate they report a picked position back
     * through itemClick and itemsClick.
     */
    private BackGround backgroundActivity;
    private Thema themaActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before deklarasi, because every findViewById there reads from it.
        setContentView(R.layout.play_xylaphone);

        // deklarasi has to run first: action reads the views it finds, and its setMusic call needs
        // sp to exist.
        deklarasi();
        action();

        // The click sound of the two menu callbacks.
        mpSes1 = MediaPlayer.create(this, R.raw.sound_touch);
        AdView adView = findViewById(R.id.adView);
        // A default request with no extra options; loadAd fetches the banner asynchronously, so
        // onCreate goes on without waiting for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        backgroundActivity = findViewById(R.id.background_activity);
        // The activity itself is the listener, so a pick in either menu arrives as a position in
        // one of the two callbacks below.
        backgroundActivity.setOnMenuItemClickListener(this);

        themaActivity = findViewById(R.id.thema_activity);
        themaActivity.setOnMenuItemClickListener(this);

    }

    /**
     * Changes the background of anaLayout by menu position and plays the click sound. A position
     * outside 0 to 3 changes nothing and stays silent.
     */
    @Override
    public void itemClick(int position) {

        switch (position) {
            // Position 0 falls through to position 1, so both pick arkaplan3.
            case 0:
            case 1:
                anaLayout.setBackground(getResources().getDrawable(R.drawable.arkaplan3));
                // start() has no effect on a MediaPlayer that is still playing, so two picks in
                // quick succession give one click; once the sound has completed, start() plays it
                // again from the beginning.
                mpSes1.start();
                break;

            case 2:
                anaLayout.setBackground(getResources().getDrawable(R.drawable.arkaplan2));
                mpSes1.start();
                break;

            case 3:
                anaLayout.setBackground(getResources().getDrawable(R.drawable.arkaplan1));
                mpSes1.start();
                break;

        }
    }

    /**
     * Same scheme as itemClick but recolours only xylophoneRly: positions 0 and 1 share the blue
     * theme, 2 is red, 3 is purple, and any other position is ignored.
     */
    @Override
    public void itemsClick(int position) {

        switch (position) {
            case 0:
            case 1:
                xylophoneRly.setBackground(getResources().getDrawable(R.drawable.theme_blue));
                mpSes1.start();
                break;

            case 2:
                xylophoneRly.setBackground(getResources().getDrawable(R.drawable.theme_red));
                mpSes1.start();
                break;

            case 3:
                xylophoneRly.setBackground(getResources().getDrawable(R.drawable.theme_purple));
                mpSes1.start();
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sets a static flag on MainActivity every time this screen comes to the foreground, including
     * the first start after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();

        MainActivity.anaMain = true;
    }

    @Override
    public void onDestroy() {
        // Each visit makes new players and a new pool, so this one's are freed as it goes.
        mpSes1.release();
        mpSoundBg.release();
        mpSound1.release();
        mpSound2.release();
        mpSound3.release();
        mpSound4.release();
        mpSound5.release();
        mpSound6.release();
        mpSound7.release();
        mpSound8.release();
        sp.release();
        super.onDestroy();
    }

    /**
     * Plays the touch sound, then finishes. baglantiKontrol runs after finish and, when no network
     * is active, calls finish as well.
     */
    @Override
    public void onBackPressed() {

        mpSoundBg.start();
        finish();
        baglantiKontrol();
    }

    /**
     * Creates the nine MediaPlayers, looks up every view, hides the note pictures and the text
     * row, builds the SoundPool and loads the starting instrument into it.
     */
    private void deklarasi() {

        mpSoundBg = MediaPlayer.create(this, R.raw.sound_touch);
        // MediaPlayer.create returns players that are already prepared, so a touch can call
        // start() on them directly; it returns null if a file cannot be opened.
        mpSound1 = MediaPlayer.create(this, R.raw.harmonica_1);
        mpSound2 = MediaPlayer.create(this, R.raw.harmonica_2);
        mpSound3 = MediaPlayer.create(this, R.raw.harmonica_3);
        mpSound4 = MediaPlayer.create(this, R.raw.harmonica_4);
        mpSound5 = MediaPlayer.create(this, R.raw.harmonica_5);
        mpSound6 = MediaPlayer.create(this, R.raw.harmonica_6);
        mpSound7 = MediaPlayer.create(this, R.raw.harmonica_7);
        mpSound8 = MediaPlayer.create(this, R.raw.harmonica_8);

        xylophoneRly = findViewById(R.id.xylophoneRly);

        layNote = findViewById(R.id.linearTeks);
        layNote.setVisibility(View.GONE);

        anaLayout = findViewById(R.id.anaLayout);

        resimBack = findViewById(R.id.imgBack);
        resimDo = findViewById(R.id.imgDo);
        resimRe = findViewById(R.id.imgRe);
        resimMi = findViewById(R.id.imgMi);
        resimFa = findViewById(R.id.imgFa);
        resimSol = findViewById(R.id.imgSol);
        resimLa = findViewById(R.id.imgLa);
        resimSi = findViewById(R.id.imgSi);
        resimDoo = findViewById(R.id.imgDoo);
        resimNote1 = findViewById(R.id.imgNote1);
        resimNote2 = findViewById(R.id.imgNote2);
        resimNote3 = findViewById(R.id.imgNote3);

        resimPianika = findViewById(R.id.imgMusicPianika);
        resimPiano = findViewById(R.id.imgMusicPiano);

        // The note pictures stay hidden until a playSound call shows one, and the end of each
        // animation hides it again.
        resimNote1.setVisibility(View.GONE);
        resimNote2.setVisibility(View.GONE);
        resimNote3.setVisibility(View.GONE);

        // SoundPool.Builder needs API 21; older devices use the constructor that takes the music
        // stream type and a quality value of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sp = new SoundPool.Builder().setMaxStreams(5).build();
        } else
            sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

        // Loads the instrument for the starting music value of 1, the xylophone samples, matching
        // the button alphas that action sets.
        setMusic();
    }

    /**
     * Wires the back, instrument and bar listeners. All eight bar listeners cover the same eight
     * zones, each set shifted so that its own bar is the zone starting at x = 0. Android keeps
     * sending a gesture's events to the view that got its ACTION_DOWN, with x measured from that
     * view's left edge, so whichever bar the finger lands on can play every bar as the finger
     * slides.
     */
    private void action() {

        // The back image goes through onBackPressed, so it also plays the touch sound and runs the
        // network check; the finish that follows repeats the one onBackPressed already made.
        resimBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // The starting alphas match music = 1: full opacity marks the chosen instrument and half
        // opacity the other.
        resimPiano.setAlpha(1f);
        resimPianika.setAlpha(0.5f);

        resimPiano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each instrument button sets music before calling setMusic, because setMusic
                // reads it to choose which files to load.
                music = 1;
                resimPiano.setAlpha(1f);
                resimPianika.setAlpha(0.5f);
                setMusic();
            }
        });
        resimPianika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                music = 0;
                resimPiano.setAlpha(0.5f);
                resimPianika.setAlpha(1f);
                setMusic();
            }
        });

        // Do is the leftmost bar, so its zones are whole multiples of the width w of resimDo,
        // counted to the right. Example with w = 100: x = 250 lies in (200, 300] and plays note 3;
        // any x at or below 100, including negative x left of the bar, plays note 1; x beyond 800
        // plays nothing.
        resimDo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getWidth() is read on every event, so the zones follow the bar's current
                // laid-out width.
                if (event.getX() <= resimDo.getWidth()) {
                    playSound1(ss1, event);
                } else if (event.getX() > resimDo.getWidth() && event.getX() <= resimDo.getWidth() * 2) {
                    playSound2(ss2, event);
                } else if (event.getX() > resimDo.getWidth() * 2 && event.getX() <= resimDo.getWidth() * 3) {
                    playSound3(ss3, event);
                } else if (event.getX() > resimDo.getWidth() * 3 && event.getX() <= resimDo.getWidth() * 4) {
                    playSound4(ss4, event);
                } else if (event.getX() > resimDo.getWidth() * 4 && event.getX() <= resimDo.getWidth() * 5) {
                    playSound5(ss5, event);
                } else if (event.getX() > resimDo.getWidth() * 5 && event.getX() <= resimDo.getWidth() * 6) {
                    playSound6(ss6, event);
                } else if (event.getX() > resimDo.getWidth() * 6 && event.getX() <= resimDo.getWidth() * 7) {
                    playSound7(ss7, event);
                } else if (event.getX() > resimDo.getWidth() * 7 && event.getX() <= resimDo.getWidth() * 8) { // DO  sağ
                    playSound8(ss8, event);
                }
                // Returning true consumes the event, which keeps the MOVE, UP and CANCEL events of
                // the same gesture coming to this listener.
                return true;
            }
        });

        // Re measures its zones with its own width instead of resimDo's, so the zone edges match
        // the bars only while Re and Do have the same width. Its own bar is [0, w], everything
        // left of 0 is Do, and each further w to the right is the next note, up to (6w, 7w] for
        // the high Do.
        resimRe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getX() < 0) {                                                           // RE sol
                    playSound1(ss1, event);
                } else if (event.getX() >= 0 && event.getX() <= resimRe.getWidth()) {
                    playSound2(ss2, event);
                } else if (event.getX() > resimRe.getWidth() && event.getX() <= resimRe.getWidth() * 2) {
                    playSound3(ss3, event);
                } else if (event.getX() > resimRe.getWidth() * 2 && event.getX() <= resimRe.getWidth() * 3) {
                    playSound4(ss4, event);
                } else if (event.getX() > resimRe.getWidth() * 3 && event.getX() <= resimRe.getWidth() * 4) {
                    playSound5(ss5, event);
                } else if (event.getX() > resimRe.getWidth() * 4 && event.getX() <= resimRe.getWidth() * 5) {
                    playSound6(ss6, event);
                } else if (event.getX() > resimRe.getWidth() * 5 && event.getX() <= resimRe.getWidth() * 6) {
                    playSound7(ss7, event);
                } else if (event.getX() > resimRe.getWidth() * 6 && event.getX() <= resimRe.getWidth() * 7) { // RE sağ
                    playSound8(ss8, event);
                }
                return true;
            }
        });

        // From Mi onward each listener uses resimDo's width and shifts the zones one more bar to
        // the left: Mi's own bar is [0, w], [-w, 0) is Re and anything below -w is Do. Example
        // with w = 100: x = -30 plays note 2, and x = 450 lies in (400, 500] and plays note 7.
        resimMi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Left-side zones include their lower edge and exclude their upper one, right-side
                // zones do the reverse, so x = 0 belongs to the touched bar and every edge point
                // falls in exactly one zone.
                if (event.getX() < -resimDo.getWidth()) {                                       //MI sol
                    playSound1(ss1, event);
                } else if (event.getX() >= -resimDo.getWidth() && event.getX() < 0) {
                    playSound2(ss2, event);
                } else if (event.getX() >= 0 && event.getX() <= resimDo.getWidth()) {
                    playSound3(ss3, event);
                } else if (event.getX() > resimDo.getWidth() && event.getX() <= resimDo.getWidth() * 2) {
                    playSound4(ss4, event);
                } else if (event.getX() > resimDo.getWidth() * 2 && event.getX() <= resimDo.getWidth() * 3) {
                    playSound5(ss5, event);
                } else if (event.getX() > resimDo.getWidth() * 3 && event.getX() <= resimDo.getWidth() * 4) {
                    playSound6(ss6, event);
                } else if (event.getX() > resimDo.getWidth() * 4 && event.getX() <= resimDo.getWidth() * 5) {
                    playSound7(ss7, event);
                } else if (event.getX() > resimDo.getWidth() * 5 && event.getX() <= resimDo.getWidth() * 6) { // MI sag
                    playSound8(ss8, event);
                }
                return true;
            }
        });

        // Fa is the fourth bar: [0, w] is Fa itself, the three widths to its left are Mi, Re and
        // Do, and up to 5w to the right are Sol through the high Do. Example with w = 100: x =
        // -120 lies in [-200, -100) and plays note 2.
        resimFa.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getX() < -resimDo.getWidth() * 2) {                                // FA sol
                    playSound1(ss1, event);
                } else if (event.getX() >= -resimDo.getWidth() * 2 && event.getX() < -resimDo.getWidth()) {
                    playSound2(ss2, event);
                } else if (event.getX() >= -resimDo.getWidth() && event.getX() < 0) {
                    playSound3(ss3, event);
                } else if (event.getX() >= 0 && event.getX() <= resimDo.getWidth()) {
                    playSound4(ss4, event);
                } else if (event.getX() > resimDo.getWidth() && event.getX() <= resimDo.getWidth() * 2) {
                    playSound5(ss5, event);
                } else if (event.getX() > resimDo.getWidth() * 2 && event.getX() <= resimDo.getWidth() * 3) {
                    playSound6(ss6, event);
                } else if (event.getX() > resimDo.getWidth() * 3 && event.getX() <= resimDo.getWidth() * 4) {
                    playSound7(ss7, event);
                } else if (event.getX() > resimDo.getWidth() * 4 && event.getX() <= resimDo.getWidth() * 5) { // FA sağ
                    playSound8(ss8, event);
                }
                return true;
            }
        });

        // Sol is the fifth bar, so note 5 sits at [0, w]. Example with w = 100, landing on Sol and
        // sliding left to x = -150: that lies in [-200, -100) and plays note 3.
        resimSol.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getX() < -resimDo.getWidth() * 3) {                                   // SOL sol
                    playSound1(ss1, event);
                } else if (event.getX() >= -resimDo.getWidth() * 3 && event.getX() < -resimDo.getWidth() * 2) {
                    playSound2(ss2, event);
                } else if (event.getX() >= -resimDo.getWidth() * 2 && event.getX() < -resimDo.getWidth()) {
                    playSound3(ss3, event);
                } else if (event.getX() >= -resimDo.getWidth() && event.getX() < 0) {
                    playSound4(ss4, event);
                } else if (event.getX() >= 0 && event.getX() <= resimDo.getWidth()) { // SOL STUN
                    playSound5(ss5, event);
                } else if (event.getX() > resimDo.getWidth() && event.getX() <= resimDo.getWidth() * 2) {
                    playSound6(ss6, event);
                } else if (event.getX() > resimDo.getWidth() * 2 && event.getX() <= resimDo.getWidth() * 3) {
                    playSound7(ss7, event);
                } else if (event.getX() > resimDo.getWidth() * 3 && event.getX() <= resimDo.getWidth() * 4) { //SOL sag
                    playSound8(ss8, event);
                }
                return true;
            }
        });

        // La is the sixth bar: four widths to the left of its edge reach Re and everything further
        // left is Do, while only two widths remain on the right, for Si and the high Do. Example
        // with w = 100: x = 180 lies in (100, 200] and plays note 7, and x beyond 300 plays
        // nothing.
        resimLa.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getX() < -resimDo.getWidth() * 4) {                                   // LA sol
                    playSound1(ss1, event);
                } else if (event.getX() >= -resimDo.getWidth() * 4 && event.getX() < -resimDo.getWidth() * 3) {
                    playSound2(ss2, event);
                } else if (event.getX() >= -resimDo.getWidth() * 3 && event.getX() < -resimDo.getWidth() * 2) {
                    playSound3(ss3, event);
                } else if (event.getX() >= -resimDo.getWidth() * 2 && event.getX() < -resimDo.getWidth()) {
                    playSound4(ss4, event);
                } else if (event.getX() >= -resimDo.getWidth() && event.getX() < 0) {
                    playSound5(ss5, event);
                } else if (event.getX() >= 0 && event.getX() <= resimDo.getWidth()) {
                    playSound6(ss6, event);
                } else if (event.getX() > resimDo.getWidth() && event.getX() <= resimDo.getWidth() * 2) {
                    playSound7(ss7, event);
                } else if (event.getX() > resimDo.getWidth() * 2 && event.getX() <= resimDo.getWidth() * 3) { // LA sag
                    playSound8(ss8, event);
                }
                return true;
            }
        });

        // Si is the seventh bar, with six zones to its left and only (w, 2w] on the right for the
        // high Do; any x below -5w falls to note 1. Example with w = 100: x = -420 lies in [-500,
        // -400) and plays note 2.
        resimSi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getX() < -resimDo.getWidth() * 5) {
                    playSound1(ss1, event);
                } else if (event.getX() >= -resimDo.getWidth() * 5 && event.getX() < -resimDo.getWidth() * 4) {
                    playSound2(ss2, event);
                } else if (event.getX() >= -resimDo.getWidth() * 4 && event.getX() < -resimDo.getWidth() * 3) {
                    playSound3(ss3, event);
                } else if (event.getX() >= -resimDo.getWidth() * 3 && event.getX() < -resimDo.getWidth() * 2) {
                    playSound4(ss4, event);
                } else if (event.getX() >= -resimDo.getWidth() * 2 && event.getX() < -resimDo.getWidth()) {
                    playSound5(ss5, event);
                } else if (event.getX() >= -resimDo.getWidth() && event.getX() < 0) {                                    // SI SOL
                    playSound6(ss6, event);
                } else if (event.getX() >= 0 && event.getX() <= resimDo.getWidth()) {
                    playSound7(ss7, event);
                } else if (event.getX() > resimDo.getWidth() && event.getX() <= resimDo.getWidth() * 2) {            // SI SAG
                    playSound8(ss8, event);
                }
                return true;
            }
        });

        // The high Do is the rightmost bar: its own zone is [0, w] and seven zones open to the
        // left, the last one unbounded, while x beyond w plays nothing. Example with w = 100: x =
        // -550 lies in [-600, -500) and plays note 2, and x = -650 plays note 1.
        resimDoo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getX() < -resimDo.getWidth() * 6) {                                   //DOO sol
                    playSound1(ss1, event);
                } else if (event.getX() >= -resimDo.getWidth() * 6 && event.getX() < -resimDo.getWidth() * 5) {
                    playSound2(ss2, event);
                } else if (event.getX() >= -resimDo.getWidth() * 5 && event.getX() < -resimDo.getWidth() * 4) {
                    playSound3(ss3, event);
                } else if (event.getX() >= -resimDo.getWidth() * 4 && event.getX() < -resimDo.getWidth() * 3) {
                    playSound4(ss4, event);
                } else if (event.getX() >= -resimDo.getWidth() * 3 && event.getX() < -resimDo.getWidth() * 2) {
                    playSound5(ss5, event);
                } else if (event.getX() >= -resimDo.getWidth() * 2 && event.getX() < -resimDo.getWidth()) {
                    playSound6(ss6, event);
                } else if (event.getX() >= -resimDo.getWidth() && event.getX() < 0) {
                    playSound7(ss7, event);
                } else if (event.getX() >= 0 && event.getX() <= resimDo.getWidth()) { // DOOOO sag
                    playSound8(ss8, event);
                }
                return true;
            }
        });
    }

    /**
     * Loads eight samples into sp and stores their IDs in ss1 to ss8. music 0 picks the harmonica
     * files and any other value the xylophone files. Each key's previous sample is unloaded as its
     * new one loads, so a switch does not add to the pool. SoundPool.load is asynchronous, and
     * playing an ID before its load completes gives no sound.
     */
    private void setMusic() {

        // Only the first four IDs are unloaded here; the last four are unloaded inside the delayed
        // task just before their replacements load, so keys 5 to 8 keep their old samples for
        // those 100 ms.
        sp.unload(ss1);
        sp.unload(ss2);
        sp.unload(ss3);
        sp.unload(ss4);

        if (music == 0) {                                                     // PIYANIKA

            // The last argument is the load priority; the returned IDs are stored at once, before
            // the samples have finished loading.
            ss1 = sp.load(this, R.raw.harmonica_1, 1);
            ss2 = sp.load(this, R.raw.harmonica_2, 1);
            ss3 = sp.load(this, R.raw.harmonica_3, 1);
            ss4 = sp.load(this, R.raw.harmonica_4, 1);

            // new Handler() binds to the looper of the calling thread, which here is the main
            // thread, so the task runs on the UI thread 100 ms later. A key from 5 to 8 struck in
            // that gap in pool mode still plays the previous instrument's sample.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            sp.unload(ss5);
                            sp.unload(ss6);
                            sp.unload(ss7);
                            sp.unload(ss8);
                            ss5 = sp.load(PlayXylophone.this, R.raw.harmonica_5, 1);
                            ss6 = sp.load(PlayXylophone.this, R.raw.harmonica_6, 1);
                            ss7 = sp.load(PlayXylophone.this, R.raw.harmonica_7, 1);
                            ss8 = sp.load(PlayXylophone.this, R.raw.harmonica_8, 1);
                        }
                    },
                    100);

        } else {                                                                // KSILOFON

            // In xylophone mode these pool samples are the only sound source, because playSound
            // calls sp.play whenever music is not 0.
            ss1 = sp.load(this, R.raw.xylophone_1, 1);
            ss2 = sp.load(this, R.raw.xylophone_2, 1);
            ss3 = sp.load(this, R.raw.xylophone_3, 1);
            ss4 = sp.load(this, R.raw.xylophone_4, 1);

            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            sp.unload(ss5);
                            sp.unload(ss6);
                            sp.unload(ss7);
                            sp.unload(ss8);
                            ss5 = sp.load(PlayXylophone.this, R.raw.xylophone_5, 1);
                            ss6 = sp.load(PlayXylophone.this, R.raw.xylophone_6, 1);
                            ss7 = sp.load(PlayXylophone.this, R.raw.xylophone_7, 1);
                            ss8 = sp.load(PlayXylophone.this, R.raw.xylophone_8, 1);
                        }
                    },
                    100);
        }

    }

    /**
     * Handles note 1 for every bar's listener. DOWN always strikes; MOVE strikes only while
     * myNoteDo is true, and a MOVE with the flag cleared does nothing at all. Trace: DOWN on Do
     * plays and clears myNoteDo, then the following MOVE events inside the zone are skipped until
     * a strike of Re, or a release on notes 1 to 3, sets the flag true again.
     */
    private void playSound1(int soundID, final MotionEvent event) {
        if (event == null || (event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE && myNoteDo == true)) {    // NOTA DO  *******************************************

            // Re and Mi are re-armed so a slide to the right strikes them, even if earlier MOVEs
            // had cleared their flags.
            myNoteMi = true;
            myNoteRe = true;
            myNoteDo = false;

            resimDo.setBackgroundResource(R.drawable.button_do2);      //basılı olan düğmede animasyon olsun diye buton renginde de değişiklik yapıldı
            // Re's image is reset because a slide from Re into Do leaves it pressed: a gesture's
            // UP reaches only the handler of the zone where the finger lifts.
            resimRe.setBackgroundResource(R.drawable.button_re1);

            // In harmonica mode the note's MediaPlayer plays, and start() on a player that is
            // still playing does not restart it. Otherwise sp.play plays soundID at full left and
            // right volume, priority 0, no loop and normal rate.
            if (music == 0) {
                mpSound1.start();
            } else
                sp.play(soundID, 1, 1, 0, 0, 1);

            resimNote1.setVisibility(View.VISIBLE);

            // myNote1 flips on every strike of notes 1 to 3, so back-to-back strikes in that group
            // show different pictures.
            if (myNote1) {
                myNote1 = false;
                resimNote1.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_16));
            } else {
                myNote1 = true;
                resimNote1.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_1));
            }

            // A fresh animation and listener are made for each strike; startAnimation replaces any
            // animation still running on resimNote1.
            final Animation noteAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri2);
            resimNote1.startAnimation(noteAnimation);

            noteAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Hides the picture when the first animation ends, then starts the second
                    // animation on the now hidden view.
                    resimNote1.setVisibility(View.GONE);
                    Animation resetAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri1);
                    resimNote1.startAnimation(resetAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {

            // The release re-arms the three lowest notes so the next gesture can strike them by
            // sliding.
            myNoteMi = true;
            myNoteRe = true;
            myNoteDo = true;

            if (music == 0) {
                // In harmonica mode, two seconds after the release, autoPause pauses all active
                // streams of sp.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sp.autoPause();
                    }
                }, 2000);
            }

            resimDo.setBackgroundResource(R.drawable.button_do1);      //buton rengi eski haline döndürülüyor
        }
    }

    /**
     * Note 2 handler with the same shape as playSound1, gated by myNoteRe. A strike re-arms Do and
     * Mi; the release re-arms Do, Re and Mi and, in harmonica mode, schedules the same two-second
     * autoPause.
     */
    private void playSound2(int soundID, final MotionEvent event) {
        if (event == null || event.getAction() == MotionEvent.ACTION_DOWN || (event.getAction() == MotionEvent.ACTION_MOVE && myNoteRe == true)) {    // NOTA RE  *******************************************

            myNoteMi = true;
            myNoteRe = false;
            myNoteDo = true;

            // Both neighbours' images go back to unpressed, since a slide from either side leaves
            // that bar showing pressed.
            resimMi.setBackgroundResource(R.drawable.button_mi1);
            resimRe.setBackgroundResource(R.drawable.button_re2);      //basılı olan düğmede animasyon olsun diye buton renginde de değişiklik yapıldı
            resimDo.setBackgroundResource(R.drawable.button_do1);

            if (music == 0) {
                mpSound2.start();
            } else
                sp.play(soundID, 1, 1, 0, 0, 1);

            resimNote1.setVisibility(View.VISIBLE);

            // myNote1 is shared with notes 1 and 3, so which of the two pictures appears depends
            // on how many strikes in that group came before.
            if (myNote1) {
                myNote1 = false;
                resimNote1.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_2));
            } else {
                myNote1 = true;
                resimNote1.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_15));
            }

            final Animation noteAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri2);
            resimNote1.startAnimation(noteAnimation);

            noteAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    resimNote1.setVisibility(View.GONE);
                    Animation resetAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri1);
                    resimNote1.startAnimation(resetAnimation);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            myNoteMi = true;
            myNoteRe = true;
            myNoteDo = true;

            if (music == 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sp.autoPause();
                    }
                }, 2000);
            }

            resimRe.setBackgroundResource(R.drawable.button_re1);      //buton rengi eski haline döndürülüyor
        }
    }

    /**
     * Note 3 handler gated by myNoteMi. A strike re-arms Re and Fa; the release re-arms Do, Re and
     * Mi, restores only Mi's image and, unlike notes 1 and 2, schedules no autoPause.
     */
    private void playSound3(int soundID, final MotionEvent event) {
        if (event == null || event.getAction() == MotionEvent.ACTION_DOWN || (event.getAction() == MotionEvent.ACTION_MOVE && myNoteMi == true)) {    // NOTA MI  *******************************************

            myNoteMi = false;
            myNoteRe = true;
            myNoteFa = true;

            resimMi.setBackgroundResource(R.drawable.button_mi2);      //basılı olan düğmede animasyon olsun diye buton renginde de değişiklik yapıldı
            resimRe.setBackgroundResource(R.drawable.button_re1);
            resimFa.setBackgroundResource(R.drawable.button_fa1);

            if (music == 0) {
                mpSound3.start();
            } else
                sp.play(soundID, 1, 1, 0, 0, 1);

            resimNote1.setVisibility(View.VISIBLE);

            if (myNote1) {
                myNote1 = false;
                resimNote1.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_14));
            } else {
                myNote1 = true;
                resimNote1.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_3));
            }

            final Animation noteAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri2);
            resimNote1.startAnimation(noteAnimation);

            noteAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    resimNote1.setVisibility(View.GONE);
                    Animation resetAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri1);
                    resimNote1.startAnimation(resetAnimation);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            myNoteMi = true;
            myNoteRe = true;
            myNoteDo = true;

            resimMi.setBackgroundResource(R.drawable.button_mi1);      //buton rengi eski haline döndürülüyor

        }
    }

    /**
     * Note 4 handler, the first of the group that animates resimNote2; here the picture is set
     * before the sound. The release branch only restores Fa's image and leaves every flag as it
     * is, so myNoteFa becomes true again only when Mi or Sol is struck.
     */
    private void playSound4(int soundID, final MotionEvent event) {
        if (event == null || event.getAction() == MotionEvent.ACTION_DOWN || (event.getAction() == MotionEvent.ACTION_MOVE && myNoteFa == true)) {    // NOTA FA  *******************************************

            myNoteFa = false;
            myNoteMi = true;
            myNoteSol = true;

            resimFa.setBackgroundResource(R.drawable.button_fa2);      //basılı olan düğmede animasyon olsun diye buton renginde de değişiklik yapıldı
            resimMi.setBackgroundResource(R.drawable.button_mi1);
            resimSol.setBackgroundResource(R.drawable.button_sol1);

            // Notes 4 to 6 share resimNote2 and the myNote2 toggle, which are independent of the
            // picture for notes 1 to 3.
            resimNote2.setVisibility(View.VISIBLE);

            if (myNote2) {
                myNote2 = false;
                resimNote2.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_4));
            } else {
                myNote2 = true;
                resimNote2.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_13));
            }

            if (music == 0) {
                mpSound4.start();
            } else
                sp.play(soundID, 1, 1, 0, 0, 1);

            final Animation noteAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri2);
            resimNote2.startAnimation(noteAnimation);
            noteAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    resimNote2.setVisibility(View.GONE);
                    Animation resetAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri1);
                    resimNote2.startAnimation(resetAnimation);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            resimFa.setBackgroundResource(R.drawable.button_fa1);      //buton rengi eski haline döndürülüyor
        }
    }

    /**
     * Note 5 handler gated by myNoteSol; a strike re-arms Fa and La. As with note 4, the release
     * restores only Sol's image, and myNoteSol comes back only through a strike of Fa or La.
     */
    private void playSound5(int soundID, final MotionEvent event) {

        if (event == null || event.getAction() == MotionEvent.ACTION_DOWN || (event.getAction() == MotionEvent.ACTION_MOVE && myNoteSol == true)) {    // NOTA SOL  *******************************************

            myNoteSol = false;
            myNoteFa = true;
            myNoteLa = true;

            resimSol.setBackgroundResource(R.drawable.button_sol2);      //basılı olan düğmede animasyon olsun diye buton renginde de değişiklik yapıldı
            resimFa.setBackgroundResource(R.drawable.button_fa1);
            resimLa.setBackgroundResource(R.drawable.button_la1);

            resimNote2.setVisibility(View.VISIBLE);

            if (myNote2) {
                myNote2 = false;
                resimNote2.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_12));
            } else {
                myNote2 = true;
                resimNote2.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_5));
            }

            if (music == 0) {
                mpSound5.start();
            } else
                sp.play(soundID, 1, 1, 0, 0, 1);

            final Animation noteAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri2);
            resimNote2.startAnimation(noteAnimation);
            noteAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    resimNote2.setVisibility(View.GONE);
                    Animation resetAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri1);
                    resimNote2.startAnimation(resetAnimation);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            resimSol.setBackgroundResource(R.drawable.button_sol1);      //buton rengi eski haline döndürülüyor
        }
    }

    /**
     * Note 6 handler gated by myNoteLa; a strike re-arms Sol and Si. The release restores only
     * La's image, leaving myNoteLa to be re-armed by a strike of Sol or Si.
     */
    private void playSound6(int soundID, final MotionEvent event) {

        if (event == null || event.getAction() == MotionEvent.ACTION_DOWN || (event.getAction() == MotionEvent.ACTION_MOVE && myNoteLa == true)) {    // NOTA LA  *******************************************

            myNoteLa = false;
            myNoteSol = true;
            myNoteSi = true;

            resimLa.setBackgroundResource(R.drawable.button_la2);      //basılı olan düğmede animasyon olsun diye buton renginde de değişiklik yapıldı
            resimSol.setBackgroundResource(R.drawable.button_sol1);
            resimSi.setBackgroundResource(R.drawable.button_si1);

            resimNote2.setVisibility(View.VISIBLE);

            if (myNote2) {
                myNote2 = false;
                resimNote2.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_6));
            } else {
                myNote2 = true;
                resimNote2.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_11));
            }

            if (music == 0) {
                mpSound6.start();
            } else
                sp.play(soundID, 1, 1, 0, 0, 1);

            final Animation noteAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri2);
            resimNote2.startAnimation(noteAnimation);
            noteAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    resimNote2.setVisibility(View.GONE);
                    Animation resetAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri1);
                    resimNote2.startAnimation(resetAnimation);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            resimLa.setBackgroundResource(R.drawable.button_la1);      //buton rengi eski haline döndürülüyor
        }
    }

    /**
     * Note 7 handler gated by myNoteSi; a strike re-arms La and the high Do and uses resimNote3
     * with the myNote3 toggle that note 8 shares. The animation starts before the sound here, the
     * reverse of the lower notes, but both happen within the same touch event.
     */
    private void playSound7(int soundID, final MotionEvent event) {

        if (event == null || event.getAction() == MotionEvent.ACTION_DOWN || (event.getAction() == MotionEvent.ACTION_MOVE && myNoteSi == true)) {    // NOTA SI  *******************************************

            myNoteSi = false;
            myNoteLa = true;
            myNoteDoo = true;

            resimSi.setBackgroundResource(R.drawable.button_si2);      //basılı olan düğmede animasyon olsun diye buton renginde de değişiklik yapıldı
            resimLa.setBackgroundResource(R.drawable.button_la1);
            resimDoo.setBackgroundResource(R.drawable.button_doo1);

            resimNote3.setVisibility(View.VISIBLE);

            if (myNote3) {
                myNote3 = false;
                resimNote3.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_10));
            } else {
                myNote3 = true;
                resimNote3.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_7));
            }

            final Animation noteAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri2);
            resimNote3.startAnimation(noteAnimation);
            noteAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    resimNote3.setVisibility(View.GONE);
                    Animation resetAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri1);
                    resimNote3.startAnimation(resetAnimation);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            if (music == 0) {
                mpSound7.start();
            } else
                sp.play(soundID, 1, 1, 0, 0, 1);

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            resimSi.setBackgroundResource(R.drawable.button_si1);      //buton rengi eski haline döndürülüyor
        }
    }

    /**
     * Highest note, gated by myNoteDoo. With no bar to its right it re-arms only Si and resets
     * only Si's image; the release restores Doo's image and leaves myNoteDoo false until Si is
     * struck.
     */
    private void playSound8(int soundID, final MotionEvent event) {

        if (event == null || event.getAction() == MotionEvent.ACTION_DOWN || (event.getAction() == MotionEvent.ACTION_MOVE && myNoteDoo == true)) {    // NOTA DOO  *******************************************

            myNoteDoo = false;
            myNoteSi = true;

            resimDoo.setBackgroundResource(R.drawable.button_doo2);      //basılı olan düğmede animasyon olsun diye buton renginde de değişiklik yapıldı
            resimSi.setBackgroundResource(R.drawable.button_si1);

            resimNote3.setVisibility(View.VISIBLE);

            if (myNote3) {
                myNote3 = false;
                resimNote3.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_8));
            } else {
                myNote3 = true;
                resimNote3.setImageDrawable(getResources().getDrawable(R.drawable.resim_nota_9));
            }

            if (music == 0) {
                mpSound8.start();
            } else
                sp.play(soundID, 1, 1, 0, 0, 1);

            final Animation noteAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri2);
            resimNote3.startAnimation(noteAnimation);
            noteAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    resimNote3.setVisibility(View.GONE);
                    Animation resetAnimation = AnimationUtils.loadAnimation(PlayXylophone.this, R.anim.focus_iceri1);
                    resimNote3.startAnimation(resetAnimation);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            resimDoo.setBackgroundResource(R.drawable.button_doo1);      //buton rengi eski haline döndürülüyor
        }
    }

    /**
     * Finishes the activity when no network is active. getActiveNetworkInfo returns null when
     * there is no default network, and a missing ConnectivityManager is treated the same way.
     */
    private void baglantiKontrol() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr != null ? conMgr.getActiveNetworkInfo() : null;
        if (networkInfo == null) {
            finish();
        }
    }

}
