package com.mycompany.reddronesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/** One test a job of ../shared/JOBS.md, each through MainActivity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	MainActivity activity;
	Space space;

	@Before
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		space = (Space) activity.findViewById(R.id.SpaceView);
		draw();
		waitFor(() -> space.Android_Planet.radius > 0);
	}

	/** Draws the playfield as a device would, onto a canvas of the view's own size. */
	void draw() {
		space.draw(new Canvas(Bitmap.createBitmap(space.getWidth(), space.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	@Test
	public void start_setsUpTheGameOnceThePlayfieldHasASize() {
		assertTrue(space.getHeight() > 0);
		assertEquals(space.getHeight(), space.CanvasHeight);
		assertTrue(space.Ship.preview);
		assertTrue(space.Stats.GameEnabled());
		assertEquals(space.CanvasWidth / 2, (int) space.Ship.origin_x);
		assertEquals(3, activity.AsteroidsAliveCount(space));
		assertNotNull(space.Resized_bmp);
		assertEquals(space.CanvasWidth / 30, space.EnemyShip.radius);
	}
}
