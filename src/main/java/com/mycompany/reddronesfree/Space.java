/*
 * Draws each frame of the game onto an Android View: the player's ship with its missiles, bomb and
 * lazer, the DroneClass objects held in Asteroid, the enemy ship, the planet stage, score text,
 * on-screen buttons, the high-score table and the name-entry prompt. onDraw first copies the
 * canvas size into the ship, bomb, enemy, stats and drone objects. It then draws either the
 * high-score screen or the game scene, and after both it draws name entry when that is active.
 * Drawing reads state held in the shared Ship, EnemyShip, Asteroid, Android_Planet and Stats
 * objects, and a few calls also advance it, such as the fuel-blast and button-delay counters.
 * Colours are passed as name strings, which SetColor turns into Paint colours.
 */
package com.mycompany.reddronesfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Random;

/**
 * Holds the model objects as fields, so one instance owns them for its lifetime. One Paint is
 * shared through a frame, so each helper sets the colour it needs, and some helpers rely on style
 * or alignment left by earlier ones.
 */
public class Space extends View {
	/**
	 * Sizes the Asteroid array when fields initialize and bounds the loop in
	 * Make_CanvasSize_Known. Per-level counts in Stats.Level_MaxAsteroids must not exceed it,
	 * since onDraw indexes Asteroid up to that count.
	 */
	int MaxAsteroids = 20;
	int CanvasHeight, CanvasWidth;
	/**
	 * Matches the six cases 0 to 5 of Get_ColorString, so rand.nextInt(max_colors) picks among
	 * blue, red, yellow, green, magenta and white.
	 */
	int max_colors = 6;
	
	Planet Android_Planet = new Planet();
	
	final SpaceShip Ship = new SpaceShip();
	
	/**
	 * The constructor fills every slot, so each element is non-null before the first draw.
	 */
	final DroneClass[]Asteroid = new DroneClass[MaxAsteroids];
	final EnemyShipClass EnemyShip = new EnemyShipClass();
	
	GameStats Stats = new GameStats();
	
	Random rand = new Random();
	/**
	 * Set by DrawSpaceShip from Ship.Preview_With_Message() and read later in the same frame by
	 * DrawStats. onDraw calls DrawSpaceShip first, so the value is current whenever the ship was
	 * drawn; otherwise it keeps its last value.
	 */
	boolean Draw_TapScreen_Message = false;
	
	/**
	 * Level colour remembered from the last frame drawn while the game was running, so the score
	 * keeps that colour after game over. It is null until such a frame, and SetColor then falls
	 * back to blue.
	 */
	String ColorLevel;
	
	/**
	 * Counter used only by Draw_PlayerName to re-enable the buttons after a delay.
	 */
	LoopClass EnableButtons_Delay = new LoopClass();
	LoopClass GameMessageLoop = new LoopClass();
	
	Bitmap 	Resized_bmp;
	/**
	 * Decoded in a field initializer, which Java runs after super(context), so getResources()
	 * already has a context. The resized copies Resized_bmp and Resized_BombExplosion must be
	 * non-null before a bomb or its explosion is drawn.
	 */
	Bitmap 	bmp = BitmapFactory.decodeResource(getResources(),R.drawable.bomb);
	
	Bitmap 	Resized_BombExplosion;
	Bitmap 	BombExplosion = BitmapFactory.decodeResource(getResources(),R.drawable.explosion_large);
	
	public Space(Context context) // Constructor - is run first
	{
		super(context);
		
		// Fills every slot so later loops over MaxAsteroids never meet a null element.
		for(int i = 0; i < MaxAsteroids; i++)
		{
			Asteroid[i] = new DroneClass();
		}
	}
	
	
	@Override
	protected void onDraw(Canvas c)
	{
		super.onDraw(c);
		// Runs before any drawing, so the size-dependent layout below and the model objects see
		// this frame's canvas size.
		Make_CanvasSize_Known(c);
		
		// A new Paint each frame starts with default left alignment. Helpers change style, size
		// and alignment in place, and later helpers inherit those settings.
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG); // Paint = color, draw shapes and so on
		SetColor("BLUE", p);
		p.setStrokeWidth(3f); // Make drawn lines wider
		
		// The high-score screen replaces the whole game scene; name entry below is drawn in both
		// modes.
		if(Stats.Preview_HighScores)
		{
			Draw_HighScores_Preview(c, p);
		}
		else 
		{	
			// The planet shows only while it is visible and the level message is the planet stage
			// name, compared with ==.
			if(Android_Planet.Visible && Stats.GameLevel_Message() == Stats.THE_ANDROID_PLANET)
			{
				Draw_Android_Planet(c, p);
			}
			
			// The ship is drawn while the game runs, and after game over only while it explodes or
			// previews. In hyperspace it appears only on frames where HyperSpace_ShowShip()
			// returns true.
			if(!Stats.GameOver || Ship.explode || Ship.preview)
			{
				if(Ship.HyperSpace)
				{
					if(Ship.HyperSpace_ShowShip()) DrawSpaceShip(c, p);
				}
				else DrawSpaceShip(c, p);
			}
			
			// Game_Level() is used as a 1-based index into Level_MaxAsteroids, so level 1 reads
			// entry 0. Dead drones inside the count are skipped.
			for(int i = 0; i < Stats.Level_MaxAsteroids[Stats.Game_Level() - 1]; i++)
			{
				if(!Asteroid[i].Dead) DrawAsteroid(Asteroid[i], c, p);
			}
			
			Draw_EnemySpaceShip(c, p);
			DrawStats(c, p);
		}
		
		if(Stats.PlayerNameInput_Activated) Draw_PlayerName(c, p);
	}
	
	/**
	 * Draws the planet in layers: a filled disc, its ships, a grey outline with cross lines and
	 * grid ovals, craters, then a half-size red enemy shape at the centre. Later layers cover
	 * earlier ones.
	 */
	protected void Draw_Android_Planet(Canvas c, Paint p) // **************************************** Android Planet
	{
		p.setStyle(Paint.Style.FILL);
		SetColor(Android_Planet.BackGroundColor, p);
		c.drawCircle(Android_Planet.x, Android_Planet.y, Android_Planet.radius, p);
		
		p.setStyle(Paint.Style.STROKE);
		SetColor("WHITE", p);
		
		p.setStyle(Paint.Style.STROKE);
		
		// Planet ships reuse the enemy-ship shape at Divider 1.0 and are skipped once Destroyed.
		for(int i = 0; i < Android_Planet.MaxShips; i++)
		{
			if(!Android_Planet.Ships[i].Destroyed)
			{
				Draw_Enemy_Ship(Android_Planet.Ships[i].x, Android_Planet.Ships[i].y, 1.0, c, p);
			}
		}
		
		p.setStyle(Paint.Style.STROKE);
		SetColor("GRAY", p);
		// Planet outline and grid ovals
		c.drawCircle(Android_Planet.x, Android_Planet.y, Android_Planet.radius, p);
		c.drawLine(Android_Planet.x - Android_Planet.radius, Android_Planet.y, Android_Planet.x + Android_Planet.radius, Android_Planet.y, p);
		c.drawLine(Android_Planet.x, Android_Planet.y - Android_Planet.radius, Android_Planet.x, Android_Planet.y + Android_Planet.radius, p);
	
		RectF Ovl = new RectF();
		Ovl.left = Android_Planet.x - Android_Planet.radius;
		Ovl.right = Android_Planet.x + Android_Planet.radius;
		
		// Horizontal grid ovals shrink 8 px per step top and bottom, down to the centre line. With
		// radius 100, the first spans y-92 to y+92.
		for(int i = 1; i * 8 < Android_Planet.radius; i++)
		{
			Ovl.top = (Android_Planet.y - Android_Planet.radius) + (i * 8);
			Ovl.bottom = (Android_Planet.y + Android_Planet.radius) - (i * 8);
			c.drawOval(Ovl, p);
		}
			
		// Restores the full vertical extent left over from the horizontal loop before the vertical
		// ovals. With radius 100 they narrow to x-68..x+68, then x-36..x+36, then x-4..x+4.
		Ovl.top = Android_Planet.y - Android_Planet.radius;
		Ovl.bottom = Android_Planet.y + Android_Planet.radius;
		
		// Vertical grid ovals shrink 32 px per step left and right, down to the centre line.
		for(int i = 1; i * 32 < Android_Planet.radius; i++)
		{
			Ovl.left = (Android_Planet.x - Android_Planet.radius) + (i * 32);
			Ovl.right = (Android_Planet.x + Android_Planet.radius) - (i * 32);
			c.drawOval(Ovl, p);
		}
		
		// Every crater uses the same colour and radius; only the first Count entries of Crater are
		// drawn.
		for(int i = 0; i < Android_Planet.Count; i++)
		{
			p.setStyle(Paint.Style.FILL);
			SetColor(Android_Planet.Crater_Color, p);
			c.drawCircle(Android_Planet.Crater[i].x, Android_Planet.Crater[i].y, Android_Planet.Crater_Radius, p);
		}
		
		p.setStyle(Paint.Style.STROKE);
		SetColor("RED", p);
		Draw_Enemy_Ship(Android_Planet.x, Android_Planet.y, 0.5, c, p);
	}
	
	
	/**
	 * A dead enemy still has its missile drawn while the missile stays shot, so a shot in flight
	 * outlives its ship.
	 */
	protected void Draw_EnemySpaceShip(Canvas c, Paint p) // ********************************* EnemyShip
	{
		if(!EnemyShip.Dead)
		{
			DrawEnemySpaceShip(c, p);
			DrawEnemyMissile(c, p);
		}
		else
		{
			if(EnemyShip.Missile.shot)
			{
				DrawEnemyMissile(c, p);
			}
		}
	}
	
	/**
	 * Draw order sets the layering: bomb or explosion, lazer and hitch marker go under the hull
	 * lines, then the inner triangle, fuel blast and missiles are drawn on top.
	 */
	protected void DrawSpaceShip(Canvas c, Paint p) // ******************************** Ship
	{
		// The explosion is drawn only when the bomb is no longer shot, so the two never appear in
		// the same frame.
		if(Ship.Bomb.shot)
		{
			DrawShipBomb(c, p);
		}
		else
		{
			if(Ship.Bomb.explosion_in_play)
			{
				DrawShipBombExplosion(c, p);
			}
		}
		
		// The beam is drawn only when a target was found and the ship is not exploding.
		if(Ship.Lazer.shot && Ship.Lazer.Target_Found && !Ship.explode)
		{
			DrawShipLazer(c, p);
		}
		
		if(Ship.Hitched_On_Asteroid) // Ship Hitched On Asteroid
		{
			int Asteroid_Radius = Asteroid[Ship.Asteroid_Hitched].radius;
			float Asteroid_x = Asteroid[Ship.Asteroid_Hitched].x;
			float Asteroid_y = Asteroid[Ship.Asteroid_Hitched].y;
			// Integer division truncates first: radius 30 gives 30/4 = 7, times 3 = 21. The
			// magenta square is then 42 px wide, and the cyan lines join the four axis points at
			// the radius to its corners.
			float HalfLW = (Asteroid_Radius / 4) * 3;
			
			SetColor("MAGENTA", p);
			c.drawRect(Asteroid_x - HalfLW, Asteroid_y - HalfLW, Asteroid_x + HalfLW, Asteroid_y + HalfLW, p);
			SetColor("CYAN", p);
			
			c.drawLine(Asteroid_x - Asteroid_Radius, Asteroid_y, Asteroid_x - HalfLW, Asteroid_y - HalfLW, p); // left to top left
			c.drawLine(Asteroid_x - Asteroid_Radius, Asteroid_y, Asteroid_x - HalfLW, Asteroid_y + HalfLW, p); // left to bottom left
			c.drawLine(Asteroid_x + Asteroid_Radius, Asteroid_y, Asteroid_x + HalfLW, Asteroid_y - HalfLW, p); // right to top right
			c.drawLine(Asteroid_x + Asteroid_Radius, Asteroid_y, Asteroid_x + HalfLW, Asteroid_y + HalfLW, p); // right to bottom right
			
			c.drawLine(Asteroid_x, Asteroid_y - Asteroid_Radius, Asteroid_x - HalfLW, Asteroid_y - HalfLW, p); // top to top left
			c.drawLine(Asteroid_x, Asteroid_y - Asteroid_Radius, Asteroid_x + HalfLW, Asteroid_y - HalfLW, p); // top to top right
			c.drawLine(Asteroid_x, Asteroid_y + Asteroid_Radius, Asteroid_x + HalfLW, Asteroid_y + HalfLW, p); // bottom to bottom right
			c.drawLine(Asteroid_x, Asteroid_y + Asteroid_Radius, Asteroid_x - HalfLW, Asteroid_y + HalfLW, p); // bottom to bottom left
		
			// Big Black Circle
			SetColor("BLACK", p);
			// With radius 30 the black disc has a radius of about 16.7 px.
			c.drawCircle(Asteroid_x, Asteroid_y, (float) (Asteroid_Radius / 1.8), p);
		}
		
		// Draw Normal Ship ********************************
		
		if(Ship.preview)
		{
			// The preview flag is refreshed on each frame the ship is drawn. While it is false,
			// the ship is drawn magenta instead of its own colour.
			Draw_TapScreen_Message = Ship.Preview_With_Message();
			if(Draw_TapScreen_Message)
			{
				SetColor(Ship.Color, p);
			}
			else
			{
				SetColor("MAGENTA", p);
			}
		}
		else
		{
			SetColor(Ship.Color, p);
		}
		
		// Draw Outer Ship
		c.drawLine(Ship.ShipCoords[0].x1, Ship.ShipCoords[0].y1, Ship.ShipCoords[0].x2, Ship.ShipCoords[0].y2, p);
		c.drawLine(Ship.ShipCoords[1].x1, Ship.ShipCoords[1].y1, Ship.ShipCoords[1].x2, Ship.ShipCoords[1].y2, p);
		c.drawLine(Ship.ShipCoords[2].x1, Ship.ShipCoords[2].y1, Ship.ShipCoords[2].x2, Ship.ShipCoords[2].y2, p);
		
		
		// While the chosen weapon has ammunition left, the third hull line is redrawn over itself
		// to mark the selection: red for bombs, blue for the lazer.
		if(Ship.Weapon[Ship.WeaponChosen].Quantity > 0)
		{
			if(Ship.WeaponChosen == Ship.BOMB_WEAPON)
			{
				SetColor("RED", p);
				c.drawLine(Ship.ShipCoords[2].x1, Ship.ShipCoords[2].y1, Ship.ShipCoords[2].x2, Ship.ShipCoords[2].y2, p);
			}
			
			if(Ship.WeaponChosen == Ship.LAZER_WEAPON)
			{
				SetColor("BLUE", p);
				c.drawLine(Ship.ShipCoords[2].x1, Ship.ShipCoords[2].y1, Ship.ShipCoords[2].x2, Ship.ShipCoords[2].y2, p);
			}
			
		}
		
		// ****** Draw Inner Ship ******
		if(!Ship.explode)
		{
			// The inner outline is skipped while the ship explodes, leaving only the hull lines.
			Draw_Inner_Ship(c, p);
		}
		// *****************************
		
		// ****** Draw Fuel Blast ******
		if(Ship.ThrustOn && !Ship.preview)
		{
			// Drawing also updates state: Do_FuelBlast recomputes FuelBlast before its three lines
			// are read.
			Ship.Do_FuelBlast();
			SetColor(Ship.FuelBlastColor, p);
			
			c.drawLine(Ship.FuelBlast[0].x1, Ship.FuelBlast[0].y1, Ship.FuelBlast[0].x2, Ship.FuelBlast[0].y2, p);
			c.drawLine(Ship.FuelBlast[1].x1, Ship.FuelBlast[1].y1, Ship.FuelBlast[1].x2, Ship.FuelBlast[1].y2, p);
			c.drawLine(Ship.FuelBlast[2].x1, Ship.FuelBlast[2].y1, Ship.FuelBlast[2].x2, Ship.FuelBlast[2].y2, p);
		}
		// *****************************
		
		for(int i = 0; i < Ship.MaxMissiles; i++)
		{
			if(Ship.Missile[i].shot)
			{
				// Each shot missile gets a new random colour from Get_ColorString every frame.
				SetColor(Get_ColorString(rand.nextInt(max_colors)), p);
				c.drawCircle((float)Ship.Missile[i].x, (float)Ship.Missile[i].y, Ship.Missile[i].radius, p);
			}
		}
		
	}

	
	/**
	 * Builds a smaller triangle from three hull endpoints and draws it in black. Each endpoint is
	 * pulled toward the ship origin by MyMath.Decrease_Distance_From_Center, using
	 * Ship.InnerShip_Shrinkage.
	 */
	protected void Draw_Inner_Ship(Canvas c, Paint p)
	{
		SetColor("BLACK", p);
		float Point1_x = MyMath.Decrease_Distance_From_Center((float)Ship.origin_x, Ship.ShipCoords[2].x2, Ship.InnerShip_Shrinkage);
		float Point1_y = MyMath.Decrease_Distance_From_Center((float)Ship.origin_y, Ship.ShipCoords[2].y2, Ship.InnerShip_Shrinkage);
		
		float Point2_x = MyMath.Decrease_Distance_From_Center((float)Ship.origin_x, Ship.ShipCoords[2].x1, Ship.InnerShip_Shrinkage);
		float Point2_y = MyMath.Decrease_Distance_From_Center((float)Ship.origin_y, Ship.ShipCoords[2].y1, Ship.InnerShip_Shrinkage);
		
		float Point3_x = MyMath.Decrease_Distance_From_Center((float)Ship.origin_x, Ship.ShipCoords[0].x2, Ship.InnerShip_Shrinkage);
		float Point3_y = MyMath.Decrease_Distance_From_Center((float)Ship.origin_y, Ship.ShipCoords[0].y2, Ship.InnerShip_Shrinkage);
		
		// Draw Inner Ship
		c.drawLine(Point1_x, Point1_y, Point2_x, Point2_y, p);
		c.drawLine(Point2_x, Point2_y, Point3_x, Point3_y, p);
		c.drawLine(Point3_x, Point3_y, Point1_x, Point1_y, p);
	}
	
	
	/**
	 * Draws an outline circle in the drone colour, then a black concentric circle. That circle is
	 * 85% of the radius when the radius is above 30, or 65% at 30 and below.
	 */
	protected void DrawAsteroid(DroneClass AsteroidS, Canvas c, Paint p)
	{	
		p.setStyle(Paint.Style.STROKE);
		SetColor(AsteroidS.Color, p);
		c.drawCircle(AsteroidS.x, AsteroidS.y, AsteroidS.radius, p);
		
		SetColor("BLACK", p);
		
		if(AsteroidS.radius > 30)
		c.drawCircle(AsteroidS.x, AsteroidS.y, AsteroidS.radius * 0.85f, p);
		else
			c.drawCircle(AsteroidS.x, AsteroidS.y, AsteroidS.radius * 0.65f, p);
		
		SetColor(AsteroidS.Color, p);
		
		// Red drones, picked by == against the literal, also get four corner spikes. Integer
		// division shortens them: radius 42 gives 42/5 = 8, times 4 = 32, so each spike runs from
		// the box corner at 42 to 32 on each axis.
		if(AsteroidS.Color == "RED")
		{
			c.drawLine(AsteroidS.x - AsteroidS.radius, AsteroidS.y - AsteroidS.radius, AsteroidS.x - (AsteroidS.radius / 5) * 4, AsteroidS.y - (AsteroidS.radius / 5) * 4, p);
			c.drawLine(AsteroidS.x + AsteroidS.radius, AsteroidS.y - AsteroidS.radius, AsteroidS.x + (AsteroidS.radius / 5) * 4, AsteroidS.y - (AsteroidS.radius / 5) * 4, p);
			
			c.drawLine(AsteroidS.x - AsteroidS.radius, AsteroidS.y + AsteroidS.radius, AsteroidS.x - (AsteroidS.radius / 5) * 4, AsteroidS.y + (AsteroidS.radius / 5) * 4, p);
			c.drawLine(AsteroidS.x + AsteroidS.radius, AsteroidS.y + AsteroidS.radius, AsteroidS.x + (AsteroidS.radius / 5) * 4, AsteroidS.y + (AsteroidS.radius / 5) * 4, p);
		}
	}
	
	protected void DrawEnemySpaceShip(Canvas c, Paint p)
	{
		// While the lazer beam hits, the enemy is drawn red instead of its own colour.
		if(Ship.Lazer.shot && Ship.Lazer.Target_Found)
		{
			SetColor("RED", p);
		}
		else
		{
			SetColor(EnemyShip.Color, p);
		}
		
		// Big ships use Divider 1 and any other size uses 1.9; the value reaches MyMath.Dec_Size
		// for every line.
		if(EnemyShip.Ship_Size == EnemyShip.BIG_SHIP)
			DrawEnemyShip(1, c, p);
		else
			DrawEnemyShip(1.9, c, p);
	}
	
	protected void DrawEnemyShip(double Divider, Canvas c,  Paint p)
	{
		Draw_Enemy_Ship(EnemyShip.x, EnemyShip.y, Divider, c, p);
	}
	
	
	/**
	 * Builds the shape from EnemyShip.radius whatever position is passed, so planet ships share
	 * the live enemy's size. With radius 30, Distance_Y = 20, and the horizontal bars sit at y
	 * (±30), y+20 (±15), y-20 (±10) and y-40 (±5). Diagonals join them from the wing tips and
	 * between the upper bars.
	 */
	protected void Draw_Enemy_Ship(float x, float y, double Divider, Canvas c,  Paint p)
	{	
		int Distance_Y = (int) (EnemyShip.radius / 1.5);
		DrawLine_Decreased(x, y, x - EnemyShip.radius, y, x + EnemyShip.radius, y, Divider, c, p);
		DrawLine_Decreased(x, y, x - (EnemyShip.radius / 2), y + Distance_Y, x + (EnemyShip.radius / 2), y + Distance_Y, Divider, c, p);
		DrawLine_Decreased(x, y, x - (EnemyShip.radius / 3), y - Distance_Y, x + (EnemyShip.radius / 3), y - Distance_Y, Divider, c, p);
		DrawLine_Decreased(x, y, x - (EnemyShip.radius / 6), y - (Distance_Y * 2), x + (EnemyShip.radius / 6), y - (Distance_Y * 2), Divider, c, p);
		
		DrawLine_Decreased(x, y, x - EnemyShip.radius, y, x - (EnemyShip.radius / 3), y - Distance_Y, Divider, c, p);
		DrawLine_Decreased(x, y, x + EnemyShip.radius, y, x + (EnemyShip.radius / 3), y - Distance_Y, Divider, c, p);
		DrawLine_Decreased(x, y, x - EnemyShip.radius, y, x - (EnemyShip.radius / 3), y + Distance_Y, Divider, c, p);
		DrawLine_Decreased(x, y, x + EnemyShip.radius, y, x + (EnemyShip.radius / 3), y + Distance_Y, Divider, c, p);
		
		DrawLine_Decreased(x, y, x - (EnemyShip.radius / 3), y - Distance_Y, x - (EnemyShip.radius / 6), y - (Distance_Y * 2), Divider, c, p);
		DrawLine_Decreased(x, y, x + (EnemyShip.radius / 3), y - Distance_Y, x + (EnemyShip.radius / 6), y - (Distance_Y * 2), Divider, c, p);
	}
	
	/**
	 * Each endpoint coordinate goes separately through MyMath.Dec_Size, with the centre (x, y) and
	 * Divider.
	 */
	protected void DrawLine_Decreased(float x, float y, float x1_in, float y1_in, float x2_in, float y2_in, double Divider, Canvas c,  Paint p)
	{
		float x1 = MyMath.Dec_Size(x, x1_in, Divider);
		float y1 = MyMath.Dec_Size(y, y1_in, Divider);
		float x2 = MyMath.Dec_Size(x, x2_in, Divider);
		float y2 = MyMath.Dec_Size(y, y2_in, Divider);
		
		// Allows stretching to work
		if(y1_in == y) y1 = y;
		// An endpoint lying on the centre row keeps exactly that y after scaling, so the widest
		// bar stays on the centre line for every Divider.
		if(y2_in == y) y2 = y;
		
		c.drawLine(x1, y1, x2, y2, p);
	}
	
	protected void DrawEnemyMissile(Canvas c, Paint p)
	{
		if(EnemyShip.Missile.shot)
		{
			SetColor(Get_ColorString(rand.nextInt(max_colors)), p);
			c.drawCircle((float)EnemyShip.Missile.x, (float)EnemyShip.Missile.y, EnemyShip.Missile.radius, p);
		}
	}
	
	/**
	 * Score and lives use the paint's current alignment, left on a new Paint. The high-score
	 * header then switches to centre, and the buttons at the end inherit that centring.
	 */
	protected void DrawStats(Canvas c, Paint p)
	{
		// Settings for Score
		if(Stats.GameOver)
		{
			// After game over, the cached ColorLevel is reused instead of asking Stats again.
			SetColor(ColorLevel, p);
		}
		else
		{		 
			ColorLevel = Stats.GameLevel_Color();
			SetColor(ColorLevel, p);
		}
				
		p.setStyle(Paint.Style.FILL);
		p.setTextSize(Stats.ScoreTextSize);
		

		// The score sits 60 px and the lives 130 px below Stats.y; the score is shifted 7 px
		// right.
		c.drawText(Stats.ScoreStr, Stats.x + 7, Stats.y + 60, p);
		p.setStyle(Paint.Style.STROKE);
		
		// Lives
		p.setTextSize(Stats.LivesTextSize);
		c.drawText(Stats.LivesStr, Stats.x, Stats.y + 130, p);
		
		// Settings for High Score **************************************************
		SetColor("WHITE", p);
		p.setStyle(Paint.Style.FILL);
		p.setTextSize(Stats.HighScoreTextSize);
		p.setTextAlign(Paint.Align.CENTER);
		
		c.drawText("High Score", c.getWidth() / 2, Stats.y, p);
		
		c.drawText(Stats.HighScoreStr[Stats.TopHighScoreIndex],  c.getWidth() / 2, Stats.y + 20, p);
		
		// *************************************************************************
		if(Ship.preview && Draw_TapScreen_Message)
		{
			// Reached only while the ship previews and DrawSpaceShip has just reported the message
			// phase.
			SetColor("WHITE", p);
			p.setTextAlign(Paint.Align.CENTER);
			
			if(Stats.GameOver)
			{
				// H/2 - H/4 puts the title at a quarter of the height: on a 1600 px canvas, Game
				// Over is at 400 and Touch to Continue at 820.
				Draw_Message_Centered_With_Background("Game Over", Stats.TapScreenTextSize + 10, c.getHeight() / 2 - (c.getHeight() / 4), "WHITE", "BLACK", c, p);
			
				// The continue prompt is hidden while the player is typing a name.
				if(!Stats.PlayerNameInput_Activated) Draw_Message_Centered_With_Background("Touch to Continue", Stats.TapScreenTextSize, (c.getHeight() / 2) + 20, "CYAN", "BLACK", c, p);
			}
			else
			{
				// Picks the stage banner: approach text before the planet is visible, the attack
				// order while it is visible, and a success pair once it is destroyed.
				if(Stats.BackgroundChange_Preview)
				{
					if(!Android_Planet.Destroyed)
					{
						if(!Android_Planet.Visible)
						{							
							Draw_Message_Centered_With_Background("Now Approaching", Stats.TapScreenTextSize, c.getHeight() / 2 - (c.getHeight() / 4) - 80, "CYAN", "BLACK", c, p);
							Draw_Message_Centered_With_Background(Stats.GameLevel_Message(), Stats.TapScreenTextSize + 20, CanvasHeight / 2 - (CanvasHeight / 4) + 20, "RED", "BLACK", c, p);
							
						}
						else
						{
							Draw_Message_Centered_With_Background("Use Missiles to Destroy", Stats.TapScreenTextSize, c.getHeight() / 2 - (c.getHeight() / 4) - 80, "CYAN", "BLACK", c, p);
							Draw_Message_Centered_With_Background(Stats.THE_ANDROID_PLANET, Stats.TapScreenTextSize + 20, CanvasHeight / 2 - (CanvasHeight / 4) + 20, "RED", "BLACK", c, p);
						}
					}
					else
					{
						Draw_Message_Centered_With_Background("Good Job Soldier", Stats.TapScreenTextSize, c.getHeight() / 2 - (c.getHeight() / 4) - 80, "CYAN", "BLACK", c, p);
						Draw_Message_Centered_With_Background("Mission Accomplished", Stats.TapScreenTextSize, CanvasHeight / 2 - (CanvasHeight / 4) + 20, "RED", "BLACK", c, p);
					}
				}
				
				// Drawn with plain drawText, with no background box.
				if(Stats.LoadGame)
				{
					p.setTextSize(Stats.TapScreenTextSize);
					SetColor("WHITE", p);
					c.drawText("Game Loaded", c.getWidth() / 2, (c.getHeight() / 2) - (c.getHeight() / 4) + 20, p);
				}
				
				Draw_Message_Centered_With_Background("Touch to Continue", Stats.TapScreenTextSize, (c.getHeight() / 2), "CYAN", "BLACK", c, p);
			}
			
		}
		
		// The hitch countdown is drawn at three quarters of the width, level with the high-score
		// value.
		if(Ship.Hitched_On_Asteroid)
		{
			SetColor("MAGENTA", p);
			p.setTextSize(Stats.HitchedTimerTextSize);
			c.drawText(Ship.HitchedTimer_String, c.getWidth() - (c.getWidth() / 4), Stats.y + 20, p);
			
		}
		
		Draw_Button(Stats.HyperSpaceButton, c, p);
		Draw_Button(Stats.WeaponsButton, c, p);
	}
	
	/**
	 * Estimates half the text width from character counts: TextSize/3.75 per character outside the
	 * uppercase count, and TextSize/3.5 per counted one. With TextSize 40 and a count of 2 in the
	 * 9 characters of 'Game Over', that is 7 × 10.67 + 2 × 11.43 ≈ 97.5 px, so the box spans about
	 * 195 px.
	 */
	protected void Draw_Message_Centered_With_Background(String Message, float TextSize, int Y, String Color, String BackGround_Color, Canvas c, Paint p)
	{
		float Half_StringLength_To_Pixel;
		
		// Moves the box centre up by a third of the text size, so it surrounds the glyphs rather
		// than the baseline. TextSize 40 and Y 500 give a centre of 487 and a box from 467 to 507.
		int BackGround_Y = Y - (int)(TextSize / 3);
		int Number_Of_UpperCase;
		
		Number_Of_UpperCase = StringMethods.Number_Of_UpperCase_Characters_In_String(Message);
		
		Half_StringLength_To_Pixel = (Message.length() - Number_Of_UpperCase) * (float) (TextSize / 3.75);
		Half_StringLength_To_Pixel += Number_Of_UpperCase * (float) (TextSize / 3.5);
		
		// Caps the half width at half the canvas, so the box never extends past either edge.
		// CanvasWidth is integer-divided first.
		if(Half_StringLength_To_Pixel > (CanvasWidth / 2)) Half_StringLength_To_Pixel = CanvasWidth / 2;
		
		// Draws background rectangle if using textalign right then it would be (Message.length() * TextSize) - (TextSize)
		SetColor(BackGround_Color, p);
		
		c.drawRect((CanvasWidth / 2) - Half_StringLength_To_Pixel, BackGround_Y - (TextSize / 2), (CanvasWidth / 2) + Half_StringLength_To_Pixel, ((TextSize / 2) + BackGround_Y), p);
		
		SetColor(Color, p);
		p.setTextSize(TextSize);
		// Centring the text relies on the caller having set Paint.Align.CENTER, while the box is
		// always centred on CanvasWidth.
		c.drawText(Message, c.getWidth() / 2, Y, p);
	}
	
	/**
	 * The vertical layout depends on which extra lines are set; Text2 and Text3 are compared with
	 * == against the empty literal. Only a non-empty Text3 moves the first line up by one
	 * TextSize. With y1 100, y2 200 and TextSize 20, MiddleY is 150 and the lines fall at 133, 153
	 * and 173; otherwise they start at 153.
	 */
	protected void Draw_Button(GameStats.CanvasButton CB, Canvas c, Paint p)
	{
		int MiddleY = (int) ((CB.y1 + CB.y2) / 2);
		int PositionY;
		
		if(CB.Text2 == "" && CB.Text3 == "")
		{
			PositionY = MiddleY;
		}
		else if(CB.Text3 == "")
		{
			PositionY = MiddleY;
		}
		else
		{
			PositionY = MiddleY - CB.TextSize;
		}
		
		p.setTextSize(CB.TextSize);
		
		SetColor("MAGENTA", p);
		// The heading sits 8 px below the top edge. Its x uses the paint's current alignment,
		// which is centre when called from DrawStats.
		c.drawText(CB.Heading, (int) ((CB.x1 + CB.x2) / 2), CB.y1 + 8, p);
		
		SetColor("WHITE", p);
		c.drawText(CB.Text, (int) ((CB.x1 + CB.x2) / 2), PositionY + 3, p);
		c.drawText(CB.Text2, (int) ((CB.x1 + CB.x2) / 2), PositionY + 3 + CB.TextSize, p);
		c.drawText(CB.Text3, (int) ((CB.x1 + CB.x2) / 2), PositionY + 3 + CB.TextSize * 2, p);
		
		// Eight 5 px strokes mark the four corners instead of a full border.
		c.drawLine(CB.x1, CB.y1, CB.x1 + 5, CB.y1, p);
		c.drawLine(CB.x1, CB.y1, CB.x1, CB.y1 + 5, p);
		
		c.drawLine(CB.x1, CB.y2, CB.x1, CB.y2 - 5, p);
		c.drawLine(CB.x1, CB.y2, CB.x1 + 5, CB.y2, p);
		
		c.drawLine(CB.x2, CB.y1, CB.x2 - 5, CB.y1, p);
		c.drawLine(CB.x2, CB.y1, CB.x2, CB.y1 + 5, p);
		
		c.drawLine(CB.x2, CB.y2, CB.x2, CB.y2 - 5, p);
		c.drawLine(CB.x2, CB.y2, CB.x2 - 5, CB.y2, p);
	}
	
	/**
	 * Makes two passes over the same rows: scores right-aligned ending 10 px left of centre, then
	 * names left-aligned from 10 px right of centre. Row i sits at Stats.y + 60 + 40i, so an empty
	 * slot leaves a gap instead of moving later rows up. The entry at HighScore_To_Change is
	 * green.
	 */
	protected void Draw_HighScores_Preview(Canvas c, Paint p)
	{
		boolean No_High_Scores = true;
		
		SetColor("WHITE", p);
		p.setStyle(Paint.Style.FILL);
		p.setTextSize(Stats.HighScoreTextSize2);
		p.setTextAlign(Paint.Align.CENTER);
		
		c.drawText("High Scores", c.getWidth() / 2, Stats.y, p);
		
		p.setTextAlign(Paint.Align.RIGHT);
		
		for(int i = 0; i < Stats.Max_HighScores; i++)
		{
			// Only positive scores are shown; if there are none, the message below replaces the
			// table.
			if(Stats.HighScore[i] > 0)
			{
				if(i == Stats.HighScore_To_Change)
				{
					SetColor("GREEN", p);
				}
				else
				{
					SetColor("WHITE", p);
				}
				
				c.drawText(Stats.HighScoreStr[i], c.getWidth() / 2 - 10, Stats.y + (i * 40) + 60, p);
				No_High_Scores = false;
			}
		}
		
		p.setTextAlign(Paint.Align.LEFT);
		
		for(int i = 0; i < Stats.Max_HighScores; i++)
		{
			if(Stats.HighScore[i] > 0)
			{
				if(i == Stats.HighScore_To_Change)
				{
					SetColor("GREEN", p);
				}
				else
				{
					SetColor("WHITE", p);
				}
				
				// Names that StringMethods.ContainsAlphabetChar rejects are shown as Unknown.
				if(StringMethods.ContainsAlphabetChar(Stats.HighScore_PlayerNames[i]))
				{
					c.drawText(Stats.HighScore_PlayerNames[i], c.getWidth() / 2 + 10, Stats.y + (i * 40) + 60, p);
				}
				else
				{
					c.drawText("Unknown", c.getWidth() / 2 + 10, Stats.y + (i * 40) + 60, p);
				}
			}
		}
		
		if(No_High_Scores)
		{
			p.setTextAlign(Paint.Align.CENTER);
			c.drawText("There are no high Scores to display", c.getWidth() / 2, Stats.y + 40, p);
		}
		
	}
	
	/**
	 * Called on every frame while name entry is active, so the two counters below advance once per
	 * such frame.
	 */
	protected void Draw_PlayerName(Canvas c, Paint p) // When Player Gets a High Score
	{
		SetColor("WHITE", p);
		
		p.setStyle(Paint.Style.FILL);
		
		// Once Repeated(40) returns true, the buttons are re-enabled by clearing DisableButtons.
		if(EnableButtons_Delay.Repeated(40))
		{
			Stats.DisableButtons = false;
		}
		
		// The prompt and underscores are drawn only on frames where Alternate(10) returns true;
		// the typed name below is drawn every frame.
		if(Stats.ShowPlayerNameInput.Alternate(10))
		{
			p.setTextSize(Stats.PlayerNameTextSize);
			p.setTextAlign(Paint.Align.CENTER);
			
			c.drawText("Enter Your Name", Stats.CanvasWidth / 2, Stats.CanvasHeight - (Stats.CanvasHeight / 5) - 60, p);
			p.setTextSize(30);
			c.drawText("(with buttons)", Stats.CanvasWidth / 2, Stats.CanvasHeight - (Stats.CanvasHeight / 5) - 30, p);
		
			String Underscore = "_";
			String UnderscoreStr = "";
			// One underscore per typed character plus one for the next
			for(int i = 0; i < Stats.PlayerName_Temp.length() + 1; i++)
			{
				UnderscoreStr += Underscore;
			}
			
			// With H 1600, the rows land at 1220, 1250, 1300 and 1320: prompt, hint, typed name,
			// then underscores. A typed 'AB' gives three underscores.
			c.drawText(UnderscoreStr, Stats.CanvasWidth / 2, Stats.CanvasHeight - (Stats.CanvasHeight / 5) + 40, p);
		}
		
		p.setTextAlign(Paint.Align.CENTER);
		p.setTextSize(Stats.PlayerNameTextSize);
		c.drawText(Stats.PlayerName_Temp, Stats.CanvasWidth / 2, Stats.CanvasHeight - (Stats.CanvasHeight / 5) + 20, p);
	}
	
	/**
	 * The centre is Bomb.x plus half the resized bitmap width, and likewise for y, so Resized_bmp
	 * must exist even to place a bomb.
	 */
	protected void DrawShipBomb(Canvas c, Paint p)
	{
		double CenterX = (Ship.Bomb.x + (Ship.Bomb.x + Resized_bmp.getWidth())) / 2.0;
		double CenterY = (Ship.Bomb.y + (Ship.Bomb.y + Resized_bmp.getHeight())) / 2.0;
		
		Rotate_And_DrawShipBomb(CenterX, CenterY, c, p);
	}
	
	/**
	 * Rotates the canvas by -degrees about the centre, draws every bomb part in unrotated
	 * coordinates, then rotates back by +degrees. Without that last call, every later drawing in
	 * the frame would be rotated.
	 */
	protected void Rotate_And_DrawShipBomb(double CenterX, double CenterY, Canvas c, Paint p)
	{
		/////////////////////// Correct Rotation ///////////////////////
		c.rotate(-Ship.Bomb.degrees, (float)CenterX, (float)CenterY);
		
		// Set_BombWings fills Ship.BombWings before each Draw_ShipBombWing reads them: once at the
		// left edge, and once 13 px right with mirrored offsets.
		Ship.Set_BombWings(Ship.Bomb.x, Ship.Bomb.y, 2, -6);
		Draw_ShipBombWing(Ship.Bomb.x, Ship.Bomb.y, c, p);
		
		Ship.Set_BombWings(Ship.Bomb.x + 13, Ship.Bomb.y, -2, 6);
		Draw_ShipBombWing((Ship.Bomb.x + 13), Ship.Bomb.y, c, p);
		
		SetColor("RED", p);
		p.setStyle(Paint.Style.FILL);
		c.drawCircle((float)Ship.Bomb.x + 7, (float)Ship.Bomb.y, 6, p);
		
		// NOSE CONE OF BOMB **************************************
		p.setStyle(Paint.Style.FILL);
		// The 13 by 42 px oval covers the bomb body. The bitmap is then centred on the pivot over
		// it, and a white band crosses 34 px down.
		RectF Ovl = new RectF();

		Ovl.left = (float)Ship.Bomb.x;
		Ovl.top = (float)Ship.Bomb.y;
		Ovl.right = (float)Ship.Bomb.x + 13;
		Ovl.bottom = (float)Ship.Bomb.y + 42;
		
		c.drawOval(Ovl, p);
		
		c.drawBitmap(Resized_bmp, (float) CenterX - (Resized_bmp.getWidth() / 2), (float) CenterY - (Resized_bmp.getHeight() / 2), null); 
		
		SetColor("WHITE", p);
		c.drawLine((float)Ship.Bomb.x + 1, (float)Ship.Bomb.y + 34, (float)Ship.Bomb.x + 12, (float)Ship.Bomb.y + 34, p);
		
		c.rotate(Ship.Bomb.degrees, (float)CenterX, (float)CenterY);
	}	
	
	/**
	 * Centres the explosion image on the point the bomb used, computed from the Resized_bmp size
	 * rather than the explosion's own.
	 */
	protected void DrawShipBombExplosion(Canvas c, Paint p)
	{
		double CenterX = (Ship.Bomb.x + (Ship.Bomb.x + Resized_bmp.getWidth())) / 2.0;
		double CenterY = (Ship.Bomb.y + (Ship.Bomb.y + Resized_bmp.getHeight())) / 2.0;
		
		c.drawBitmap(Resized_BombExplosion, (float) CenterX - (Resized_BombExplosion.getWidth() / 2), (float) CenterY - (Resized_BombExplosion.getHeight() / 2), null); 
	}
	
	protected void DrawShipLazer(Canvas c, Paint p)
	{
		SetColor(Get_ColorString(rand.nextInt(max_colors)), p);
		c.drawLine(Ship.ShipCoords[0].x2, Ship.ShipCoords[0].y2, EnemyShip.x, EnemyShip.y, p);
	}
	
	/**
	 * Shared by every RotateBitmap call; setRotate replaces its contents each time.
	 */
	static Matrix matrix = new Matrix();
	
	public static Bitmap RotateBitmap(Bitmap source, float angle)
    {
          // Width / 2 is integer division: width 25 gives a pivot of 12.0.
          matrix.setRotate(angle, source.getWidth() / 2, source.getHeight() / 2);
          // Builds the rotated bitmap with filtering enabled; the source itself is not modified.
          return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
	
	/**
	 * The angle is the negated ship heading minus 180, so a heading of 90 gives -270.
	 */
	public Bitmap Rotate_ShipBombBitmap()
	{
		return RotateBitmap(Resized_bmp, -Ship.degrees - 180);
	}
	
	/**
	 * Takes all its lines from Ship.BombWings as last filled by Set_BombWings: four white wing
	 * strokes, then one grey.
	 */
	protected void Draw_ShipBombWing(double x, double y, Canvas c, Paint p)
	{
		SetColor("WHITE", p);
		
		// Top Wing
		c.drawLine(Ship.BombWings[0].x1, Ship.BombWings[0].y1, Ship.BombWings[0].x2, Ship.BombWings[0].y2, p);
		c.drawLine(Ship.BombWings[1].x1, Ship.BombWings[1].y1, Ship.BombWings[1].x2, Ship.BombWings[1].y2, p);
		
		// Bottom Wing
		c.drawLine(Ship.BombWings[2].x1, Ship.BombWings[2].y1, Ship.BombWings[2].x2, Ship.BombWings[2].y2, p);
		c.drawLine(Ship.BombWings[3].x1, Ship.BombWings[3].y1, Ship.BombWings[3].x2, Ship.BombWings[3].y2, p);
		
		SetColor("GRAY", p);
		
		
		c.drawLine(Ship.BombWings[4].x1, Ship.BombWings[4].y1, Ship.BombWings[4].x2, Ship.BombWings[4].y2, p);
	}
	
	/**
	 * Compares the name with == against each literal in turn; a name matching none, null included,
	 * sets blue.
	 */
	protected void SetColor(String ColorStr, Paint p)
	{
		if(ColorStr == "BLUE")
			p.setColor(Color.BLUE);
		else if(ColorStr == "RED")
		{
			p.setColor(Color.RED);
		}
		else if(ColorStr == "YELLOW")
		{
			p.setColor(Color.YELLOW);
		}
		else if(ColorStr == "GREEN")
		{
			p.setColor(Color.GREEN);
		}
		else if(ColorStr == "MAGENTA")
		{
			p.setColor(Color.MAGENTA);
		}
		else if(ColorStr == "WHITE")
		{
			p.setColor(Color.WHITE);
		}
		else if(ColorStr == "CYAN")
		{
			p.setColor(Color.CYAN);
		}
		else if(ColorStr == "GRAY")
		{
			p.setColor(Color.GRAY);
		}
		else if(ColorStr == "BLACK")
		{
			p.setColor(Color.BLACK);
		}
		else
			p.setColor(Color.BLUE);
	}
	
	/**
	 * Maps 0 to 5 onto six colour names; any other number gives BLUE.
	 */
	protected String Get_ColorString(int ColorNum)
	{
		String ColorStr;
		
		if(ColorNum == 0)
			ColorStr = "BLUE";	
		else if(ColorNum == 1)
			ColorStr = "RED";	
		else if(ColorNum == 2)
			ColorStr = "YELLOW";
		else if(ColorNum == 3)
			ColorStr = "GREEN";
		else if(ColorNum == 4)
			ColorStr = "MAGENTA";
		else if(ColorNum == 5)
			ColorStr = "WHITE";
		else
			ColorStr = "BLUE";
		
		return ColorStr;
		
	}
	
	/**
	 * On every frame, pushes the size into Ship, EnemyShip, Stats and every Asteroid slot, and
	 * only the height into the bomb. A size change therefore reaches them on the next draw.
	 */
	protected void Make_CanvasSize_Known(Canvas c)
	{
		CanvasHeight = c.getHeight();
		CanvasWidth = c.getWidth();
		
		Ship.CanvasHeight = CanvasHeight;
		Ship.CanvasWidth = CanvasWidth;
		
		Ship.Bomb.CanvasHeight = CanvasHeight;
		
		EnemyShip.CanvasHeight = CanvasHeight;
		EnemyShip.CanvasWidth = CanvasWidth;
		
		Stats.CanvasHeight = CanvasHeight;
		Stats.CanvasWidth = CanvasWidth;
		
		for(int i = 0; i < MaxAsteroids; i++)
		{
			Asteroid[i].CanvasHeight = CanvasHeight;
			Asteroid[i].CanvasWidth = CanvasWidth;
		}
	}
}
