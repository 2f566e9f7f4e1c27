/*
 * Drives MainActivity end to end under Robolectric. Before each test, start builds a fresh game
 * and fills the shared fields controller, activity, space and players, which every helper and test
 * reads. Tests act the way a player would: they touch the Space view or dispatch events to the
 * on-screen buttons. They then poll with waitFor until the game's running loop changes the shared
 * Space state, and only then assert. Helpers such as placeDrone, holdEnemy and enemyAppears force
 * drones and the enemy into set spots, so a collision happens where the test expects it. draw
 * renders frames onto a bitmap and collects the drawn text, so a test can check what the player
 * would read.
 */
package com.mycompany.reddronesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** One test a job of ../shared/JOBS.md, each through MainActivity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobsTest.RecordedSoundPool.class)
public class JobsTest {

	/** Keeps the last SoundPool that loaded a sound, so a test can ask what it played. */
	@Implements(SoundPool.class)
	public static class RecordedSoundPool extends ShadowSoundPool {
		/**
		 * Static, so one value is shared by every SoundPool shadow and survives from one pool to
		 * the next; it names whichever pool loaded a sound most recently.
		 */
		static RecordedSoundPool last;

		@Override
		@Implementation
		protected int load(Context context, int resId, int priority) {
			// Recorded before delegating, so a later wasResourcePlayed call goes to the same pool
			// the game plays through.
			last = this;
			return super.load(context, resId, priority);
		}
	}

	/** The last game started. */
	ActivityController<MainActivity> controller;
	MainActivity activity;
	Space space;
	/** The activity's MediaPlayers in the order onCreate makes them: enemy, countdown, thrust. */
	final List<MediaPlayer> players = new ArrayList<>();

	/**
	 * Both static media hooks must be set before startGame, because onCreate creates the players.
	 * The info provider gives every source a 1000 ms duration so the shadow can prepare it. The
	 * create listener appends each new player, so list indices follow creation order.
	 */
	@Before
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		activity = startGame();
		space = (Space) activity.findViewById(R.id.SpaceView);
	}

	/**
	 * setup runs the activity through its start-up lifecycle. The first draw happens on the
	 * laid-out view. The planet's radius turning positive is the signal used here that the sized
	 * playfield has been set up. A second call replaces controller, which the high-score and
	 * offline tests rely on.
	 */
	MainActivity startGame() throws InterruptedException {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity game = controller.get();
		Space view = (Space) game.findViewById(R.id.SpaceView);
		draw(view);
		waitFor(() -> view.Android_Planet.radius > 0);
		return game;
	}

	/** Draws the playfield as a device would, onto a canvas of the view's own size; returns its texts. */
	static List<String> draw(Space view) {
		List<String> texts = new ArrayList<>();
		// The bitmap takes the view's own width and height, so the view must already be laid out.
		// Bitmap.createBitmap throws when either size is 0. The anonymous Canvas records each
		// string before drawing it normally.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
				super.drawText(text, x, y, paint);
			}
		});
		return texts;
	}

	/**
	 * Texts from all frames are concatenated, so a string drawn in any one of the frames is found.
	 */
	List<String> draw(int frames) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < frames; i++)
			texts.addAll(draw(space));
		return texts;
	}

	/**
	 * Polls every 10 ms and fails with "timed out" once 10 s pass. The game changes its state
	 * outside the test's own calls, so a plain assert right after an action could run too early.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/**
	 * Sends only ACTION_DOWN, with zero times and meta state; no matching UP follows.
	 */
	void touch(float x, float y) {
		space.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/**
	 * Touches the box centre; for example, a box from (10, 20) to (50, 40) is touched at (30, 30).
	 */
	void touch(LineCoordinates box) {
		touch((box.x1 + box.x2) / 2, (box.y1 + box.y2) / 2);
	}

	void touchToContinue() {
		touch(space.CanvasWidth / 2, space.CanvasHeight / 2);
	}

	/**
	 * The event lands at (1, 1) inside the button; passing DOWN or UP separately lets a test hold
	 * a button down.
	 */
	void button(int id, int action) {
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	void press(int id) {
		button(id, MotionEvent.ACTION_DOWN);
		button(id, MotionEvent.ACTION_UP);
	}

	/** Holds a live drone still at (x, y) with a level-1 colour index: 1 green, 3 yellow, 5 red, 7 blue. */
	DroneClass placeDrone(int i, int colorIndex, double x, double y) {
		// Returns the live array element, so changes the game later makes to it are visible to the
		// test. Zero speed keeps the drone in place, and Dead = false revives it even if it had
		// been destroyed.
		DroneClass drone = space.Asteroid[i];
		drone.add_to_x = 0;
		drone.add_to_y = 0;
		drone.moves_counter = 1;
		drone.ColorIndex = colorIndex;
		drone.x = (float) x;
		drone.y = (float) y;
		drone.Dead = false;
		return drone;
	}

	/** Holds the enemy still at (x, y). */
	void holdEnemy(double x, double y) {
		// Zero speed and a set position keep the enemy where the test needs the crash or lazer
		// lock to happen.
		space.EnemyShip.add_to_x = space.EnemyShip.add_to_y = 0;
		space.EnemyShip.moves_counter = 1;
		space.EnemyShip.x = (float) x;
		space.EnemyShip.y = (float) y;
	}

	/** Brings the enemy in as its timer does, and parks its missile in a corner, away from the ship. */
	void enemyAppears() throws InterruptedException {
		// Waits until the enemy has fired its missile. Then it zeroes every speed part of the
		// missile, the GunStart ones included, so the missile stays at (1, 1) instead of flying on
		// toward the ship.
		activity.Make_Enemy_Alive(space);
		space.EnemyShip.reset_coords();
		waitFor(() -> space.EnemyShip.Missile.shot);
		MissileClass missile = space.EnemyShip.Missile;
		missile.add_to_x = missile.add_to_y = missile.GunStart_add_to_x = missile.GunStart_add_to_y = 0;
		missile.x = missile.y = 1;
	}

	/**
	 * Right after start-up, the test checks the Earth background, a high score of "0", preview
	 * mode, three drones, an enemy radius of CanvasWidth / 30, the "Touch to Continue" text and
	 * six menu items.
	 */
	@Test
	public void start_showsThePreviewAndSetsUpTheGameOnceThePlayfieldHasASize() {
		assertTrue(space.getHeight() > 0);
		assertEquals(space.getHeight(), space.CanvasHeight);
		assertEquals(R.drawable.earth, space.Stats.GameLevel_Background_resID);
		assertNotNull(((ViewGroup) activity.findViewById(R.id.button1).getParent()).getBackground());
		assertEquals("0", space.Stats.HighScoreStr[0]);
		assertTrue(space.Ship.preview);
		assertTrue(space.Stats.GameEnabled());
		assertEquals(space.CanvasWidth / 2, (int) space.Ship.origin_x);
		assertEquals(3, activity.AsteroidsAliveCount(space));
		assertEquals(space.CanvasWidth / 30, space.EnemyShip.radius);
		assertNotNull(space.Resized_bmp);
		assertTrue(draw(10).contains("Touch to Continue"));
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(6, menu.size());
	}

	/**
	 * While in preview, the ship does not move: 150 ms with add_to_x 5 leave origin_x unchanged.
	 * After a touch, both the ship and drone 0 start moving.
	 */
	@Test
	public void continue_aTouchEndsThePreviewAndTheShipMoves() throws Exception {
		space.Ship.add_to_x = 5;
		double x = space.Ship.origin_x;
		Thread.sleep(150);
		assertEquals(x, space.Ship.origin_x, 0);
		touchToContinue();
		assertFalse(space.Ship.preview);
		waitFor(() -> space.Ship.origin_x != x);
		float droneX = space.Asteroid[0].x;
		waitFor(() -> space.Asteroid[0].x != droneX);
	}

	/**
	 * Holds button1 until the ship has turned at least 16 degrees. The 60 ms sleep after release
	 * lets a turn step already under way finish before degrees is read. The nose x2 lying left of
	 * origin_x shows the turn direction, and 120 ms more leave degrees unchanged.
	 */
	@Test
	public void rotate_LTurnsTheShipWhileHeldAndReleaseStopsIt() throws Exception {
		touchToContinue();
		button(R.id.button1, MotionEvent.ACTION_DOWN);
		waitFor(() -> space.Ship.degrees >= 16);
		button(R.id.button1, MotionEvent.ACTION_UP);
		Thread.sleep(60);
		int degrees = space.Ship.degrees;
		assertTrue(degrees < 180);
		assertTrue(space.Ship.ShipCoords[0].x2 < space.Ship.origin_x);
		Thread.sleep(120);
		assertEquals(degrees, space.Ship.degrees);
	}

	/**
	 * At the start angle, thrust on button3 only lowers add_to_y. ColorIndex 1 after a draw marks
	 * the blast. After release, add_to_y rises back toward 0 but stays negative, so the ship
	 * drifts.
	 */
	@Test
	public void thrust_pushesTowardTheNoseWithTheBlastAndDriftsAfterRelease() throws Exception {
		touchToContinue();
		button(R.id.button3, MotionEvent.ACTION_DOWN);
		waitFor(() -> space.Ship.add_to_y < -2);
		assertEquals(0, space.Ship.add_to_x, 0.001);
		draw(space);
		assertEquals(1, space.Ship.ColorIndex);
		button(R.id.button3, MotionEvent.ACTION_UP);
		Thread.sleep(60);
		double speed = space.Ship.add_to_y;
		waitFor(() -> space.Ship.add_to_y > speed);
		assertTrue(space.Ship.add_to_y < 0);
	}

	/**
	 * No waitFor is used: pressing thrust frees the ship and kills drone 0 while the DOWN event is
	 * being handled.
	 */
	@Test
	public void thrust_whileHitchedFreesTheShipAndTheDroneDies() {
		touchToContinue();
		space.Ship.Activate_Hitch(0);
		button(R.id.button3, MotionEvent.ACTION_DOWN);
		assertFalse(space.Ship.Hitched_On_Asteroid);
		assertTrue(space.Asteroid[0].Dead);
	}

	/**
	 * The drone sits 40 px above the nose tip. The split halves its radius, scores 20 and brings
	 * Asteroid[3] to life as the other half. With both halves killed, six taps leave exactly five
	 * missiles shot, so five is the cap.
	 */
	@Test
	public void fire_rapidFireSplitsABigDroneForItsScoreWithFiveMissilesInFlightAtMost() throws Exception {
		touchToContinue();
		DroneClass drone = placeDrone(0, 1, space.Ship.ShipCoords[0].x2, space.Ship.ShipCoords[0].y2 - 40);
		int radius = drone.radius;
		press(R.id.button4);
		waitFor(() -> drone.radius == radius / 2);
		assertEquals(20, space.Stats.Score);
		assertFalse(space.Asteroid[3].Dead);
		drone.Dead = space.Asteroid[3].Dead = true;
		for (int i = 0; i < 6; i++)
			press(R.id.button4);
		int inFlight = 0;
		for (MissileClass missile : space.Ship.Missile)
			inFlight += missile.shot ? 1 : 0;
		assertEquals(5, inFlight);
	}

	/**
	 * One Acquire_Weapon and one box touch select the weapon shown as "Missile". One shot leaves
	 * "9". Setting ShotCounter 5 short of MaxShotCounter makes the bomb reach the end of its
	 * flight within a few frames, so it explodes on drone 1, which is placed 20 px above it.
	 */
	@Test
	public void fire_theMissileExplodesAtTheEndOfItsFlightAndKillsTheDronesAround() throws Exception {
		touchToContinue();
		activity.Acquire_Weapon(space);
		touch(space.Stats.WeaponsButton);
		press(R.id.button4);
		assertTrue(space.Ship.Bomb.alive);
		assertEquals("9", space.Stats.WeaponsButton.Text3);
		placeDrone(1, 3, space.Ship.Bomb.x, space.Ship.Bomb.y - 20);
		space.Ship.Bomb.ShotCounter = space.Ship.Bomb.MaxShotCounter - 5;
		waitFor(() -> space.Asteroid[1].Dead);
		assertTrue(space.Ship.Bomb.explosion_in_play);
	}

	/**
	 * Two acquisitions and two box touches select the Lazer. The enemy is held near the top-right
	 * corner. One lazer shot runs out without killing it; a second shot kills it and scores
	 * BIG_SHIP_VALUE.
	 */
	@Test
	public void fire_theLazerLocksOnTheEnemyAndKillsItOnceItsDamageBuildsUp() throws Exception {
		touchToContinue();
		activity.Acquire_Weapon(space);
		activity.Acquire_Weapon(space);
		touch(space.Stats.WeaponsButton);
		touch(space.Stats.WeaponsButton);
		enemyAppears();
		holdEnemy(space.CanvasWidth - 40, 40);
		press(R.id.button4);
		assertTrue(space.Ship.Lazer.shot);
		assertEquals("9", space.Stats.WeaponsButton.Text3);
		waitFor(() -> !space.Ship.Lazer.shot);
		assertFalse(space.EnemyShip.Dead);
		press(R.id.button4);
		waitFor(() -> space.EnemyShip.Dead);
		assertEquals(space.Stats.BIG_SHIP_VALUE, space.Stats.Score);
	}

	/**
	 * The box cycles Missile, Lazer, Rapid Fire. The quantity reads "0" for the missile, which has
	 * not been acquired, and "Unlimited" for rapid fire.
	 */
	@Test
	public void chooseWeapon_theWeaponBoxCyclesTheWeaponsAndShowsTheQuantityLeft() {
		touchToContinue();
		touch(space.Stats.WeaponsButton);
		assertEquals("Missile", space.Stats.WeaponsButton.Text);
		assertEquals("0", space.Stats.WeaponsButton.Text3);
		touch(space.Stats.WeaponsButton);
		assertEquals("Lazer", space.Stats.WeaponsButton.Text);
		touch(space.Stats.WeaponsButton);
		assertEquals("Rapid Fire", space.Stats.WeaponsButton.Text);
		assertEquals("Unlimited", space.Stats.WeaponsButton.Text3);
	}

	/**
	 * The touch moves the ship at once, with its nose x2 within 1 px of the new origin_x.
	 * HyperSpace is cleared again within 30 drawn frames.
	 */
	@Test
	public void hyperspace_movesTheShipWhereItBlinksIn() {
		touchToContinue();
		double x = space.Ship.origin_x, y = space.Ship.origin_y;
		touch(space.Stats.HyperSpaceButton);
		assertTrue(space.Ship.HyperSpace);
		assertTrue(space.Ship.origin_x != x || space.Ship.origin_y != y);
		assertEquals(space.Ship.origin_x, space.Ship.ShipCoords[0].x2, 1);
		draw(30);
		assertFalse(space.Ship.HyperSpace);
	}

	/**
	 * Colour index 5 is placed on the ship. The test waits for Score > 0, which the crash
	 * produces, and then checks three things: the ship exploding, lives going from 3 to 2, and the
	 * drone halved.
	 */
	@Test
	public void droneCollision_aRedDroneKillsTheShipAndBreaks() throws Exception {
		touchToContinue();
		DroneClass drone = placeDrone(0, 5, space.Ship.origin_x, space.Ship.origin_y);
		int radius = drone.radius;
		waitFor(() -> space.Stats.Score > 0);
		assertTrue(space.Ship.explode);
		assertEquals(2, space.Stats.Lives);
		assertEquals(radius / 2, drone.radius);
		waitFor(() -> RecordedSoundPool.last.wasResourcePlayed(R.raw.explosion));
	}

	/**
	 * A big green drone hitches the ship and sets the bomb stock to 10. Advancing the main looper
	 * by 10 ms shows the countdown at "16", and the countdown player is players[1]. Advancing 15 s
	 * more ends the hitch with the ship exploding and one life lost.
	 */
	@Test
	public void droneCollision_aBigGreenDroneHitchesAndTheShipDiesWhenTheCountdownEnds() throws Exception {
		touchToContinue();
		placeDrone(0, 1, space.Ship.origin_x, space.Ship.origin_y);
		waitFor(() -> space.Ship.Weapon[1].Quantity == 10);
		assertTrue(space.Ship.Hitched_On_Asteroid);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertEquals("16", space.Ship.HitchedTimer_String);
		waitFor(() -> players.get(1).isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertFalse(space.Ship.Hitched_On_Asteroid);
		assertTrue(space.Ship.explode);
		assertEquals(2, space.Stats.Lives);
	}

	/**
	 * Waits for the enemy's sound (players[0]), its fire sound and a change in x. Holding the
	 * enemy on the ship's origin then kills both, and the kill scores BIG_SHIP_VALUE.
	 */
	@Test
	public void enemy_appearsMovesFiresAndDiesInACrashWithTheShip() throws Exception {
		touchToContinue();
		enemyAppears();
		waitFor(() -> players.get(0).isPlaying());
		waitFor(() -> RecordedSoundPool.last.wasResourcePlayed(R.raw.fire));
		float x = space.EnemyShip.x;
		waitFor(() -> space.EnemyShip.x != x);
		holdEnemy(space.Ship.origin_x, space.Ship.origin_y);
		waitFor(() -> space.EnemyShip.Dead);
		assertEquals(space.Stats.BIG_SHIP_VALUE, space.Stats.Score);
		assertTrue(space.Ship.explode);
	}

	/**
	 * Setting level 2 and killing every drone ends the level. The game then shows level 3 in
	 * preview with four drones and the "Now Approaching" / "Mars" texts. The Mars background takes
	 * effect only after the touch.
	 */
	@Test
	public void levels_everyThirdLevelComesWithMoreDronesANewBackgroundAndItsName() throws Exception {
		touchToContinue();
		space.Stats.GameLevel = 2;
		for (DroneClass drone : space.Asteroid)
			drone.Dead = true;
		waitFor(() -> space.Ship.preview);
		assertEquals(3, space.Stats.GameLevel);
		assertEquals(4, activity.AsteroidsAliveCount(space));
		assertTrue(space.Stats.BackgroundChange_Preview);
		List<String> texts = draw(10);
		assertTrue(texts.contains("Now Approaching"));
		assertTrue(texts.contains("Mars"));
		touchToContinue();
		assertEquals(R.drawable.mars, space.Stats.GameLevel_Background_resID);
		assertNotNull(activity.findViewById(R.id.layout).getBackground());
	}

	/**
	 * Counts the planet's ships whose Destroyed flag is set.
	 */
	static int destroyedShips(Planet planet) {
		int destroyed = 0;
		for (Planet.Ship ship : planet.Ships)
			destroyed += ship.Destroyed ? 1 : 0;
		return destroyed;
	}

	/**
	 * Level 27 makes the Android planet visible. The drawOval override checks that every drawn
	 * oval has positive width and height. Each pass sets the bomb to explode at (planet.x - 6,
	 * planet.y - 29), waits for one more destroyed ship and checks that Count matches. After
	 * MaxShips passes the planet is Destroyed, and forcing both preview flags shows "Mission
	 * Accomplished".
	 */
	@Test
	public void levels_theBombDestroysTheAndroidPlanetsShipsOneCraterAtATime() throws Exception {
		space.Stats.GameLevel = 27;
		touchToContinue();
		Planet planet = space.Android_Planet;
		assertTrue(planet.Visible);
		List<RectF> ovals = new ArrayList<>();
		space.draw(new Canvas(Bitmap.createBitmap(space.getWidth(), space.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawOval(RectF oval, Paint paint) {
				ovals.add(new RectF(oval));
			}
		});
		assertFalse(ovals.isEmpty());
		for (RectF oval : ovals)
			assertTrue(oval.toString(), oval.left < oval.right && oval.top < oval.bottom);
		for (int craters = 1; craters <= planet.MaxShips; craters++) {
			assertFalse(planet.Destroyed);
			space.Ship.Bomb.degrees = 0;
			space.Ship.Bomb.x = planet.x - 6;
			space.Ship.Bomb.y = planet.y - 29;
			space.Ship.Bomb.explode = true;
			int count = craters;
			waitFor(() -> destroyedShips(planet) == count);
			assertEquals(craters, planet.Count);
		}
		assertTrue(planet.Destroyed);
		space.Stats.BackgroundChange_Preview = true;
		space.Ship.preview = true;
		assertTrue(draw(10).contains("Mission Accomplished"));
	}

	@Test
	public void scoreAndLives_showAndTheLastLifeLostEndsTheGameUntilATouch() throws Exception {
		touchToContinue();
		// The lives text is one repeated character per life, so three characters mean three lives.
		assertTrue(draw(space).contains("\u25B2\u25B2\u25B2"));
		space.Stats.Lives = 1;
		// With one life left, the red drone's crash ends the game. A touch after the "Game Over"
		// preview starts level 1 again with three lives.
		placeDrone(0, 5, space.Ship.origin_x, space.Ship.origin_y);
		waitFor(() -> space.Stats.GameOver);
		waitFor(() -> RecordedSoundPool.last.wasResourcePlayed(R.raw.game_over));
		waitFor(() -> space.Ship.preview);
		assertTrue(draw(10).contains("Game Over"));
		touchToContinue();
		assertFalse(space.Stats.GameOver);
		assertEquals(3, space.Stats.Lives);
		assertEquals(1, space.Stats.GameLevel);
		assertTrue(draw(space).contains("\u25B2\u25B2\u25B2"));
	}

	/**
	 * KillSpaceShip on the last life, with 500 points, opens name entry. The buttons work only
	 * once DisableButtons clears. The given button sequence spells "A" and then "Ab", and button4
	 * ends entry, writing High_Score1 and Name1 to storage. A fresh startGame reads both back into
	 * slot 0.
	 */
	@Test
	public void highScoreEntry_buttonsSpellTheNameAndItIsStoredForTheNextStart() throws Exception {
		touchToContinue();
		space.Stats.Lives = 1;
		space.Stats.Score = 500;
		activity.KillSpaceShip(space);
		assertTrue(space.Stats.PlayerNameInput_Activated);
		assertTrue(draw(5).contains("Enter Your Name"));
		waitFor(() -> !space.Stats.DisableButtons);
		press(R.id.button2);
		press(R.id.button2);
		press(R.id.button1);
		assertEquals("A", space.Stats.PlayerName_Temp);
		press(R.id.button3);
		press(R.id.button2);
		press(R.id.button2);
		assertEquals("Ab", space.Stats.PlayerName_Temp);
		press(R.id.button4);
		assertFalse(space.Stats.PlayerNameInput_Activated);
		assertEquals("500", FileHandling.IntStor_Str("High_Score1", activity));
		assertEquals("Ab", FileHandling.IntStor_Str("Name1", activity));

		Space next = (Space) startGame().findViewById(R.id.SpaceView);
		assertEquals(500, next.Stats.HighScore[0]);
		assertEquals("Ab", next.Stats.HighScore_PlayerNames[0]);
	}

	/**
	 * A touch 20 px below the top toggles the list on and, a second time, off. With no scores
	 * stored, the empty-list message is drawn.
	 */
	@Test
	public void highScoreList_aTouchOnTheUpperPlayfieldShowsItAndTheNextHidesIt() {
		touchToContinue();
		touch(space.CanvasWidth / 2, 20);
		assertTrue(space.Stats.Preview_HighScores);
		List<String> texts = draw(space);
		assertTrue(texts.contains("High Scores"));
		assertTrue(texts.contains("There are no high Scores to display"));
		touch(space.CanvasWidth / 2, 20);
		assertFalse(space.Stats.Preview_HighScores);
	}

	/**
	 * Stored keys follow the code: Weapon[1].Quantity is saved under "Weapon2", and
	 * Android_Planet.Count under "CraterCount".
	 */
	void saveAGame() {
		space.Stats.GameLevel = 4;
		space.Stats.Score = 1234;
		space.Stats.Lives = 2;
		space.Ship.Weapon[1].Quantity = 7;
		space.Android_Planet.Count = 3;
		shadowOf(activity).clickMenuItem(R.id.action_save_game);
	}

	/**
	 * After a score of 50001, saving shows a toast and leaves the stored score at the earlier
	 * 1234.
	 */
	@Test
	public void saveGame_storesTheGameButRefusesAScoreOver50000() {
		saveAGame();
		assertEquals("4", FileHandling.IntStor_Str("GameLevel", activity));
		assertEquals("1234", FileHandling.IntStor_Str("Score", activity));
		assertEquals("2", FileHandling.IntStor_Str("Lives", activity));
		assertEquals("7", FileHandling.IntStor_Str("Weapon2", activity));
		assertEquals("3", FileHandling.IntStor_Str("CraterCount", activity));
		space.Stats.Score = 50001;
		shadowOf(activity).clickMenuItem(R.id.action_save_game);
		assertEquals("Can not save score over 50,000", ShadowToast.getTextOfLatestToast());
		assertEquals("1234", FileHandling.IntStor_Str("Score", activity));
	}

	/**
	 * A new game runs between saving and loading, so the asserted values can only come from
	 * storage. Level 4 loads the Mars background, and a stored quantity marks the weapon as
	 * Acquired.
	 */
	@Test
	public void loadGame_restoresTheSavedGameWithItsBackground() {
		saveAGame();
		shadowOf(activity).clickMenuItem(R.id.action_new_game);
		shadowOf(activity).clickMenuItem(R.id.action_load_game);
		assertEquals(4, space.Stats.GameLevel);
		assertEquals(1234, space.Stats.Score);
		assertEquals(2, space.Stats.Lives);
		assertEquals(7, space.Ship.Weapon[1].Quantity);
		assertTrue(space.Ship.Weapon[1].Acquired);
		assertEquals(3, space.Android_Planet.Count);
		assertEquals(R.drawable.mars, space.Stats.GameLevel_Background_resID);
	}

	/**
	 * Checks that a new game clears level, score, lives, game over and destroyed planet ships, and
	 * restores the Earth background and three drones.
	 */
	@Test
	public void newGame_goesBackToLevelOneWithThreeLives() {
		space.Stats.GameLevel = 5;
		space.Stats.Score = 999;
		space.Stats.Lives = 1;
		space.Stats.GameOver = true;
		space.Android_Planet.Ships[0].Destroyed = true;
		shadowOf(activity).clickMenuItem(R.id.action_new_game);
		assertEquals(0, destroyedShips(space.Android_Planet));
		assertEquals(1, space.Stats.GameLevel);
		assertEquals(0, space.Stats.Score);
		assertEquals(3, space.Stats.Lives);
		assertFalse(space.Stats.GameOver);
		assertEquals(R.drawable.earth, space.Stats.GameLevel_Background_resID);
		assertEquals(3, activity.AsteroidsAliveCount(space));
	}

	/**
	 * With no one signed in, the menu item pauses the game in preview and shows the not-available
	 * dialog; ShowAchievements shows its own message.
	 */
	@Test
	public void leaderboards_signedOutADialogSaysTheyAreNotAvailable() {
		shadowOf(activity).clickMenuItem(R.id.action_show_leaderboards);
		assertTrue(space.Ship.preview);
		assertEquals(activity.getString(R.string.leaderboards_not_available),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		activity.ShowAchievements();
		assertEquals(activity.getString(R.string.achievements_not_available),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/**
	 * The stored 4200 is what FacebookActivity reads. The menu item pauses the game and starts
	 * that activity, which finishes during setup. The first log line under the "ShareDialog" tag
	 * carries the score.
	 */
	@Test
	public void facebookPost_pausesTheGameAndPostsTheBestScore() {
		activity.SaveHighScore(4200, "High_Score1");
		touchToContinue();
		shadowOf(activity).clickMenuItem(R.id.action_facebook_post);
		assertTrue(space.Ship.preview);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FacebookActivity.class.getName(), intent.getComponent().getClassName());
		Activity post = Robolectric.buildActivity(FacebookActivity.class, intent).setup().get();
		assertTrue(post.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("ShareDialog").get(0).msg.contains("4200"));
	}

	/**
	 * The start-up sign-in failure dialog is already showing. A cancelled result for request 9001
	 * shows the same message again, while onConnected(null) leaves preview and greets with "Hello,
	 * ???".
	 */
	@Test
	public void signIn_failingAtStartShowsTheErrorAndConnectedItGreetsThePlayer() {
		String error = activity.getString(R.string.signin_other_error);
		assertEquals(error, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
		assertEquals(error, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		activity.onConnected(null);
		assertFalse(space.Ship.preview);
		assertEquals("Hello, ???", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Online, the first child of the layout is the ad row, and its AdView is 50 dp tall after
	 * scaling by display density. With no interstitial loaded, back finishes the activity.
	 */
	@Test
	public void ads_onlineABannerRowAndBackClosesTheGameWhenNoInterstitialIsLoaded() {
		ViewGroup adRow = (ViewGroup) ((LinearLayout) activity.findViewById(R.id.layout)).getChildAt(0);
		AdView banner = (AdView) adRow.getChildAt(0);
		assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), banner.getHeight());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	/**
	 * A null active network must be set before startGame, so the new game sees itself offline. Its
	 * layout then has just two children, and back does not switch Interstitial_Activated on.
	 */
	@Test
	public void ads_offlineNoAdRowAndBackDoesNotShowAnAd() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainActivity offline = startGame();
		assertEquals(2, ((LinearLayout) offline.findViewById(R.id.layout)).getChildCount());
		offline.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(offline.Interstitial_Activated);
	}

	/**
	 * After destroy, each MediaPlayer must reach END. The test then sets up a hitch, a left turn
	 * and speed, which a running game would act on. Idling the looper and sleeping 150 ms leave
	 * the countdown text empty and the angle and position unchanged.
	 */
	@Test
	public void destroy_stopsTheGameItsTimersAndTheCountdownAndReleasesThePlayers() throws Exception {
		touchToContinue();
		controller.pause().stop().destroy();
		for (MediaPlayer player : players)
			waitFor(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.END);
		space.Ship.Activate_Hitch(0);
		space.Ship.LeftRotateOn = true;
		space.Ship.add_to_x = 5;
		int degrees = space.Ship.degrees;
		double x = space.Ship.origin_x;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		Thread.sleep(150);
		assertEquals("", space.Ship.HitchedTimer_String);
		assertEquals(degrees, space.Ship.degrees);
		assertEquals(x, space.Ship.origin_x, 0);
	}

	/**
	 * Fire goes through the SoundPool, while thrust loops on players[2] only while the button is
	 * held. A direct SoundManager call then checks that the thrust sound id maps to R.raw.thrust.
	 */
	@Test
	public void sounds_fireThroughTheSoundPoolAndTheThrustLoopWhileHeld() throws Exception {
		touchToContinue();
		press(R.id.button4);
		waitFor(() -> RecordedSoundPool.last.wasResourcePlayed(R.raw.fire));
		button(R.id.button3, MotionEvent.ACTION_DOWN);
		MediaPlayer thrust = players.get(2);
		waitFor(thrust::isPlaying);
		button(R.id.button3, MotionEvent.ACTION_UP);
		waitFor(() -> !thrust.isPlaying());
		new SoundManager(activity).playSound(SoundManager.SOUNDPOOLSND_THRUST, 4);
		assertTrue(RecordedSoundPool.last.wasResourcePlayed(R.raw.thrust));
	}
}
