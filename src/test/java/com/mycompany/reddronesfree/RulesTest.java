/*
 * Checks single game rules by calling MainActivity, GameStats, SpaceShip and the helper classes
 * directly, with no game loop running. setUp builds the activity without running its lifecycle and
 * makes a Space on the application context. It then copies one 600 x 1000 size into Space,
 * GameStats, SpaceShip and the bomb, and only after that sizes drones and weapons. Tests pass this
 * Space to the activity's handlers, set the exact state each rule needs and check the numbers the
 * rules produce.
 */
package com.mycompany.reddronesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on, each part on its own, on a playfield of 600 x 1000. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	MainActivity game;
	Space space;
	GameStats stats;
	SpaceShip ship;

	/**
	 * The order matters: DroneClass.set fills the static radii that ship.set reads, and
	 * Set_Weapons comes after the ship is sized. MaxAsteroids = 6 sets how many drone slots the
	 * handlers and loops here use.
	 */
	@Before
	public void setUp() {
		game = Robolectric.buildActivity(MainActivity.class).get();
		space = new Space(RuntimeEnvironment.getApplication());
		stats = space.Stats;
		ship = space.Ship;
		space.CanvasWidth = stats.CanvasWidth = ship.CanvasWidth = 600;
		space.CanvasHeight = stats.CanvasHeight = ship.CanvasHeight = ship.Bomb.CanvasHeight = 1000;
		DroneClass.set(600); // radii from 10 to 50; a drone splits from 18 and hitches above 30
		ship.set(DroneClass.maxRadius, DroneClass.minRadius);
		ship.Set_Weapons();
		game.MaxAsteroids = 6;
	}

	/**
	 * Sets the colour string directly rather than ColorIndex, and revives the slot, so a test
	 * controls colour, size and place exactly.
	 */
	DroneClass drone(int i, String color, int radius, float x, float y) {
		DroneClass drone = space.Asteroid[i];
		drone.Dead = false;
		drone.Color = color;
		drone.radius = radius;
		drone.x = x;
		drone.y = y;
		return drone;
	}

	/**
	 * 9990 + 20 = 10010 crosses 10000, which adds a fifth... no, a fourth life (3 to 4) and rings
	 * the bell. Subtracting 100000 floors the score at 0 and costs no life. Four lost lives from 4
	 * end the game with an empty lives text, and after that scoring leaves ScoreStr at "0".
	 */
	@Test
	public void score_givesALifeEachTenThousandAndFloorsAtZero() {
		stats.Score = 9990;
		stats.IncreaseScore(20);
		assertEquals(4, stats.Lives);
		assertTrue(stats.RingExtraLifeBell);
		assertEquals("10010", stats.ScoreStr);
		stats.DecreaseScore(100000);
		assertEquals(0, stats.Score);
		assertEquals(4, stats.Lives);
		for (int i = 0; i < 4; i++)
			stats.lost_life();
		assertTrue(stats.GameOver);
		assertTrue(stats.PlayGameOver);
		assertEquals("", stats.LivesStr);
		stats.IncreaseScore(300);
		assertEquals("0", stats.ScoreStr);
	}

	/**
	 * The table holds 1000, 900, ... 100. 800 only equals slot 2, so the first slot it beats is
	 * slot 3 (700). After the handler, slot 3 holds 800 with a blank two-space name, P3 moves down
	 * to slot 4, and slot 9 shows the old slot 8's 200. A score of 100 then beats nothing and
	 * gives -1.
	 */
	@Test
	public void highScores_aScoreTakesTheFirstSlotItBeatsAndPushesTheRestDown() {
		for (int i = 0; i < stats.Max_HighScores; i++) {
			stats.SetHighScore(Integer.toString(1000 - i * 100), i);
			stats.SetHighScore_PlayerName("P" + i, i);
		}
		stats.Score = 800;
		assertTrue(stats.Found_High_Score());
		assertEquals(3, stats.HighScore_To_Change);
		stats.High_Score_Handler();
		assertEquals(800, stats.HighScore[3]);
		assertEquals("  ", stats.HighScore_PlayerNames[3]);
		assertEquals(800, stats.HighScore[2]);
		assertEquals("P3", stats.HighScore_PlayerNames[4]);
		assertEquals("200", stats.HighScoreStr[9]);
		stats.Score = 100;
		assertFalse(stats.Found_High_Score());
		assertEquals(-1, stats.HighScore_To_Change);
	}

	/**
	 * Direction 1 from lower z wraps to a space and then to "A"; two steps in direction 2 from "A"
	 * end on "Z". In the middle of a word the next step gives lowercase "y", but after a trailing
	 * space it gives capital "X".
	 */
	@Test
	public void nameEntry_theAlphabetWrapsThroughASpaceAndWordsStartWithCapitals() {
		stats.Ascii_Counter = StringMethods.asciiForLowerZ;
		stats.Enter_Player_Name_Traverse_Alphabet(1);
		assertEquals(" ", stats.PlayerName_Temp);
		stats.Enter_Player_Name_Traverse_Alphabet(1);
		assertEquals("A", stats.PlayerName_Temp);
		stats.Enter_Player_Name_Traverse_Alphabet(2);
		stats.Enter_Player_Name_Traverse_Alphabet(2);
		assertEquals("Z", stats.PlayerName_Temp);
		stats.PlayerName = "Al";
		stats.Enter_Player_Name_Traverse_Alphabet(2);
		assertEquals("Aly", stats.PlayerName_Temp);
		stats.PlayerName = "Al ";
		stats.Enter_Player_Name_Traverse_Alphabet(2);
		assertEquals("Al X", stats.PlayerName_Temp);
		assertFalse(StringMethods.ContainsAlphabetChar("  "));
		assertFalse(StringMethods.ContainsAlphabetChar("0"));
		assertTrue(StringMethods.ContainsAlphabetChar(" q"));
		assertEquals(2, StringMethods.Number_Of_UpperCase_Characters_In_String("Game Over"));
	}

	/**
	 * Level 8 is red and level 12 allows 20 drones. Level 2 is Earth, and NEXT_LEVEL moves to 3,
	 * which is Mars. Level 40 is the Android planet, and LEVEL_ONE resets both the level and lives
	 * to 3.
	 */
	@Test
	public void levels_setColourDroneCountBackgroundAndPlace() {
		stats.GameLevel = 8;
		assertEquals("RED", stats.GameLevel_Color());
		stats.GameLevel = 12;
		assertEquals(20, stats.LevelMaxAsteroids());
		stats.GameLevel = 2;
		assertEquals("earth", stats.GameLevel_BackgroundImage_String(stats.GameLevelDivider));
		assertEquals("Near Earth", stats.GameLevel_Message());
		stats.SetupGameLevel(stats.NEXT_LEVEL);
		assertEquals("mars", stats.GameLevel_BackgroundImage_String(stats.GameLevelDivider));
		assertEquals("Mars", stats.GameLevel_Message());
		stats.GameLevel = 40;
		assertEquals("android_planet", stats.GameLevel_BackgroundImage_String(stats.GameLevelDivider));
		assertEquals(stats.THE_ANDROID_PLANET, stats.GameLevel_Message());
		stats.Lives = 1;
		stats.SetupGameLevel(stats.LEVEL_ONE);
		assertEquals(1, stats.GameLevel);
		assertEquals(3, stats.Lives);
	}

	/**
	 * At level 1 the indexes pair up into four colours. Index 1 turns RED at levels 3 and 7 and
	 * GREEN at level 6. With moves_counter one short of max_moves, Count_Moves makes the next
	 * check wrap index 8 back to 1.
	 */
	@Test
	public void droneColours_followTheRulesOfEachLevel() {
		DroneClass drone = new DroneClass();
		drone.moves_counter = 1;
		String[] levelOne = {"GREEN", "GREEN", "YELLOW", "YELLOW", "RED", "RED", "BLUE", "BLUE"};
		for (int i = 1; i <= 8; i++) {
			drone.ColorIndex = i;
			drone.ColorChangeCheck(1);
			assertEquals(levelOne[i - 1], drone.Color);
		}
		drone.ColorIndex = 1;
		drone.ColorChangeCheck(3);
		assertEquals("RED", drone.Color);
		drone.ColorChangeCheck(6);
		assertEquals("GREEN", drone.Color);
		drone.ColorChangeCheck(7);
		assertEquals("RED", drone.Color);
		drone.moves_counter = drone.max_moves - 1;
		drone.ColorIndex = 8;
		drone.ColorChangeCheck(1);
		drone.Count_Moves();
		drone.ColorChangeCheck(1);
		assertEquals(1, drone.ColorIndex);
	}

	/**
	 * Radius 30 hits while both offsets stay under 40, so (39, 39), about 55 px away, hits and
	 * (41, 0) misses. Only shot missiles count, and the highest-numbered overlapping one is
	 * returned: 1, then 3 once it is shot, and -1 when the drone moves away.
	 */
	@Test
	public void collisions_hitWithinASquareTwoThirdsOfTheDiameterAndTheLastMissileCounts() {
		assertTrue(Collisions.check_collision(0, 0, 39, 39, 30));
		assertFalse(Collisions.check_collision(0, 0, 41, 0, 30));
		DroneClass drone = drone(0, "RED", 30, 100, 100);
		ship.Missile[1].shot = true;
		ship.Missile[1].x = 100;
		ship.Missile[1].y = 100;
		ship.Missile[3].x = 100;
		ship.Missile[3].y = 100;
		assertEquals(1, Collisions.check_missile_asteroid_collision(ship.Missile, drone, ship.MaxMissiles));
		ship.Missile[3].shot = true;
		assertEquals(3, Collisions.check_missile_asteroid_collision(ship.Missile, drone, ship.MaxMissiles));
		drone.x = 300;
		assertEquals(-1, Collisions.check_missile_asteroid_collision(ship.Missile, drone, ship.MaxMissiles));
	}

	/**
	 * Traced: radius 40 splits for 20 points, its speed goes from (1, 2) to (4, 6), and slot 1
	 * becomes a radius-20 half at x 100. Hitting that half scores 50 (total 70) and leaves radius
	 * 10. Hitting radius 10 scores 100 (total 170) and kills it. With all six slots alive,
	 * breaking drone 5 kills it instead.
	 */
	@Test
	public void missileHits_splitBigDronesKillSmallOnesAndScoreBySize() {
		DroneClass drone = drone(0, "BLUE", 40, 100, 100);
		drone.add_to_x = 1;
		drone.add_to_y = 2;
		ship.Missile[0].shot = true;
		game.Handle_Ship_Missile_Asteroid_Collision(space, 0, 0);
		assertEquals(20, stats.Score);
		assertFalse(ship.Missile[0].shot);
		assertEquals(20, drone.radius);
		assertEquals(4, drone.add_to_x, 0);
		assertEquals(6, drone.add_to_y, 0);
		assertFalse(space.Asteroid[1].Dead);
		assertEquals(20, space.Asteroid[1].radius);
		assertEquals(100, space.Asteroid[1].x, 0);
		game.Handle_Ship_Missile_Asteroid_Collision(space, 0, 1);
		assertEquals(70, stats.Score);
		assertEquals(10, space.Asteroid[1].radius);
		game.Handle_Ship_Missile_Asteroid_Collision(space, 0, 1);
		assertEquals(170, stats.Score);
		assertTrue(space.Asteroid[1].Dead);
		for (int i = 0; i < game.MaxAsteroids; i++)
			drone(i, "BLUE", 40, 100, 100);
		game.BreakAsteroidHandler(space, 5);
		assertTrue(space.Asteroid[5].Dead);
	}

	/**
	 * Yellow costs one point and dies, blue adds one, and green of radius 30 adds one without
	 * hitching. Green of radius 31 hitches and gives 10 acquired bombs. While hitched, a red drone
	 * costs no life: a far one splits and scores 10 (6 to 16), and one over the ship is left
	 * whole. After UnHitch, red costs a life.
	 */
	@Test
	public void shipMeetsADrone_byItsColour() {
		drone(0, "YELLOW", 40, 300, 300);
		stats.Score = 5;
		game.HandleAsteroidCollision(space, 0);
		assertEquals(4, stats.Score);
		assertTrue(space.Asteroid[0].Dead);
		drone(0, "BLUE", 40, 300, 300);
		game.HandleAsteroidCollision(space, 0);
		assertEquals(5, stats.Score);
		drone(0, "GREEN", 30, 300, 300);
		game.HandleAsteroidCollision(space, 0);
		assertEquals(6, stats.Score);
		assertFalse(ship.Hitched_On_Asteroid);
		drone(0, "GREEN", 31, 300, 300);
		game.HandleAsteroidCollision(space, 0);
		assertTrue(ship.Hitched_On_Asteroid);
		assertEquals(10, ship.Weapon[ship.BOMB_WEAPON].Quantity);
		assertTrue(ship.Weapon[ship.BOMB_WEAPON].Acquired);

		drone(1, "RED", 40, 100, 800);
		game.HandleAsteroidCollision_Hitched(space, 1);
		assertEquals(3, stats.Lives);
		assertEquals(20, space.Asteroid[1].radius);
		assertEquals(16, stats.Score);
		ship.origin_x = ship.origin_y = 300;
		drone(0, "RED", 40, 300, 300);
		game.CheckAsteroidsCollisions(space);
		assertEquals(40, space.Asteroid[0].radius);
		assertEquals(3, stats.Lives);

		ship.UnHitch();
		drone(3, "RED", 40, 300, 300);
		game.HandleAsteroidCollision(space, 3);
		assertEquals(2, stats.Lives);
		assertTrue(ship.explode);
	}

	/**
	 * The enemy missile halves a green drone of radius 40 and clears itself. Against the ship at
	 * 300, 30 px away misses and 25 px away hits. A ship missile kills the big enemy. The bomb
	 * kills the drone at x 630 and the small enemy but spares the drone 400 px below. Forty-nine
	 * lazer frames leave the enemy alive, the 50th kills it, and a frame with the lazer off zeroes
	 * DamageDone.
	 */
	@Test
	public void enemy_itsMissileKillsTheShipOrBreaksADroneAndEveryWeaponScoresIt() {
		EnemyShipClass enemy = space.EnemyShip;
		enemy.radius = 20;
		enemy.Missile.shot = true;
		enemy.Missile.x = enemy.Missile.y = 500;
		drone(0, "GREEN", 40, 500, 500);
		game.Check_Enemy_Missile_Asteroid_Collisions(space);
		assertEquals(20, space.Asteroid[0].radius);
		assertFalse(enemy.Missile.shot);

		ship.origin_x = ship.origin_y = 300;
		enemy.Missile.shot = true;
		enemy.Missile.x = 330;
		enemy.Missile.y = 300;
		game.CheckMissilesCollisions(space);
		assertFalse(ship.explode);
		enemy.Missile.x = 325;
		game.CheckMissilesCollisions(space);
		assertTrue(ship.explode);
		assertFalse(enemy.Missile.shot);

		enemy.Dead = false;
		enemy.Ship_Size = enemy.BIG_SHIP;
		enemy.x = enemy.y = 100;
		ship.Missile[2].shot = true;
		ship.Missile[2].x = ship.Missile[2].y = 100;
		game.CheckMissilesCollisions(space);
		assertTrue(enemy.Dead);
		assertEquals(stats.BIG_SHIP_VALUE, stats.Score);

		enemy.Dead = false;
		enemy.Ship_Size = enemy.SMALL_SHIP;
		ship.Bomb.SetBomb(300, 300, 300, 310, 0, 0);
		drone(1, "RED", 20, 630, 300);
		drone(2, "RED", 20, 300, 700);
		game.CheckBombCollisions(space);
		assertTrue(space.Asteroid[1].Dead);
		assertFalse(space.Asteroid[2].Dead);
		assertTrue(enemy.Dead);
		assertEquals(stats.BIG_SHIP_VALUE + stats.SMALL_SHIP_VALUE, stats.Score);

		enemy.Dead = false;
		for (int i = 0; i < 49; i++) {
			ship.Lazer.shot = true;
			game.Do_Lazer(space);
		}
		assertFalse(enemy.Dead);
		game.Do_Lazer(space);
		assertTrue(enemy.Dead);
		assertEquals(stats.BIG_SHIP_VALUE + 2 * stats.SMALL_SHIP_VALUE, stats.Score);
		ship.Lazer.shot = false;
		game.Do_Lazer(space);
		assertEquals(0, ship.Lazer.DamageDone);
	}

	/**
	 * A bomb that has not been acquired falls back to missile 0. Once acquired it fires and leaves
	 * 9, and a second press while the bomb is alive fires missile 1 without using a bomb. The
	 * lazer falls back to a missile while the enemy is dead. With all five missiles shot,
	 * Activate_Missile leaves slot 4 at x -50, and a quantity of 0 does not go below 0.
	 */
	@Test
	public void weapons_fireWhileAcquiredAndStockedElseRapidFire() {
		ship.WeaponChosen = ship.BOMB_WEAPON;
		game.Activate_Weapon(space);
		assertFalse(ship.Bomb.alive);
		assertTrue(ship.Missile[0].shot);

		ship.Acquire_Weapon();
		game.Activate_Weapon(space);
		assertTrue(ship.Bomb.alive);
		assertEquals("9", stats.WeaponsButton.Text3);
		game.Activate_Weapon(space);
		assertEquals(9, ship.Weapon[ship.BOMB_WEAPON].Quantity);
		assertTrue(ship.Missile[1].shot);

		ship.Acquire_Weapon();
		assertEquals(10, ship.Weapon[ship.LAZER_WEAPON].Quantity);
		ship.WeaponChosen = ship.LAZER_WEAPON;
		game.Activate_Weapon(space);
		assertFalse(ship.Lazer.shot);
		assertTrue(ship.Missile[2].shot);
		space.EnemyShip.Dead = false;
		game.Activate_Weapon(space);
		assertTrue(ship.Lazer.shot);
		assertEquals(9, ship.Weapon[ship.LAZER_WEAPON].Quantity);

		for (int i = 0; i < 3; i++)
			ship.Activate_Missile();
		assertTrue(ship.Missile[4].shot);
		ship.Missile[4].x = -50;
		ship.Activate_Missile();
		assertEquals(-50, ship.Missile[4].x, 0);
		ship.Weapon[1].Quantity = 0;
		ship.Decrease_Weapon_Quantity(1);
		assertEquals(0, ship.Weapon[1].Quantity);
	}

	/**
	 * Traced: the bomb from 590 aimed at 580 moves to 591.5 on the first step, explodes after
	 * MaxShotCounter steps still inside x 600, and dies after MaxExplosionCounter more. A missile
	 * from (130, 110) aimed at (100, 100) gets speed (12, 4), which is 0.4 of (30, 10). A lazer
	 * runs out within 26 frames without lethal damage.
	 */
	@Test
	public void flights_theBombExplodesAtTheEndAndMissilesAndTheLazerExpire() {
		BombClass bomb = ship.Bomb;
		bomb.SetBomb(590, 500, 580, 500, 0, 0);
		assertEquals(250, bomb.kill_radius);
		bomb.Do_Bomb(600, 1000);
		assertEquals(591.5, bomb.x, 0.001);
		for (int i = 1; i < bomb.MaxShotCounter; i++)
			bomb.Do_Bomb(600, 1000);
		assertTrue(bomb.explode);
		assertTrue(bomb.explosion_in_play);
		assertFalse(bomb.shot);
		assertTrue(bomb.x < 600);
		for (int i = 0; i < bomb.MaxExplosionCounter; i++)
			bomb.Do_Bomb(600, 1000);
		assertFalse(bomb.alive);

		MissileClass missile = new MissileClass();
		missile.SetMissile(130, 110, 100, 100, 0, 0);
		assertEquals(12, missile.add_to_x, 0.001);
		assertEquals(4, missile.add_to_y, 0.001);
		for (int i = 0; i < missile.MaxShotCounter; i++) {
			assertTrue(missile.shot);
			missile.Do_Missile(600, 1000);
		}
		assertFalse(missile.shot);

		LazerClass lazer = new LazerClass();
		lazer.Set_Lazer();
		for (int i = 0; i < 26; i++)
			lazer.Do_Lazer();
		assertFalse(lazer.shot);
		assertFalse(lazer.Lethal_Damage_Done());
	}

	/**
	 * With the planet set to (480, 800), (240, 200) misses, while (350, 400) leaves crater 0 at x
	 * 322 and destroys ship 1, the nearest. Hits stop counting once Count reaches MaxCraters. A
	 * stored "3" at level 27 destroys ships 0 to 2 with craters on them, and "8" destroys the
	 * planet.
	 */
	@Test
	public void planet_eachBombHitLeavesACraterOnTheNearestShipUntilItFalls() {
		Planet planet = space.Android_Planet;
		planet.Set(480, 800);
		planet.Check_Collision(240, 200);
		assertEquals(0, planet.Count);
		planet.Check_Collision(240 + 110, 400);
		assertEquals(1, planet.Count);
		assertEquals(322, planet.Crater[0].x);
		assertTrue(planet.Ships[1].Destroyed);
		for (int i = 2; i <= planet.MaxCraters; i++) {
			assertFalse(planet.Destroyed);
			planet.Check_Collision(240, 400);
		}
		assertTrue(planet.Destroyed);
		assertFalse(planet.Visible);
		planet.Check_Collision(240, 400);
		assertEquals(planet.MaxCraters, planet.Count);

		planet.Reset();
		stats.GameLevel = 27;
		game.Setup_Android_Planet_Int_Stor(space, "3");
		assertTrue(planet.Visible);
		assertTrue(planet.Ships[2].Destroyed);
		assertFalse(planet.Ships[3].Destroyed);
		assertEquals(planet.Ships[2].y, planet.Crater[2].y);
		game.Setup_Android_Planet_Int_Stor(space, "8");
		assertTrue(planet.Destroyed);
	}

	/**
	 * A 90-degree turn about (100, 100) moves (110, 100) to (100, 90), upward on screen. A left
	 * turn wraps 356 to 4, and the two right turns together take 13 degrees, wrapping 4 to 351.
	 * Thirty gas presses cap add_to_y at -20, and slowing takes 2%, giving -19.6. y 10 wraps to
	 * 1000 - margin, with the nose keeping its offset. Halves round up, and (100, 40, 2) gives 100
	 * - 60 / 2 = 70. Hyperspace shows the ship 4 times in 30 calls, then ends.
	 */
	@Test
	public void shipMovement_rotatesWithinACircleThrustsUpToALimitAndWrapsAtTheEdges() {
		LineCoordinates line = new LineCoordinates();
		line.x1 = line.x2 = 110;
		line.y1 = line.y2 = 100;
		LinearAlgebra.Rotate_line(line, 100, 100, 90);
		assertEquals(100, line.x1, 0);
		assertEquals(90, line.y1, 0);

		ship.degrees = 356;
		ship.RotateLeft(false);
		assertEquals(4, ship.degrees);
		ship.RotateRight(false);
		ship.RotateRight(true);
		assertEquals(351, ship.degrees);

		ship.reset_ship();
		for (int i = 0; i < 30; i++)
			ship.press_gas();
		assertEquals(-20, ship.add_to_y, 0);
		ship.slow_ship_down();
		assertEquals(-19.6, ship.add_to_y, 0.001);

		ship.reset_ship();
		float noseOffset = ship.ShipCoords[0].y2 - (float) ship.origin_y;
		ship.origin_y = 10;
		ship.ShipCoords[0].y2 = 10 + noseOffset;
		ship.check_ship_coord(600, 1000);
		assertEquals(1000 - ship.margin, ship.origin_y, 0);
		assertEquals(1000 - ship.margin + noseOffset, ship.ShipCoords[0].y2, 0.001);

		assertEquals(3, MyMath.round(2.5));
		assertEquals(2, MyMath.round(2.4));
		assertEquals(70, MyMath.Decrease_Distance_From_Center(100, 40, 2), 0);

		ship.HyperSpace = true;
		int shown = 0;
		for (int i = 0; i < 30; i++)
			shown += ship.HyperSpace_ShowShip() ? 1 : 0;
		assertEquals(4, shown);
		assertFalse(ship.HyperSpace);
	}

	/**
	 * Repeated(3) turns true on its third call and stays true; after DeactivateRepeat, even
	 * Repeated(1) starts false. Alternate(3) gives two trues and then runs of three.
	 * IntervalReached holds for 10 over 5 but not for 7.
	 */
	@Test
	public void loops_repeatAlternateAndIntervals() {
		LoopClass loop = new LoopClass();
		assertFalse(loop.Repeated(3));
		assertFalse(loop.Repeated(3));
		assertTrue(loop.Repeated(3));
		assertTrue(loop.Repeated(3));
		loop.DeactivateRepeat();
		assertFalse(loop.Repeated(1));
		boolean[] alternate = {true, true, false, false, false, true, true, true, false};
		for (boolean expected : alternate)
			assertEquals(expected, loop.Alternate(3));
		assertTrue(LoopClass.IntervalReached(10, 5));
		assertFalse(LoopClass.IntervalReached(7, 5));
	}

	/**
	 * A file that was never written and a file of zero bytes both read as "0".
	 */
	@Test
	public void storage_aMissingOrEmptyFieldReadsAsZero() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("0", FileHandling.IntStor_Str("Nothing", context));
		context.openFileOutput("Empty", Context.MODE_PRIVATE).close();
		assertEquals("0", FileHandling.IntStor_Str("Empty", context));
	}
}
