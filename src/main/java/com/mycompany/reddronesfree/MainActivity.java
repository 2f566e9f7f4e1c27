/*
 * Runs a portrait-only arcade shooter: onCreate builds a vertical layout holding an optional ad
 * banner, the Space game view and a row of four touch buttons, then starts the timers that drive
 * play. Touch handlers only set flags on Space's Ship and Stats. Timer threads read those flags to
 * rotate the ship, move weapons, toggle the enemy every 20 seconds, and run a 50 ms game loop that
 * moves asteroids, resolves collisions, advances levels and plays sounds before asking for a
 * redraw. Collision handlers go through shared helpers such as BreakAsteroidHandler, Kill_Asteroid
 * and KillSpaceShip, which change score, lives and asteroid state that the other timers also read.
 * Saved games, high scores and player names are kept as one small private file per field, and a
 * Google API client signs in to Play Games services for leaderboards.
 */
package com.mycompany.reddronesfree;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ActionBarActivity 
					implements GoogleApiClient.ConnectionCallbacks,
					GoogleApiClient.OnConnectionFailedListener{

	
	/**
	 * Built in onCreate, connected in onStart and disconnected in onStop; isSignedIn and the
	 * leaderboard calls depend on it being connected.
	 */
	GoogleApiClient mGoogleApiClient;
	
	private static final int RC_RESOLVE = 5000;
	/**
	 * Request code for the leaderboard and achievement screens; onActivityResult does not act on
	 * it.
	 */
	private static final int RC_UNUSED = 5001;
	/**
	 * Passed to BaseGameUtils.resolveConnectionFailure so onActivityResult can recognise the
	 * returning sign-in flow.
	 */
	private static final int RC_SIGN_IN = 9001;
	
	private static final long ONCE_PER_Minute = 60000; 
	
	/**
	 * Stays null when the device was offline during onCreate; displayInterstitial checks for that.
	 */
	private InterstitialAd interstitial;
	/**
	 * Stays null when offline at creation, so every lifecycle method checks it before use.
	 */
	private AdView mAdView;
	
	String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	String BANNER_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	
	/**
	 * Set by Setup_GameLevel_Common from the current level and bounds every loop over the Asteroid
	 * array, so slots at or beyond it are ignored for that level.
	 */
	int MaxAsteroids;
	
	/**
	 * One collision tester shared by all the Check methods, which run on the game loop's timer
	 * thread.
	 */
	Collisions Collisions1 = new Collisions();
	/**
	 * Lets onCreate run its first-time setup (enemy reset, high scores loaded from storage,
	 * weapons label) only once per activity instance.
	 */
	boolean OneTimeInitialized = false;
	/**
	 * Armed by Set_HighScore_PlayerNameInput; the game loop waits for Repeated(75) on it before
	 * showing the high scores and re-enabling the buttons, then disarms it.
	 */
	LoopClass PlayerNameInputDelay = new LoopClass();
	
	/**
	 * When true, the game loop skips every collision check against asteroids, missiles and the
	 * enemy, and level completion too; only bomb explosions are still resolved.
	 */
	boolean Practice = false;
	/**
	 * Set when Back is pressed while online; it silences the game loop's sounds and lets a failed
	 * interstitial load finish the activity.
	 */
	boolean Interstitial_Activated = false;
	
	// Kept so that onDestroy can stop the game and release the sounds.
	Timer GameLoopTimer, EnemyTimer, RotateTimer, WeaponsTimer;
	CountDownTimer HitchedCountDown;
	MediaPlayer mpEnemy, mpCountdown, mpThrust;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is forced here, which is why onConfigurationChanged has nothing to redo.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    // Initialises the Facebook SDK before FacebookPost can start FacebookActivity.
	    FacebookSdk.sdkInitialize(getApplicationContext());
	    


	    // The client asks for the Plus and Games APIs with their scopes; connecting waits for
	    // onStart.
	    mGoogleApiClient = new GoogleApiClient.Builder(this)
		    .addConnectionCallbacks(this)
		    .addOnConnectionFailedListener(this)
		    .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
		    .addApi(Games.API).addScope(Games.SCOPE_GAMES)
		    .build();
	    
		final LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	    layout.setOrientation(LinearLayout.VERTICAL);					
	    // With a weight sum of 20 the game view takes weight 18 and the button row weight 1; the
	    // ad layout, when present, gets no weight.
	    layout.setWeightSum(20);   
	    // The id lets LoadGame and NewGame find this layout again to change its background.
	    layout.setId(R.id.layout); 
	    
	    final Space SpaceView = new Space(this);	 
			
	    SpaceView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				18));	  
	    // The menu handlers and onConnected find the game view through this id instead of holding
	    // a reference.
	    SpaceView.setId(R.id.SpaceView);
	    // Preview starts on, so the ship neither moves nor fires and the firing button is ignored
	    // until the first touch on the view clears it.
	    SpaceView.Ship.preview = true;
	    // Each touch on the game view refreshes planet visibility and the background, records the
	    // touch point, then either starts a new game after game over or tests the canvas
	    // hyperspace and weapons buttons.
	    SpaceView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent Event) {				
				Set_Android_Planet_Visibility(SpaceView);
				layout.setBackgroundResource(SpaceView.Stats.GameLevel_Background_resID);				
				if (SpaceView.Stats.BackgroundChange_Preview) {
				  	 SpaceView.Stats.BackgroundChange_Preview = false;
				}
				
				SpaceView.Stats.Turn_Off_Player_Input();
				// The stored touch point is what HyperSpace_Button_Touched and
				// Weapons_Button_Touched test against, so it must be set before them.
				SpaceView.Stats.Touch_x = (int)Event.getX();
				SpaceView.Stats.Touch_y = (int)Event.getY();
				
				if (SpaceView.Stats.GameOver)
					SpaceView.Stats.ActivateNewGame();
				else{
					if (!SpaceView.Stats.Preview_HighScores){
				  	  if (SpaceView.Stats.HyperSpace_Button_Touched())
				  		SpaceView.Ship.Activate_Hyperspace_Handler();
				  	  if (SpaceView.Stats.Weapons_Button_Touched())
				  		  ChooseWeapon(SpaceView);
					}
 			   // Preview is checked before the lines below clear it, so the touch that ends
 			   // preview does not also toggle the high-score list.
 			   if (!SpaceView.Ship.preview)
			      SpaceView.Stats.HighScores_Preview_Handler();  
				}	 
					
			   if (SpaceView.Ship.preview)
			      SpaceView.Ship.preview = false;
					
			   // Returning false from the down event means the rest of the gesture is not
			   // delivered here, so each touch acts once.
			   return false;
			}
		});
	    

	    // Level one's background id and MaxAsteroids have to be set before the game loop creates
	    // the asteroids.
	    SpaceView.Stats.SetupGameLevel(SpaceView.Stats.LEVEL_ONE);
	    Setup_GameLevel_Common(SpaceView);
	    layout.setBackgroundResource(SpaceView.Stats.GameLevel_Background_resID);

		if (!OneTimeInitialized){
			OneTimeInitialized = true;
			SpaceView.EnemyShip.ResetSpeed();
			SpaceView.EnemyShip.Dead = false;
			SetHighScores(SpaceView);

			SpaceView.Stats.Set_Canvas_Button(SpaceView.Stats.WeaponsButton,SpaceView.Stats.WEAPON_HEADING,
					SpaceView.Ship.WEAPON_MISSILE,"",SpaceView.Ship.UNLIMITED);

		}
		
		// Cleared so that the first game-loop tick with a measured canvas runs the one-time object
		// setup.
		SpaceView.Stats.CanvasReady = false;
		
		//define layout for buttons
		final LinearLayout layout2 = new LinearLayout(this);
		layout2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,1));
		layout2.setOrientation(LinearLayout.HORIZONTAL);	
		layout2.setBackgroundResource(R.drawable.console);
		

		//paragraph for rotate to left button
		Button b1 = new Button(this);
		b1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT,1));
		b1.setText("L");
		b1.setTextSize(40);
		b1.setEnabled(false); //cannot touch button until main layout is created
		b1.setId(R.id.button1);
		// Press starts rotating left and release stops it; during name entry a release also steps
		// the name letter with argument 2. Returning true keeps the up event coming.
		b1.setOnTouchListener(new View.OnTouchListener() {

		    public boolean onTouch(View button1, MotionEvent theMotion) {
		      
		    	// DisableButtons is raised while a high-score name is being entered, until the
		    	// game loop's delay lowers it.
		    	if (!SpaceView.Stats.DisableButtons){
			    	switch (theMotion.getAction()) {
		            case MotionEvent.ACTION_DOWN: {
		            	SpaceView.Ship.LeftRotateOn = true;
		                break;
		            }
		            case MotionEvent.ACTION_UP: {
		            	SpaceView.Ship.LeftRotateOn = false;	
		            	if (SpaceView.Stats.PlayerNameInput_Activated)
		            	 SpaceView.Stats.Enter_Player_Name_Traverse_Alphabet(2);
		                break;
		            }
			    	}
		    	}
				return true;
		    }
		});

		
		//button for rotate to right
		Button b2 = new Button(this);
		b2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT,1));
		b2.setText("R");
		b2.setTextSize(40);
		b2.setEnabled(false); //cannot touch button until main layout is created
		b2.setId(R.id.button2);
		// Mirror of the left button: press rotates right, release stops, and during name entry a
		// release steps the letter with argument 1.
		b2.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View button2, MotionEvent theMotion) {

				if (!SpaceView.Stats.DisableButtons){
					switch (theMotion.getAction()) {
						case MotionEvent.ACTION_DOWN: {
							SpaceView.Ship.RightRotateOn = true;
							break;
						}
						case MotionEvent.ACTION_UP: {
							SpaceView.Ship.RightRotateOn = false;
							if (SpaceView.Stats.PlayerNameInput_Activated)
								SpaceView.Stats.Enter_Player_Name_Traverse_Alphabet(1);
							break;
						}
					}
				}
				return true;
			}
		});
		
		//button for thrust
		Button b3 = new Button(this);
		b3.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT,1));
		b3.setText("T");
		b3.setTextSize(40);
		b3.setEnabled(false); //cannot touch button until main layout is created
		b3.setId(R.id.button3);
		// Press turns thrust on and, when hitched, destroys the hitched asteroid; release turns
		// thrust off and during name entry commits the letters typed so far.
		b3.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View button3, MotionEvent theMotion) {

				if (!SpaceView.Stats.DisableButtons){
					switch (theMotion.getAction()) {
						case MotionEvent.ACTION_DOWN: {
							SpaceView.Ship.ThrustOn = true;
							if (SpaceView.Ship.Hitched_On_Asteroid) {
								// The asteroid is marked dead while Asteroid_Hitched still names
								// it, before UnHitch runs.
								SpaceView.Asteroid[SpaceView.Ship.Asteroid_Hitched].Dead = true;
								SpaceView.Ship.UnHitch();
							}
							break;
						}
						case MotionEvent.ACTION_UP: {
							SpaceView.Ship.ThrustOn = false;
							if (SpaceView.Stats.PlayerNameInput_Activated){
								SpaceView.Stats.PlayerName = SpaceView.Stats.PlayerName_Temp;
								// Resets the letter counter to one below the value named for
								// lowercase a.
								SpaceView.Stats.Ascii_Counter = StringMethods.asciiForLowerA - 1;
							}
							break;
						}
					}
				}
						
				return true;
			}
		});

		
		//button for firing
		Button b4 = new Button(this);
		b4.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT,1));
		b4.setText("F");
		b4.setTextSize(40);
		b4.setEnabled(false); //cannot touch button until main layout is created
		b4.setId(R.id.button4);

		// The enemy loop, the hitch loop and the thrust sound come from their sound slots.
		// Thrust plays at quarter volume.
		mpEnemy = MediaPlayer.create(this, SpaceView.Stats.sounds[SoundManager.SOUNDPOOLSND_ENEMY]); 
		mpCountdown = MediaPlayer.create(this, SpaceView.Stats.sounds[SoundManager.SOUNDPOOLSND_COUNTDOWN]);	
		mpThrust = MediaPlayer.create(this, SpaceView.Stats.sounds[SoundManager.SOUNDPOOLSND_THRUST]);	
		mpThrust.setVolume(.25f, .25f);
		// Plays the short effects; PlaySounds gets it together with the three looping
		// MediaPlayers.
		final SoundManager SM = new SoundManager(this);
		
		// Press fires only during active play outside preview; release during name entry saves the
		// name under the slot being replaced and ends name input.
		b4.setOnTouchListener(new View.OnTouchListener() {

		    public boolean onTouch(View button4, MotionEvent theMotion) {		      
		    	
		    	if (!SpaceView.Stats.DisableButtons){
			    	switch (theMotion.getAction()) {
		            case MotionEvent.ACTION_DOWN: {
		            	if (SpaceView.Stats.GameEnabled() && !SpaceView.Ship.preview)
		            	  Activate_Weapon(SpaceView);
		                break;
		            }
		            case MotionEvent.ACTION_UP: {
		            	if (SpaceView.Stats.PlayerNameInput_Activated){
		            		SpaceView.Stats.PlayerName = SpaceView.Stats.PlayerName_Temp;
		            		Save_Player_Name(SpaceView);	
		            		SpaceView.Stats.Turn_Off_Player_Input();
		            	}
		  	                break;
		            }
			    	}
		    	}
				return true;
		    }
		});
		
				
		layout2.addView(b1);
		layout2.addView(b2);
		layout2.addView(b3);
		layout2.addView(b4);

		// Connectivity is checked once here; if offline, no banner or interstitial is created and
		// Back keeps its default behaviour.
		if (AppStatus.getInstance(this).isOnline()) {

			final LinearLayout ad_layout = new LinearLayout(this);

				// Create the adView.
				mAdView = new AdView(this);
				mAdView.setAdSize(AdSize.SMART_BANNER);
				mAdView.setAdUnitId(BANNER_AD_UNIT_ID);

				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
				// Emulators receive test ads; a real device would need its own test id added.
				adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
				// in the case of testing, make sure to check the logcat and grab
				// the proper testing device ID, and test on actual device.


				// add adView to linearlayout
				ad_layout.addView(mAdView);

				// Start loading the ad in the background.
				mAdView.loadAd(adRequestBuilder.build());

				// Added first, so the banner sits above the game view and the buttons.
				layout.addView(ad_layout);

				// Create an ad.
				interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);

				// Create ad request.
				AdRequest adRequest = new AdRequest.Builder().build();

				// Begin loading your interstitial.
				interstitial.loadAd(adRequest);

				// Closing the ad finishes the activity, because the Back press that opened it was
				// consumed. A failed load finishes it only once Back was pressed.
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						super.onAdClosed();
						finish();
					}
					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
						if (Interstitial_Activated)
							finish();
					}
				}); //end interstitial ad listener

		} //end if (AppStatus.getInstance(this).isOnline()

		// The game view and then the button row go under the optional banner, in that order.
		layout.addView(SpaceView);
		layout.addView(layout2);		

		setContentView(layout);
		
		//Enable buttons at this point since main layout has already been created.
		b1.setEnabled(true);
		b2.setEnabled(true);
		b3.setEnabled(true);
		b4.setEnabled(true);
		
		//Used to call the draw constantly as a substitute for canvas onDraw
		GameLoopTimer=new Timer();
		// Runs on the timer's own thread, not the UI thread, which is why it ends with
		// postInvalidate and why failed saves post their toast through Show_Save_Failed.
		TimerTask GameLoopTask= new TimerTask() {
		  @Override
		public void run() {
		  	//set up the game objects once, as soon as the canvas has a size
		  	 if (CanvasIsReady(SpaceView)) {
			  	 SpaceView.Stats.CanvasReady = true;
		    	 Set_Asteroids(SpaceView);
		    	 SpaceView.EnemyShip.set();
		    	 
		    	 SpaceView.Ship.set(DroneClass.maxRadius,DroneClass.minRadius);
		    	 SpaceView.Stats.set();
		    	 
		    	 // Fixed at 13 by 29 pixels; Check_AndroidPlanet_Collision uses these dimensions
		    	 // as the bomb's size.
		    	 SpaceView.Resized_bmp = Bitmap.createScaledBitmap(SpaceView.bmp,13,29,false);
		    	 SpaceView.Resized_BombExplosion = Bitmap.createScaledBitmap(SpaceView.BombExplosion,
		    			 SpaceView.CanvasWidth/2,SpaceView.CanvasHeight/2,false);
		    	 SpaceView.Android_Planet.Set(SpaceView.CanvasWidth,SpaceView.CanvasHeight);
		  	 }
		  	 
		  	 	//only complete following if in process of entering player name 
		  		if (SpaceView.Stats.PlayerNameInput_Activated  && PlayerNameInputDelay.Repeated(75)){
		  			SpaceView.Stats.Preview_HighScores = true;
		  			SpaceView.Stats.DisableButtons = false;
		  		    PlayerNameInputDelay.DeactivateRepeat(); 		}		
		  		
		  		// While the high-score list shows, nothing moves or collides; the view is still
		  		// redrawn.
		  		if (!SpaceView.Stats.Preview_HighScores){
		  			if (!Interstitial_Activated)
						PlaySounds(SpaceView,mpEnemy,mpCountdown,mpThrust,SM);
		  		// After game over a running ship explosion finishes and the asteroids and enemy
		  		// keep drifting as a backdrop.
		  		if (SpaceView.Stats.GameOver){
	    	   	 if (SpaceView.Ship.explode)
		  		 SpaceView.Ship.do_ship();
		  		 Do_Asteroids(SpaceView);	 
		  		 if (!SpaceView.EnemyShip.Dead) 
		  		 SpaceView.EnemyShip.do_ship(1); 

		  		  } 
	    		if (SpaceView.Stats.GameEnabled()) {
	    		 if (!SpaceView.Ship.preview){
	    	   	 // A hitched ship is first moved to its asteroid's position, then updated.
	    	   	 if (SpaceView.Ship.Hitched_On_Asteroid)
	    	   		SpaceView.Ship.Hitched_Handler(SpaceView.Asteroid[SpaceView.Ship.Asteroid_Hitched].x,
	    	   			SpaceView.Asteroid[SpaceView.Ship.Asteroid_Hitched].y);
		  		 SpaceView.Ship.do_ship();	
	    		 }
		  		 Do_Asteroids(SpaceView);	
		  		 if (!SpaceView.EnemyShip.Dead) 
		  		 SpaceView.EnemyShip.do_ship(1); 
		  		 
		  		 if (!Practice){
		  		  if (!SpaceView.Ship.explode && !SpaceView.Ship.preview){
		  		   CheckAsteroidsCollisions(SpaceView);
		  		   Check_Enemy_Asteroids_Collisions(SpaceView);
		  		   // Clearing every asteroid advances the level; when
		  		   // GameMessageLoop.IntervalReached accepts the level and GameLevelDivider, the
		  		   // ship is reset and play pauses in preview for the background change.
		  		   if (AsteroidsAllDead(SpaceView)) {
		  			   Setup_NewLevel(SpaceView);
		  			   
		  			   	//put up animiation with game level
		  			 	if (SpaceView.GameMessageLoop.IntervalReached(SpaceView.Stats.GameLevel,
		  			 			SpaceView.Stats.GameLevelDivider)){ 
		  			 	SpaceView.Stats.BackgroundChange_Preview = true;
		  			 	SpaceView.Ship.preview = true; //don't do anything but display during preview
		  			 	SpaceView.Ship.reset_ship();
		  		   }
		  		  }
		  		   
		  		// Ship-to-enemy contact is still checked while the ship explodes or is in preview.
		  		if (!SpaceView.EnemyShip.Dead)
		  		   CheckEnemyCollision(SpaceView);
		  		  }
		  		 
		  		  if (!SpaceView.Ship.preview){
		  		  CheckMissilesCollisions(SpaceView);
		  		  Check_Enemy_Missile_Asteroid_Collisions(SpaceView);
		  		  }
		  		 }	
	    		 
	    			// The flag is cleared first so one explosion is resolved only once; the planet
	    			// is tested only on the level whose message is THE_ANDROID_PLANET.
	    			if (SpaceView.Ship.Bomb.explode){
	    				SpaceView.Ship.Bomb.explode = false;
		  		  		CheckBombCollisions(SpaceView);
		  		  		
		  		  		  if (SpaceView.Stats.GameLevel_Message() == SpaceView.Stats.THE_ANDROID_PLANET)
			  		  		 Check_AndroidPlanet_Collision(SpaceView);	
	    			}
	    			}	    		
	    		   }
	    		// Redraw is requested every tick, whatever the game state.
	    		SpaceView.postInvalidate();
		  }
		};
		// No initial delay, then every 50 ms.
		GameLoopTimer.schedule(GameLoopTask, 0, 50);
		
		//set it for the max time so that the hitched timer never reaches zero on its own
		HitchedCountDown = new CountDownTimer(SpaceView.Ship.HitchedTimer_StartTime,1 ) {

		     public void onTick(long millisUntilFinished) {
		    	 //when hitched, HitchedTimer_Set restarts the timer
		    	 if (SpaceView.Ship.Hitched_On_Asteroid && SpaceView.Ship.HitchedTimer_Start) {
		    		// Restarting from HitchedTimer_StartTime gives each new hitch the full time
		    		// before onFinish.
		    		start();    
		    		SpaceView.Ship.HitchedTimer_Set();		
		    		SpaceView.Stats.PlayCountdownTimer = true;
		    	 }
		    			    		
		    	if (SpaceView.Ship.Hitched_On_Asteroid) {
		    		SpaceView.Ship.HitchedTimer_Handler(millisUntilFinished);	
					 SpaceView.Asteroid[SpaceView.Ship.Asteroid_Hitched].ColorIndex = 
						SpaceView.Asteroid[SpaceView.Ship.Asteroid_Hitched].Blue_Start;	
		    	}
		     }

		     // When the countdown runs out while the ship is still hitched, the ship is unhitched
		     // and then killed. KillSpaceShip does nothing while Hitched_On_Asteroid is true, so
		     // UnHitch has to come before it. Either way the timer restarts itself at the end, until
		     // onDestroy cancels it.
		     public void onFinish() { 

				if (SpaceView.Ship.Hitched_On_Asteroid) {
					SpaceView.Ship.UnHitch();
					KillSpaceShip(SpaceView);
		    	}
				else SpaceView.Ship.UnHitch();
				
				start();  
		     }
		    }.start();			
		
		// Alternates the enemy every 20 seconds. onCreate has just set it alive, so the first run
		// at time 0 removes it; it then appears at 20 s, leaves at 40 s, and so on.
		EnemyTimer=new Timer();
		TimerTask EnemyTask= new TimerTask() {
			  @Override
			public void run() {
				if (SpaceView.EnemyShip.Dead) {
					Make_Enemy_Alive(SpaceView);
					SpaceView.EnemyShip.reset_coords();
					// A newly appearing enemy fires at once unless its missile is still in flight.
					if (!SpaceView.EnemyShip.Missile.shot) {
					SpaceView.EnemyShip.ActivateMissile();
					SpaceView.Stats.PlayEnemyMissile = true;
					}
				}
				else {
					// Leaving also cancels the enemy missile.
					SpaceView.EnemyShip.Dead = true;
					SpaceView.EnemyShip.Missile.shot = false;
				}
			  }
			};
			EnemyTimer.schedule(EnemyTask, 00, 20000); //Enemy appear every 20 seconds
			
			// Every 30 ms during play outside preview, each held rotation flag turns the ship one
			// step; the precise flags pass true.
			RotateTimer=new Timer();
			TimerTask RotateTimerTask= new TimerTask() {
				  @Override
				public void run() {
					if (SpaceView.Stats.GameEnabled() && !SpaceView.Ship.preview) 
					{
						if (SpaceView.Ship.LeftRotateOn)
							SpaceView.Ship.RotateLeft(false);
						if (SpaceView.Ship.RightRotateOn)
							SpaceView.Ship.RotateRight(false);
						if (SpaceView.Ship.LeftRotatePreciseOn)
							SpaceView.Ship.RotateLeft(true);
						if (SpaceView.Ship.RightRotatePreciseOn)
							SpaceView.Ship.RotateRight(true);
					}
				  }
				};
				RotateTimer.schedule(RotateTimerTask, 00, 30); 
				
				// Every 20 ms during play, moves the ship's missiles outside preview, moves the
				// enemy missile, moves the bomb and updates the laser.
				WeaponsTimer=new Timer();
				TimerTask WeaponsTimerTask= new TimerTask() {
					  @Override
					public void run() {
					 if (SpaceView.Stats.GameEnabled())
					 {
					  if (!SpaceView.Ship.preview) 
					  SpaceView.Ship.Do_Missiles();	
					  // While the enemy is alive it fires again as soon as its missile stops being
					  // shot.
					  if (SpaceView.EnemyShip.Missile.shot) 
							  SpaceView.EnemyShip.Missile.Do_Missile(SpaceView.CanvasWidth,SpaceView.CanvasHeight);
							else if (!SpaceView.EnemyShip.Dead) {
								SpaceView.EnemyShip.ActivateMissile();
								SpaceView.Stats.PlayEnemyMissile = true;
							}	
					  if (SpaceView.Ship.Bomb.alive)
					  SpaceView.Ship.Bomb.Do_Bomb(SpaceView.CanvasWidth,SpaceView.CanvasHeight);
					
					  Do_Lazer(SpaceView);
					 }
					}
					};
					WeaponsTimer.schedule(WeaponsTimerTask, 00, 20); //call laser and missiles every 0.02 seconds
		}
	
	

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_main, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			
			// Handle action bar item clicks here. The action bar will
			// automatically handle clicks on the Home/Up button, so long
			// as you specify a parent activity in AndroidManifest.xml.
			int id = item.getItemId();
			
			switch (id){
				// Settings is consumed without any action.
				case R.id.action_settings:
					break;
				case R.id.action_save_game:
					SaveGame();
					break;
				case R.id.action_load_game:
					LoadGame();
					break;
				case R.id.action_new_game:
					NewGame();
					break;
				case R.id.action_show_leaderboards:
					ShowLeaderboards();
					break;
				case R.id.action_facebook_post:
					FacebookPost();
					break;
				// Unknown items go to the superclass, which handles Home/Up.
				default:
					return super.onOptionsItemSelected(item);  
			}
			
				  
			return true;
	}

		@Override
	    public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig);
	        // ignore orientation change because activity does not actually change
	    }

	/**
	 * Freezes the ship before opening the leaderboards; preview stays on until the next touch or
	 * onConnected. Without a connection only a dialog is shown.
	 */
	public void ShowLeaderboards() {
		final Space SpaceV = (Space) findViewById(R.id.SpaceView);
		SpaceV.Ship.preview = true;

		if (isSignedIn()) {
			startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(
					mGoogleApiClient), RC_UNUSED);
		} else {
			BaseGameUtils.makeSimpleDialog(this, getString(R.string.leaderboards_not_available)).show();
		}
	}

	/**
	 * Same freeze and connection check as ShowLeaderboards, opening the achievements screen
	 * instead.
	 */
	public void ShowAchievements() {
		final Space SpaceV = (Space) findViewById(R.id.SpaceView);
		SpaceV.Ship.preview = true;

		if (isSignedIn()) {
			startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), RC_UNUSED);
		} else {
			BaseGameUtils.makeSimpleDialog(this, getString(R.string.achievements_not_available)).show();
		}
	}
	
	
	protected void Check_AndroidPlanet_Collision(Space SpaceView) {
		 
	//probably should make collision with planet detectable by radial line that 
	//goes from planet center to the front (only front?) of bomb
	
	   	LineCoordinates LC = new LineCoordinates();
	   	int width = SpaceView.Resized_bmp.getWidth();
	   	int height = SpaceView.Resized_bmp.getHeight();
	   	// A vertical segment is built down the middle of the bomb's bitmap. For a bomb at (100,
	   	// 200) with a 13 by 29 bitmap, both x values are 106 (13/2 is 6 in integer division), y1
	   	// is 200 and y2 is 229.
	   	LC.x1 = (float)(SpaceView.Ship.Bomb.x + width/2);
	   	LC.y1 = (float)SpaceView.Ship.Bomb.y;
	   	LC.x2 = (float)(SpaceView.Ship.Bomb.x + width/2);
	   	LC.y2 = (float)(SpaceView.Ship.Bomb.y) + height;
	   	// The segment is turned about its midpoint, (106, 214.5) in that example, by the bomb's
	   	// heading.
	   	LinearAlgebra.Rotate_line(LC, (LC.x1 + LC.x2)/2, (LC.y1 + LC.y2)/2, SpaceView.Ship.Bomb.degrees);
	   	// Only the rotated second end point is tested against the planet.
	   	SpaceView.Android_Planet.Check_Collision((int)LC.x2,(int)LC.y2);
	   }
	
	/**
	 * Called from the weapons timer; the laser's damage count is zeroed whenever the enemy is
	 * absent, so each enemy starts undamaged, and lethal damage kills it with score.
	 */
	protected void Do_Lazer(Space SpaceView) {
		if (SpaceView.EnemyShip.Dead) 
			SpaceView.Ship.Lazer.Reset_DamageDone();

		if (SpaceView.Ship.Lazer.shot) {
			SpaceView.Ship.Lazer.Do_Lazer();
		
			if (SpaceView.Ship.Lazer.Lethal_Damage_Done()){
				SpaceView.Ship.Lazer.Reset_DamageDone();
				Kill_Enemy_And_UpdateScore(SpaceView);
			}
		}
	}
	
	/**
	 * Writes level, score, lives, each weapon quantity and crater count, one file per field;
	 * LoadGame treats the level file as proof that a save exists. A score above 50000 saves
	 * nothing and shows a toast.
	 */
	protected void SaveGame(){
		final Space SpaceV = (Space) findViewById(R.id.SpaceView);
		//scores over 50,000 are not saved
		if (SpaceV.Stats.Score <= 50000 ){
		Save_To_Internal_Storage(Integer.toString(SpaceV.Stats.GameLevel), SpaceV.Stats.GameLevel_FieldName );
		Save_To_Internal_Storage(Integer.toString(SpaceV.Stats.Score), SpaceV.Stats.Score_FieldName);
		Save_To_Internal_Storage(Integer.toString(SpaceV.Stats.Lives), SpaceV.Stats.Lives_FieldName);
		for (int i=0;i<SpaceV.Ship.MaxWeapons;i++)
			Save_To_Internal_Storage(Integer.toString(SpaceV.Ship.Weapon[i].Quantity), SpaceV.Stats.Weapon_FieldName[i]);	
		Save_To_Internal_Storage(Integer.toString(SpaceV.Android_Planet.Count), SpaceV.Stats.CraterCount_FieldName);
		}
		else{
			Toast.makeText(this, "Can not save score over 50,000", Toast.LENGTH_SHORT).show(); 
		}
	}
	
	/**
	 * Restores stats from storage, leaves game over, refreshes the weapon count label, re-seeds
	 * the asteroids with missiles off, resets and unhitches the ship, then applies the level
	 * background.
	 */
	protected void LoadGame(){
		final LinearLayout layout1 = (LinearLayout) findViewById(R.id.layout);
		final Space SpaceV = (Space) findViewById(R.id.SpaceView);
		SetUpGameLevel_IntStor(SpaceV);
		if (SpaceV.Stats.GameOver)
			SpaceV.Stats.GameOver = false;
		SpaceV.Stats.WeaponsButton.Text3 = SpaceV.Ship.Weapon_Quantity_Str();
		Setup_GameLevel_Objects(SpaceV);
		SpaceV.Ship.reset_ship();
		SpaceV.Ship.UnHitch();
		layout1.setBackgroundResource(SpaceV.Stats.GameLevel_Background_resID);
	}
	
	public void SaveHighScore(int HighScore, String Field_Chosen) {	
		Save_To_Internal_Storage(Integer.toString(HighScore), Field_Chosen);
	}
	
	/**
	 * MODE_PRIVATE replaces the file's previous contents. An IOException is shown in a toast.
	 */
	public void Save_To_Internal_Storage(String StrToSave, String Field_Chosen) {	
		 try { // catches IOException below
		        
	            // The file is named by the field, and its previous contents are replaced.
	            FileOutputStream fos = openFileOutput(Field_Chosen, Context.MODE_PRIVATE);
		    	fos.write(StrToSave.getBytes());
		    	fos.close();

		    	} 
		       catch(IOException ioe) 
		      { 
		    	  Show_Save_Failed(Field_Chosen);
		      }	        
	}
	
	
	/**
	 * Saves also run on the game loop's thread, so the toast is posted to the UI thread.
	 */
	protected void Show_Save_Failed(final String Field_Chosen) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(MainActivity.this, "Can not save " + Field_Chosen, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * The level is advanced first because SetAsteroids loops up to the MaxAsteroids that the new
	 * level sets.
	 */
	protected void Setup_NewLevel(Space SpaceView) {
		Setup_GameLevel(SpaceView,SpaceView.Stats.NEXT_LEVEL);
		SetAsteroids(SpaceView);
	}
	
	
	protected void Setup_GameLevel(Space SpaceView,String OptionStr) {
	    SpaceView.Stats.SetupGameLevel(OptionStr);
		Setup_GameLevel_Common(SpaceView);
	}
	
	/**
	 * Must follow any change to Stats' level, since both the background id and MaxAsteroids are
	 * derived from it.
	 */
	protected void Setup_GameLevel_Common(Space SpaceView) {
		SpaceView.Stats.GameLevel_Background_resID = GameLevel_Background_resID(SpaceView);	   
		MaxAsteroids = SpaceView.Stats.LevelMaxAsteroids();	
	}
	
	/**
	 * Three checks in turn: the ship's missiles against live asteroids, the ship's missiles
	 * against the enemy, and the enemy missile against the ship. A non-negative index names the
	 * missile that hit.
	 */
	protected void CheckMissilesCollisions(Space SpaceView) {
		int Colliding_Missile_i;
		
		for (int i=0;i<MaxAsteroids;i++) {
			if (!SpaceView.Asteroid[i].Dead) {
			Colliding_Missile_i = Collisions1.check_missile_asteroid_collision(SpaceView.Ship.Missile,SpaceView.Asteroid[i],
					SpaceView.Ship.MaxMissiles);
			// An asteroid hit counts only when Ship.Asteroid_UnHitched(i) also holds for it.
			if (Colliding_Missile_i >= 0 && SpaceView.Ship.Asteroid_UnHitched(i))
				Handle_Ship_Missile_Asteroid_Collision(SpaceView, Colliding_Missile_i, i);		
			}		
			}
		
		//now check Enemy on Ship Collision
		if (!SpaceView.EnemyShip.Dead) {
            // The enemy is worth BIG_SHIP_VALUE or SMALL_SHIP_VALUE by size, and the hitting
            // missile is freed through UpdateShipMissileCollisionStats.
            Colliding_Missile_i = Collisions1.check_missile_enemy_collision(SpaceView.Ship,SpaceView.EnemyShip);
			if (Colliding_Missile_i >= 0) {
				if (SpaceView.EnemyShip.Ship_Size==SpaceView.EnemyShip.BIG_SHIP)
					UpdateShipMissileCollisionStats(SpaceView, Colliding_Missile_i, SpaceView.Stats.BIG_SHIP_VALUE);
				else
					UpdateShipMissileCollisionStats(SpaceView, Colliding_Missile_i, SpaceView.Stats.SMALL_SHIP_VALUE);
				KillEnemy(SpaceView);
			}
		}
		
		//bullet kills player check
		
		if (SpaceView.EnemyShip.Missile.shot) {
            // The enemy missile hits within four times its radius of the ship's origin and is
            // removed before the ship is killed.
            if (Collisions1.check_collision(SpaceView.Ship.origin_x, SpaceView.Ship.origin_y,
            		(float)SpaceView.EnemyShip.Missile.x,
            		(float)SpaceView.EnemyShip.Missile.y,
            		SpaceView.EnemyShip.Missile.radius*4)){
            	SpaceView.EnemyShip.Missile.shot = false;
            	KillSpaceShip(SpaceView);
            }
		}
	}
		
	/**
	 * Checks the enemy missile, while shot, against every live asteroid that
	 * Ship.Asteroid_UnHitched accepts; a hit breaks that asteroid.
	 */
	protected void Check_Enemy_Missile_Asteroid_Collisions(Space SpaceView) {
			
			for (int i=0;i<MaxAsteroids;i++) {
				if (!SpaceView.Asteroid[i].Dead && SpaceView.EnemyShip.Missile.shot)
					if (Collisions1.check_collision(SpaceView.EnemyShip.Missile.x,
							SpaceView.EnemyShip.Missile.y,
							SpaceView.Asteroid[i].x,
							SpaceView.Asteroid[i].y,SpaceView.Asteroid[i].radius))
					if (SpaceView.Ship.Asteroid_UnHitched(i))
						Handle_Enemy_Missile_Asteroid_Collision(SpaceView, i);		
				}		
			}
	
	/**
	 * Every live asteroid within kill_radius of the bomb is killed outright, with no split and no
	 * score; an enemy in range also dies, with score.
	 */
	protected void CheckBombCollisions(Space SpaceView) {
		
		for (int i=0;i<MaxAsteroids;i++) {
			if (!SpaceView.Asteroid[i].Dead)
				if (Collisions1.check_collision(SpaceView.Ship.Bomb.x, SpaceView.Ship.Bomb.y,
					SpaceView.Asteroid[i].x,
					SpaceView.Asteroid[i].y,SpaceView.Ship.Bomb.kill_radius))
					Kill_Asteroid(SpaceView, i);
		}
		
		//Kill enemy also
		if (!SpaceView.EnemyShip.Dead ) {
		if (Collisions1.check_collision(SpaceView.Ship.Bomb.x, SpaceView.Ship.Bomb.y,
							SpaceView.EnemyShip.x, 
							SpaceView.EnemyShip.y, 
							SpaceView.Ship.Bomb.kill_radius))
				Kill_Enemy_And_UpdateScore(SpaceView);
		}
	}
	
	
	protected void Kill_Enemy_And_UpdateScore(Space SpaceView) {
		if (SpaceView.EnemyShip.Ship_Size==SpaceView.EnemyShip.BIG_SHIP)
			SpaceView.Stats.IncreaseScore(SpaceView.Stats.BIG_SHIP_VALUE);
		else SpaceView.Stats.IncreaseScore(SpaceView.Stats.SMALL_SHIP_VALUE);
		KillEnemy(SpaceView);
	}
	

	/**
	 * PlayExplosion is picked up and cleared by Play_Sounds on a later game-loop tick.
	 */
	protected void KillEnemy(Space SpaceView) {
		SpaceView.EnemyShip.Die();
		SpaceView.Stats.PlayExplosion = true;
	}
	
	protected void Handle_Enemy_Missile_Asteroid_Collision(Space SpaceView, int Asteroid_i) {
		
		SpaceView.EnemyShip.UpdateEnemyMissileCollisionStats();
		BreakAsteroidHandler(SpaceView, Asteroid_i);
	}
	

	
	protected void Handle_Ship_Missile_Asteroid_Collision(Space SpaceView, int missile_i, int Asteroid_i) {
		
		if (SpaceView.Asteroid[Asteroid_i].Color=="RED") {

		} 
		else if (SpaceView.Asteroid[Asteroid_i].Color=="YELLOW") {

		} 
		else if (SpaceView.Asteroid[Asteroid_i].Color=="BLUE") {

		} 
		
		//score is based on the asteroid size
		int Score_Inc;
		// Smaller asteroids score more. With minRadius 10 and maxRadius 40, a radius under 18
		// scores 100, up to 25 scores 50, and larger ones score 20.
		if (SpaceView.Asteroid[Asteroid_i].radius < (int)(DroneClass.minRadius * 1.8) )
			 Score_Inc = 100;
		else if (SpaceView.Asteroid[Asteroid_i].radius <= (DroneClass.minRadius + DroneClass.maxRadius)/2 )
			 Score_Inc = 50;
		else Score_Inc = 20;
		
		UpdateShipMissileCollisionStats(SpaceView, missile_i,Score_Inc);
		BreakAsteroidHandler(SpaceView, Asteroid_i);
	}
	
	/**
	 * Clearing shot and ShotCounter frees the missile slot for the next shot.
	 */
	protected void UpdateShipMissileCollisionStats(Space SpaceView, int missile_i, int ScoreInc) {
		SpaceView.Stats.IncreaseScore(ScoreInc);	
		SpaceView.Ship.Missile[missile_i].shot = false;
		SpaceView.Ship.Missile[missile_i].ShotCounter = 0;
	}
	
	/**
	 * An asteroid splits only if a dead slot is free and its radius is at least (int)(minRadius *
	 * 1.8); otherwise it is killed. With minRadius 10 the limit is 18, so radius 30 splits and
	 * radius 15 dies.
	 */
	protected void BreakAsteroidHandler(Space SpaceView, int Asteroid_i) {
		int DeadAsteroid;
		
		DeadAsteroid = FindDeadAsteroid(SpaceView);
		if (DeadAsteroid>=0 && SpaceView.Asteroid[Asteroid_i].radius >= 
			(int)(DroneClass.minRadius * 1.8 ))
			BreakAsteroidIntoTwo(SpaceView, Asteroid_i, DeadAsteroid);
		 else 
			Kill_Asteroid(SpaceView, Asteroid_i);
		
	}
	
	/**
	 * Revives a dead slot at the same position. Its radius is set from the parent before the
	 * parent is halved, so both end up at half, for example 30 giving two of 15. Only the parent
	 * speeds up, by 5 if it is now at most minRadius and by 4 otherwise, then it is clamped; the
	 * revived slot keeps whatever velocity it last had.
	 */
	protected void BreakAsteroidIntoTwo(Space SpaceView, int Asteroid_i, int DeadAsteroid) {
			
			SpaceView.Asteroid[DeadAsteroid].Dead = false;
			SpaceView.Asteroid[DeadAsteroid].radius = SpaceView.Asteroid[Asteroid_i].radius/2;
			SpaceView.Asteroid[Asteroid_i].radius = SpaceView.Asteroid[Asteroid_i].radius/2;
			SpaceView.Asteroid[DeadAsteroid].x = SpaceView.Asteroid[Asteroid_i].x;
			SpaceView.Asteroid[DeadAsteroid].y = SpaceView.Asteroid[Asteroid_i].y;
			if (SpaceView.Asteroid[Asteroid_i].radius <= DroneClass.minRadius) {
			SpaceView.Asteroid[Asteroid_i].add_to_x = SpaceView.Asteroid[Asteroid_i].add_to_x*5;
			SpaceView.Asteroid[Asteroid_i].add_to_y = SpaceView.Asteroid[Asteroid_i].add_to_y*5;
			CheckAsteroid_add_to_xy(SpaceView.Asteroid[Asteroid_i]);
			}
			else {
			SpaceView.Asteroid[Asteroid_i].add_to_x = SpaceView.Asteroid[Asteroid_i].add_to_x*4;
			SpaceView.Asteroid[Asteroid_i].add_to_y = SpaceView.Asteroid[Asteroid_i].add_to_y*4;
			CheckAsteroid_add_to_xy(SpaceView.Asteroid[Asteroid_i]);
			}
			
	}
	
	
	/**
	 * Caps each velocity component at max_add_to_xy while keeping its sign; with a cap of 3, -4.5
	 * becomes -3 and 2 stays 2.
	 */
	protected void CheckAsteroid_add_to_xy(DroneClass Asteroid){
		if (Math.abs(Asteroid.add_to_x)> Asteroid.max_add_to_xy){
			if (Asteroid.add_to_x < 0)
			    Asteroid.add_to_x = -1.0 * Asteroid.max_add_to_xy;
			else Asteroid.add_to_x = Asteroid.max_add_to_xy;
		}	
			
		if (Math.abs(Asteroid.add_to_y)> Asteroid.max_add_to_xy){
			if (Asteroid.add_to_y < 0)
			    Asteroid.add_to_y = -1.0 * Asteroid.max_add_to_xy;
			else Asteroid.add_to_y = Asteroid.max_add_to_xy;
		}	
	}
	/**
	 * Returns the lowest dead index below MaxAsteroids, or -1 if none is dead. The do-while always
	 * looks at slot 0; with slots 2 and 4 dead it stops at 2.
	 */
	protected int FindDeadAsteroid(Space SpaceView) {
		int DeadAsteroid = -1;
		int i = -1;
		
		do {
			i++;
			if (SpaceView.Asteroid[i].Dead) DeadAsteroid = i;
		} while ((i<MaxAsteroids-1) && DeadAsteroid == -1);
		return DeadAsteroid;
	}
	
	
	/**
	 * While hitched, the ship cannot be hit by the asteroid it rides and other hits use the
	 * hitched rules; otherwise the normal colour rules apply.
	 */
	protected void CheckAsteroidsCollisions(Space SpaceView) {
		
		for (int i=0;i<MaxAsteroids;i++) {
			if (!SpaceView.Asteroid[i].Dead) {
			if (Collisions1.check_ship_asteroid_collision(SpaceView.Ship,SpaceView.Asteroid[i])){
				if (SpaceView.Ship.Hitched_On_Asteroid){
					if (i != SpaceView.Ship.Asteroid_Hitched) //prevent being hit by asteroid you are hitched to
					HandleAsteroidCollision_Hitched(SpaceView, i);	
				}
				else HandleAsteroidCollision(SpaceView, i);
			}
			}
		}
	}
	
	/**
	 * The asteroid the player is hitched to is skipped for the enemy as well.
	 */
	protected void Check_Enemy_Asteroids_Collisions(Space SpaceView) {
		
		for (int i=0;i<MaxAsteroids;i++) {
			if (!SpaceView.Asteroid[i].Dead) {
			if (Collisions1.check_enemy_ship_asteroid_collision(SpaceView.EnemyShip,SpaceView.Asteroid[i])){
			if ((SpaceView.Ship.Hitched_On_Asteroid && i != SpaceView.Ship.Asteroid_Hitched) 
					|| !SpaceView.Ship.Hitched_On_Asteroid)  //ignore the asteroid the ship is hitched to
					HandleEnemyAsteroidCollision(SpaceView, i);	
			}
			}
		}
	}
	
	/**
	 * Only RED affects the enemy: it dies and the asteroid breaks, with no score.
	 */
	protected void HandleEnemyAsteroidCollision(Space SpaceView, int i) {
		if (SpaceView.Asteroid[i].Color=="RED") {
			KillEnemy(SpaceView);
			BreakAsteroidHandler(SpaceView, i);
		} 
		else if (SpaceView.Asteroid[i].Color=="YELLOW") {
		} 
		else if (SpaceView.Asteroid[i].Color=="BLUE") {
			//no effect on enemy ship
		} 	
	}

	
	/**
	 * Touching the enemy within its radius costs a life, unless the ship is hitched, and still
	 * credits the enemy's score.
	 */
	protected void CheckEnemyCollision(Space SpaceView) {
		if (Collisions1.check_collision(SpaceView.Ship.origin_x, SpaceView.Ship.origin_y,
				SpaceView.EnemyShip.x, 
				SpaceView.EnemyShip.y, 
				SpaceView.EnemyShip.radius)){
		KillSpaceShip(SpaceView);
		Kill_Enemy_And_UpdateScore(SpaceView);
		}
	}
	
	/**
	 * RED kills the ship and breaks the asteroid, and the score is read after the break, so a
	 * split asteroid scores at its halved radius. YELLOW costs 1 point, BLUE gives 1, a GREEN
	 * larger than Hitch_Min_Radius hitches the ship and grants a weapon, a smaller GREEN gives 1,
	 * and any other colour gives 2.
	 */
	protected void HandleAsteroidCollision(Space SpaceView, int i) {
		if (SpaceView.Asteroid[i].Color=="RED") {
			KillSpaceShip(SpaceView);
			BreakAsteroidHandler(SpaceView, i);
			SpaceView.Stats.IncreaseScore(AstScoreValue(SpaceView.Asteroid[i],SpaceView.Stats));
		} 
		else if (SpaceView.Asteroid[i].Color=="YELLOW") {
			SpaceView.Stats.DecreaseScore(1);
			Kill_Asteroid(SpaceView, i);
		} 
		else if (SpaceView.Asteroid[i].Color=="BLUE") {
			Kill_Asteroid(SpaceView, i);
			SpaceView.Stats.IncreaseScore(1);
		}
		
		else if (SpaceView.Asteroid[i].Color=="GREEN") {
			if (SpaceView.Asteroid[i].radius > SpaceView.Ship.Hitch_Min_Radius) {
			SpaceView.Ship.Activate_Hitch(i);
			Acquire_Weapon(SpaceView);
			}
			else {
				Kill_Asteroid(SpaceView, i);
				SpaceView.Stats.IncreaseScore(1);
			}
		} 
		
		else {
			SpaceView.Stats.IncreaseScore(2);
			Kill_Asteroid(SpaceView, i);
		}
	}
	
	/**
	 * The quantity label is refreshed only when the chosen weapon is Weapon_Level.
	 */
	protected void Acquire_Weapon(Space SpaceView){	
		SpaceView.Ship.Acquire_Weapon();
		
		if (SpaceView.Ship.WeaponChosen == SpaceView.Ship.Weapon_Level) 
		 SpaceView.Stats.WeaponsButton.Text3 = Integer.toString(SpaceView.Ship.Full_Weapon_Quantity);
	}
	
	/**
	 * Hitched rules: nothing kills the ship and YELLOW costs no points; RED still breaks and
	 * scores, BLUE and GREEN give 1, and other colours give 2.
	 */
	protected void HandleAsteroidCollision_Hitched(Space SpaceView, int i) {
		if (SpaceView.Asteroid[i].Color=="RED") {
			BreakAsteroidHandler(SpaceView, i);
			SpaceView.Stats.IncreaseScore(AstScoreValue(SpaceView.Asteroid[i],SpaceView.Stats));
		} 
		else if (SpaceView.Asteroid[i].Color=="YELLOW") {
			Kill_Asteroid(SpaceView, i);
		} 
		else if (SpaceView.Asteroid[i].Color=="BLUE") {
			Kill_Asteroid(SpaceView, i);
			SpaceView.Stats.IncreaseScore(1);
		} else if (SpaceView.Asteroid[i].Color=="GREEN") {
			Kill_Asteroid(SpaceView, i);
			SpaceView.Stats.IncreaseScore(1);
		} 
		
		else {
			SpaceView.Stats.IncreaseScore(2);
			Kill_Asteroid(SpaceView, i);
		}
	}
	
	/**
	 * An asteroid at or below minRadius counts as small; anything larger counts as big.
	 */
	protected int AstScoreValue(DroneClass A, GameStats S) {
		int scoreValue;
		
		if (A.radius <= DroneClass.minRadius)	
			scoreValue = S.Small_AsteroidScoreValue;
		else 
			scoreValue = S.Big_AsteroidScoreValue;
		return scoreValue;
	}
	
	/**
	 * A hitched ship cannot die, so callers that want it dead must call UnHitch first, as the
	 * hitch countdown's onFinish does.
	 */
	protected void KillSpaceShip(Space SpaceView) {
		if (!SpaceView.Ship.Hitched_On_Asteroid) {
			SpaceView.Ship.explode = true;
			SpaceView.Stats.lost_life();		
			if (SpaceView.Stats.GameOver)
				GameOverHandler(SpaceView);
		}
	}
	
	/**
	 * The final score is submitted and ranked before Prepare_NewGame sets up level one.
	 */
	protected void GameOverHandler(Space SpaceView) {
		
		HighScoreHandler(SpaceView);
		Prepare_NewGame(SpaceView);
	}
	
	/**
	 * Resets level, asteroids, missiles, weapons, the weapons button and the planet, but leaves
	 * GameOver alone; NewGame and the touch handler call ActivateNewGame for that.
	 */
	protected void Prepare_NewGame(Space SpaceView) {
		Setup_GameLevel(SpaceView,SpaceView.Stats.LEVEL_ONE);
		Setup_GameLevel_Objects(SpaceView);
		SpaceView.Ship.Set_Weapons();	
		SpaceView.Stats.Set_Canvas_Button(SpaceView.Stats.WeaponsButton,SpaceView.Stats.WEAPON_HEADING,
				SpaceView.Ship.WEAPON_MISSILE,"",SpaceView.Ship.UNLIMITED);
		SpaceView.Android_Planet.Reset();	
		
	}
	
	protected void NewGame() {
		final LinearLayout Lay = (LinearLayout) findViewById(R.id.layout);
		final Space SpaceV = (Space) findViewById(R.id.SpaceView);
		Prepare_NewGame(SpaceV);
		SpaceV.Stats.ActivateNewGame();
		Lay.setBackgroundResource(SpaceV.Stats.GameLevel_Background_resID);
	}
	
	protected void Setup_GameLevel_Objects(Space SpaceView) {
		SetAsteroids(SpaceView);	
		SpaceView.Ship.Deactivate_All_Missiles();
	}
	
	
	/**
	 * Every final score goes to the leaderboard when signed in; only a new local high score
	 * triggers the shift, the save and name entry.
	 */
	protected void HighScoreHandler(Space SpaceView) {
		
		SubmitScoreToGameServices(SpaceView.Stats.Score);
		if (SpaceView.Stats.Found_High_Score()) {
			High_Score_Handler(SpaceView);
			SpaceView.Stats.High_Score_Handler();
			Set_HighScore_PlayerNameInput(SpaceView);
			}
	}
	
	/**
	 * Shifts lower entries down, saves the new score in its slot and writes a two-space
	 * placeholder name until the player enters one.
	 */
	protected void High_Score_Handler(Space SpaceView) {
		HighScoresArrays_SavelesserEntriesDown(SpaceView);
		
		SaveHighScore(SpaceView.Stats.Score, SpaceView.Stats.HighScore_FieldName[SpaceView.Stats.HighScore_To_Change]);		
		Save_To_Internal_Storage("  ",SpaceView.Stats.PlayerName_FieldName[SpaceView.Stats.HighScore_To_Change]);
	}
	
	/**
	 * Copies in-memory entry i into file slot i+1 from the bottom up, dropping the last entry;
	 * with 5 slots and slot 1 replaced, entries 3, 2 and 1 go to files 4, 3 and 2. Only the files
	 * change here.
	 */
	protected void HighScoresArrays_SavelesserEntriesDown(Space SpaceView) {
		for (int i=SpaceView.Stats.Max_HighScores-2;i>=SpaceView.Stats.HighScore_To_Change;i--) {
	    	SaveHighScore(SpaceView.Stats.HighScore[i], SpaceView.Stats.HighScore_FieldName[i+1]);	
	    	Save_To_Internal_Storage(SpaceView.Stats.HighScore_PlayerNames[i],
	    			SpaceView.Stats.PlayerName_FieldName[i+1]);
	    }
	}
	
	/**
	 * Enters name entry: controls and buttons are locked and the delay counter starts; the game
	 * loop unlocks them once the delay has passed.
	 */
	protected void Set_HighScore_PlayerNameInput(Space SpaceView) {
		SpaceView.Stats.PlayerNameInput_Activated = true;
		PlayerNameInputDelay.ActivateRepeat();
		SpaceView.Stats.ShowPlayerNameInput.ResetAlternate();
		SpaceView.EnableButtons_Delay.DeactivateRepeat();
		//need to disable butons
		SpaceView.Stats.DisableButtons = true;
		SpaceView.Ship.ResetControls();
	}
	
	
	protected void SetAsteroids(Space SpaceView) {
		SetAsteroids_Initial(SpaceView);
		ResetAsteroidsCoords(SpaceView);
		
	}
	
	protected void SetAsteroids_Initial(Space SpaceView){
		SetHalfAsteroidsAlive(SpaceView);
		SetAsteroidsBigRadius(SpaceView);
		ResetAsteroidsSlowSpeed(SpaceView);	
	}
	
	/**
	 * The first half start alive and the rest are killed; with MaxAsteroids 7, slots 0 to 2 live
	 * and 3 to 6 die. Kill_Asteroid also unhitches the ship and raises PlayExplosion.
	 */
	protected void SetHalfAsteroidsAlive(Space SpaceView) {
		for (int i=0;i<MaxAsteroids/2;i++) 
			SpaceView.Asteroid[i].Dead = false;
		for (int i=MaxAsteroids/2;i<MaxAsteroids;i++) 
			Kill_Asteroid(SpaceView, i);
	}
	
	/**
	 * HalfDiff ends up as the mean of the two radii, so with minRadius 10 and maxRadius 40 it is
	 * 25 and the radius is drawn between 35 and 40.
	 */
	protected void SetAsteroidsBigRadius(Space SpaceView) {
		int HalfDiff;
		
		for (int i=0;i<MaxAsteroids/2;i++) {
			HalfDiff = (SpaceView.Asteroid[i].maxRadius + SpaceView.Asteroid[i].minRadius);
			HalfDiff = HalfDiff/2;
			SpaceView.Asteroid[i].radius = MyMath.RandomInt_Between((SpaceView.Asteroid[i].minRadius+HalfDiff),
					SpaceView.Asteroid[i].maxRadius);
		}
	}
	
	
	protected void ResetAsteroidsCoords(Space SpaceView){
		for (int i=0;i<MaxAsteroids;i++) 
			SpaceView.Asteroid[i].reset_coords();
	}
	
	/**
	 * Runs once, when the canvas first has a size, so DroneClass.set gets the canvas width before
	 * any asteroid is placed.
	 */
	protected void Set_Asteroids(Space SpaceView) {
		DroneClass.set(SpaceView.CanvasWidth);
		SetAsteroids_Initial(SpaceView);
		ResetAsteroidsCoords(SpaceView);
	}
	

	protected int AsteroidsAliveCount(Space SpaceView) {
		int Count = 0;
		for (int i=0;i<MaxAsteroids;i++)
			if (!SpaceView.Asteroid[i].Dead)
				Count++;
		return Count;
	}
	
	protected void Do_Asteroids(Space SpaceView) {
		
		for (int i=0;i<MaxAsteroids;i++) {
			if (!SpaceView.Asteroid[i].Dead)
			SpaceView.Asteroid[i].do_ship(SpaceView.Stats.GameLevel, Asteroid_slowDown(SpaceView, i));
			}
	}

	/**
	 * Killing the hitched asteroid also releases the ship from it.
	 */
	protected void Kill_Asteroid(Space SpaceView, int Asteroid_i) {
		SpaceView.Asteroid[Asteroid_i].Dead = true;
	
		if (Asteroid_i == SpaceView.Ship.Asteroid_Hitched)
			SpaceView.Ship.UnHitch();
		SpaceView.Stats.PlayExplosion = true;
	}
	
	
	/**
	 * Each asteroid starts at half of the speed that ResetSpeed gives it.
	 */
	protected void ResetAsteroidsSlowSpeed(Space SpaceView){
		
		for (int i=0;i<MaxAsteroids;i++){
			SpaceView.Asteroid[i].ResetSpeed();
			
			SpaceView.Asteroid[i].add_to_x = SpaceView.Asteroid[i].add_to_x / 2.0;
			SpaceView.Asteroid[i].add_to_y = SpaceView.Asteroid[i].add_to_y / 2.0;
		}
	}

	/**
	 * The live count is floored at 4 and all maths is integer: with change_range 100 and
	 * MaxAsteroids 10, 6 live asteroids give 6 * 10 / 5 = 12, and 2 live ones count as 4 and give
	 * 8.
	 */
	protected int Asteroid_slowDown(Space SpaceView, int i) {
		int slow_down;
		int AsteroidsAlive;
		
		AsteroidsAlive = AsteroidsAliveCount(SpaceView);
		if (AsteroidsAlive<=4)
			AsteroidsAlive=4;
		
		slow_down = AsteroidsAlive * (SpaceView.Asteroid[i].change_range/MaxAsteroids);
		return slow_down/5;
	}
	
	
	protected boolean AsteroidsAllDead(Space SpaceView) {
		boolean temp=true;
		
		for (int i=0;i<MaxAsteroids;i++) {
			if (!SpaceView.Asteroid[i].Dead)
				temp=false;
		}
		return temp;
	}
	
	
	/**
	 * True only between the first layout that gives the view a height and the tick that sets
	 * CanvasReady.
	 */
	protected boolean CanvasIsReady(Space SpaceView) {
		return !SpaceView.Stats.CanvasReady && SpaceView.CanvasHeight > 0;
	}
	
	
	/**
	 * The drawable is looked up by the name Stats builds; a name with no drawable yields 0.
	 */
	protected int GameLevel_Background_resID(Space SpaceView){
		return getResources().getIdentifier(SpaceView.Stats.GameLevel_BackgroundImage_String(SpaceView.Stats.GameLevelDivider),
   		 		  "drawable", getPackageName());
	}
	   
	
	/**
	 * During play every tick plays sounds; during game over or preview they play only when
	 * PlayGameOver is raised, and that flag is then cleared.
	 */
	protected void PlaySounds(Space SpaceView,MediaPlayer mpEnemy,MediaPlayer mpCountdown, MediaPlayer mpThrust, SoundManager SM) {
		if (!SpaceView.Stats.GameOver && !SpaceView.Ship.preview)
			Play_Sounds(SpaceView, mpEnemy, mpCountdown, mpThrust, SM);
		else {
			if (SpaceView.Stats.PlayGameOver)
			   Play_Sounds(SpaceView, mpEnemy, mpCountdown, mpThrust, SM);
			SpaceView.Stats.PlayGameOver = false;
		}
	}
	
	
	
	/**
	 * One-shot flags are cleared as their sounds play, while the enemy, countdown and thrust loops
	 * are started or paused to follow the game state each tick.
	 */
	protected void Play_Sounds(Space SpaceView, MediaPlayer mpEnemy,
            MediaPlayer mpCountdown, MediaPlayer mpThrust, SoundManager SM) {

		Play_Asteroid_Tones(SpaceView); 				
 
	if (SpaceView.Ship.Weapon[SpaceView.Ship.MISSILE_WEAPON].PlaySound) {
		SpaceView.Ship.Weapon[SpaceView.Ship.MISSILE_WEAPON].PlaySound = false;	
		SM.playSound(SoundManager.SOUNDPOOLSND_FIRE, SM.CurrentVolume);
	}
	
	if (SpaceView.Ship.Weapon[SpaceView.Ship.BOMB_WEAPON].PlaySound) {
	}
	
	if (SpaceView.Stats.RingExtraLifeBell) {
		SpaceView.Stats.RingExtraLifeBell = false;
		SM.playSound(SoundManager.SOUNDPOOLSND_EXTRA_LIFE, SM.CurrentVolume);
	}
	
	
	
	// Explosions play at volume 3 instead of CurrentVolume.
	if (SpaceView.Stats.PlayExplosion) {
		SpaceView.Stats.PlayExplosion = false;
		// Explosions alternate between the two explosion sounds, as Next_PlayExplosion picks.
		if (SpaceView.Stats.Next_PlayExplosion()==0)
			SM.playSound(SoundManager.SOUNDPOOLSND_EXPLOSION, 3);
		else SM.playSound(SoundManager.SOUNDPOOLSND_EXPLOSION2, 3);
	}
	
	if (SpaceView.Stats.PlayGameOver) {
		SpaceView.Stats.PlayGameOver = false;
		SM.playSound(SoundManager.SOUNDPOOLSND_GAME_OVER, SM.CurrentVolume);
	}
	
	if (!SpaceView.EnemyShip.Dead) {
		mpEnemy.start();
	}
	else if (mpEnemy.isPlaying())
		mpEnemy.pause();
	
	if (SpaceView.Stats.PlayEnemyMissile){
		SpaceView.Stats.PlayEnemyMissile = false;
		SM.playSound(SoundManager.SOUNDPOOLSND_FIRE2, SM.CurrentVolume);
	}
	
	if (SpaceView.Ship.Hitched_On_Asteroid) {
		mpCountdown.start();		
	}
	else if (mpCountdown.isPlaying())
		mpCountdown.pause();
	
	
	// The first tick with thrust on only rewinds, so the sound starts from the beginning one
	// game-loop tick (50 ms) after the press; release pauses it.
	if (SpaceView.Ship.ThrustOn) {
		if (!SpaceView.Stats.PlayThrust){
			mpThrust.seekTo(0);
			SpaceView.Stats.PlayThrust = true;
		}
		else mpThrust.start();		
	}

	else {	
		SpaceView.Stats.PlayThrust = false;
		if (mpThrust.isPlaying())
		    mpThrust.pause();
	}
}	

		
	protected void Play_Sound_From_Beginning(MediaPlayer mp) {
		if (mp.isPlaying()) 
			mp.seekTo(0);				
			else mp.start();
	}
		
	protected void Play_Asteroid_Tones(Space SpaceView) {	
		// Wraps from 4000 back to 0.
		SpaceView.Stats.Tone_Counter = SpaceView.Stats.Tone_Counter+1;
		if (SpaceView.Stats.Tone_Counter == 4000)
			SpaceView.Stats.Tone_Counter = 0;
		
			
			if (LoopClass.IntervalReached(SpaceView.Stats.Tone_Counter,25) && !LoopClass.IntervalReached(SpaceView.Stats.Tone_Counter,50))  {
				
			}
			
			if (LoopClass.IntervalReached(SpaceView.Stats.Tone_Counter,50) ) {
				
			}
		}
	
	

	/**
	 * Levels 1 and 2 produce enemies with ZERO_TO_ONE and every higher level uses THREE_TO_ONE.
	 */
	protected void Make_Enemy_Alive(Space SpaceView) {
	int alive_count;
	
	alive_count = AsteroidsAliveCount(SpaceView);

	//produce mostly small ships at low levels
	if (SpaceView.Stats.GameLevel <=2)
		SpaceView.EnemyShip.Make_Alive(SpaceView.EnemyShip.ZERO_TO_ONE);
	else if (alive_count <= MaxAsteroids/2 && SpaceView.Stats.GameLevel <=2)
	   SpaceView.EnemyShip.Make_Alive(SpaceView.EnemyShip.ZERO_TO_ONE);
	else SpaceView.EnemyShip.Make_Alive(SpaceView.EnemyShip.THREE_TO_ONE);
	}
	
	/**
	 * Loads each stored high score and its player name into Stats, one pair of files per slot.
	 */
	protected void SetHighScores(Space SpaceView){
	    for (int i=0;i<SpaceView.Stats.Max_FieldNames_IntStor;i++) 		   {
	    SpaceView.Stats.SetHighScore(FileHandling.IntStor_Str(SpaceView.Stats.HighScore_FieldName[i],this),i);
	    SpaceView.Stats.SetHighScore_PlayerName(FileHandling.IntStor_Str(SpaceView.Stats.PlayerName_FieldName[i],this),i);
	    }
	}
	
	
	/**
	 * The name is saved to storage and also placed in the array the view draws from.
	 */
	protected void Save_Player_Name(Space SpaceView) {
		
		//two steps: save to internal storage and set the viewable HighScore_PlayerNames string 
		Save_To_Internal_Storage(SpaceView.Stats.PlayerName,
				SpaceView.Stats.PlayerName_FieldName[SpaceView.Stats.HighScore_To_Change]);
		SpaceView.Stats.HighScore_PlayerNames[SpaceView.Stats.HighScore_To_Change] = SpaceView.Stats.PlayerName;	
	}
	
	
	public boolean fileExists(String fname){
		
		File file = getBaseContext().getFileStreamPath(fname);
		return file.exists();

		}
	
	/**
	 * Reads every saved field only when the level file exists and applies them only for a level of
	 * 1 or more; without that file level one is set up. Text that Integer.parseInt cannot read
	 * throws NumberFormatException.
	 */
	protected void SetUpGameLevel_IntStor(Space SpaceView) {
		String Score_str="0";
		String Lives_str="0";
		String[] WeaponQuantity_str = new String[SpaceView.Ship.MaxWeapons];
		String CraterCount_str = "0";
		
		if (fileExists(SpaceView.Stats.GameLevel_FieldName)) {
		    SpaceView.Stats.LEVEL_INTSTOR = FileHandling.IntStor_Str(SpaceView.Stats.GameLevel_FieldName,this);
		    Lives_str = FileHandling.IntStor_Str(SpaceView.Stats.Lives_FieldName, this);
		    Score_str = FileHandling.IntStor_Str(SpaceView.Stats.Score_FieldName, this);
		    CraterCount_str = FileHandling.IntStor_Str(SpaceView.Stats.CraterCount_FieldName, this);
	 		
		    for (int i=0;i<SpaceView.Ship.MaxWeapons;i++)
		      WeaponQuantity_str[i] = FileHandling.IntStor_Str(SpaceView.Stats.Weapon_FieldName[i],this);	
		    
		    if (Integer.parseInt(SpaceView.Stats.LEVEL_INTSTOR) >= 1)                 
	            Setup_GameLevel_Explicit(SpaceView,SpaceView.Stats.LEVEL_INTSTOR,Score_str,Lives_str,WeaponQuantity_str,CraterCount_str);
		}		
		
		else  
			Setup_GameLevel(SpaceView,SpaceView.Stats.LEVEL_ONE);
		
		// Runs after either path so the acquired flags match the weapon quantities now in place.
		SpaceView.Ship.Set_Weapons_Acquired();
	}
	
	protected void Setup_GameLevel_Explicit(Space SpaceView,String GameLevel_str, String Score_str, 
			   String Lives_str, String[] Weapon_Quantity_Str, String CraterCount_str) {	
		SpaceView.Stats.SetupGameLevel_Explicit(GameLevel_str,Score_str,Lives_str);
	    SpaceView.Ship.WeaponQuantities_str_to_int(Weapon_Quantity_Str);
	    Setup_Android_Planet_Int_Stor(SpaceView,CraterCount_str);
	    Setup_GameLevel_Common(SpaceView);
	}
	
	/**
	 * A count equal to MaxCraters marks the planet destroyed, and any smaller positive count shows
	 * it. Every ship is reset first, then the first Count ships are destroyed with a crater at
	 * each; for Count 3 ships 0 to 2 get craters.
	 */
	protected void Setup_Android_Planet_Int_Stor(Space SpaceView, String CraterCount_str) {
		SpaceView.Android_Planet.Count = Integer.parseInt(CraterCount_str);
		if (SpaceView.Android_Planet.Count == SpaceView.Android_Planet.MaxCraters)  
			   SpaceView.Android_Planet.Destroyed = true;
		if (SpaceView.Android_Planet.Count >0 && !SpaceView.Android_Planet.Destroyed)
		   	   SpaceView.Android_Planet.Visible = true;  
		//reset all ships, then mark the first CraterCount ships as destroyed with a crater in their place
		for (int i=0;i<SpaceView.Android_Planet.MaxShips;i++)
			SpaceView.Android_Planet.Ships[i].Destroyed = false;
		for (int i=0;i<SpaceView.Android_Planet.Count;i++) {
			SpaceView.Android_Planet.Ships[i].Destroyed = true; 
			SpaceView.Android_Planet.Crater[i].x = SpaceView.Android_Planet.Ships[i].x;
			SpaceView.Android_Planet.Crater[i].y = SpaceView.Android_Planet.Ships[i].y;
		}
		Set_Android_Planet_Visibility(SpaceView); 
	}
		
	/**
	 * Cycles through the weapons, wrapping to 0; with MaxWeapons 3, weapon 2 goes back to 0. The
	 * name and quantity labels are refreshed.
	 */
	protected void ChooseWeapon(Space SpaceView) {
		SpaceView.Ship.WeaponChosen = SpaceView.Ship.WeaponChosen + 1;
		if (SpaceView.Ship.WeaponChosen == SpaceView.Ship.MaxWeapons)
		    SpaceView.Ship.WeaponChosen = 0;
		SpaceView.Stats.WeaponsButton.Text = SpaceView.Ship.Weapon[SpaceView.Ship.WeaponChosen].Name;
		if (SpaceView.Ship.Weapon[SpaceView.Ship.WeaponChosen].Acquired == true){
		}
		SpaceView.Stats.WeaponsButton.Text3 = SpaceView.Ship.Weapon_Quantity_Str(); 
	}
	
	/**
	 * An acquired chosen weapon fires through Activate_Weapon_Handler; if it is not acquired or
	 * the handler returns false, the default weapon fires. The laser targets only a live enemy.
	 */
	protected void Activate_Weapon(Space SpaceView) {
		
	  boolean Use_Default_Weapon;
	  
	  Use_Default_Weapon = true;
	  if (SpaceView.Ship.Weapon[SpaceView.Ship.WeaponChosen].Acquired == true) {
		  SpaceView.Ship.Lazer.Target_Found = !SpaceView.EnemyShip.Dead;
		  if (SpaceView.Ship.Activate_Weapon_Handler())
		    Use_Default_Weapon = false;
		  SpaceView.Stats.WeaponsButton.Text3 = SpaceView.Ship.Weapon_Quantity_Str();
	  }
	  
	  if (Use_Default_Weapon)
		 SpaceView.Ship.Activate_Default_Weapon();

	 
	}
	
	/**
	 * Only makes the planet visible; it never hides it.
	 */
	protected void Set_Android_Planet_Visibility(Space SpaceView) {
		if (SpaceView.Stats.GameLevel_Message()==SpaceView.Stats.THE_ANDROID_PLANET && !SpaceView.Android_Planet.Destroyed)
			SpaceView.Android_Planet.Visible = true; 
	}
	
	@Override
    public void onResume(){
        super.onResume();
		// Connectivity is checked again at each call, not remembered from onCreate.
		if (AppStatus.getInstance(this).isOnline() && mAdView != null)
		{
			mAdView.resume();
        }
	}
    
	@Override
    public void onPause(){
		if (AppStatus.getInstance(this).isOnline() && mAdView != null)
		{
			mAdView.pause();
        }
        super.onPause();
	}
	
	@Override
	public void onDestroy(){
		if (AppStatus.getInstance(this).isOnline() && mAdView != null)
		{
			mAdView.destroy();
        }
		// Timer runs its tasks one after another on a single thread, so this task runs only after
		// any game-loop tick in progress has finished.
		HitchedCountDown.cancel();
		EnemyTimer.cancel();
		RotateTimer.cancel();
		WeaponsTimer.cancel();
		// Only the game loop plays the MediaPlayers, so they are released on its thread, after
		// its last tick.
		GameLoopTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				GameLoopTimer.cancel();
				mpEnemy.release();
				mpCountdown.release();
				mpThrust.release();
			}
		}, 0);
		super.onDestroy();
	}
	
	/**
	 * With no loaded ad the activity finishes at once; otherwise the ad listener finishes it on
	 * close.
	 */
	public void displayInterstitial() {
		  if (interstitial != null && interstitial.isLoaded()) {
		    interstitial.show();
		  }
		else{
			finish();
		}
	}

	/**
	 * While online, Back is consumed to show the interstitial instead of leaving directly; offline
	 * and other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//when online, the back key shows the interstitial ad, which then closes the activity
		boolean returnVal = true;
		if (AppStatus.getInstance(this).isOnline())
		{
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
	     displayInterstitial();
		 Interstitial_Activated = true;
	     break;
	    default:
	    returnVal = super.onKeyDown(keyCode, event);
		}
		}
		else returnVal = super.onKeyDown(keyCode, event);
		return returnVal;
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A sign-in result ends the resolving state; success reconnects, and anything else shows
        // an error dialog.
        if (requestCode == RC_SIGN_IN) {
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            if (resultCode == RESULT_OK) {
                mGoogleApiClient.connect();
            } else {
                BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
            }
        }
    }

    /**
     * Failures are ignored while a resolution is in progress. Only the first automatic attempt or
     * an explicit sign-in click starts one, and the flag stays set until onActivityResult unless
     * resolution could not start.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        if (mResolvingConnectionFailure) {
            return;
        }

        if (mSignInClicked || mAutoStartSignInFlow) {
            mAutoStartSignInFlow = false;
            mSignInClicked = false;
            mResolvingConnectionFailure = true;

            // Attempt to resolve the connection failure using BaseGameUtils.
            if (!BaseGameUtils.resolveConnectionFailure(this,
                    mGoogleApiClient, connectionResult,
                    RC_SIGN_IN, getString(R.string.signin_other_error))) {
                mResolvingConnectionFailure = false;
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        final Space SpaceV = (Space) findViewById(R.id.SpaceView);
        // Ends the preview set by the leaderboard, achievements or Facebook screens.
        SpaceV.Ship.preview = false;

        Player player = Games.Players.getCurrentPlayer(mGoogleApiClient);
        String displayName;
        if (player == null) {
            displayName = "???";
        } else {
            displayName = player.getDisplayName();
        }
        Toast.makeText(getApplicationContext(), "Hello, " + displayName, Toast.LENGTH_LONG).show();
        // The stored top local score is submitted on every connection; Integer.parseInt throws if
        // that file's text is not a number.
        String ScorStr = FileHandling.IntStor_Str(SpaceV.Stats.HighScore_FieldName[0], this);
        int Scor = Integer.parseInt(ScorStr);
        SubmitScoreToGameServices(Scor);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        mGoogleApiClient.connect();
    }

    // Call when the sign-in button is clicked
    public void SignInButtonClicked() {
        mSignInClicked = true;
        mGoogleApiClient.connect();
    }

    private boolean isSignedIn() {
        return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
    }

    private boolean mResolvingConnectionFailure = false;
    /**
     * Starts true so the first failed connection from onStart tries to resolve sign-in once.
     */
    private boolean mAutoStartSignInFlow = true;
    private boolean mSignInClicked = false;

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    public void SubmitScoreToGameServices(int Score) {
        if (isSignedIn()) {
            Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.leaderboard_high_score), Score);
        }
    }

    /**
     * Freezes the ship in preview and opens FacebookActivity.
     */
    public void FacebookPost() {
        Space SpaceV = (Space) findViewById(R.id.SpaceView);
        SpaceV.Ship.preview = true;
        Intent intent = new Intent(this, FacebookActivity.class);
        startActivity(intent);

    }

}
