package com.mycompany.reddronesfree;

import java.util.Random;

public class GameStats {
	
	int CanvasHeight,CanvasWidth;
	
	/**
	 * Equals the number of entries in the sounds array below.
	 */
	static int MaxSounds = 11;
	int Max_HighScores=10;
	/**
	 * HighScore, HighScoreStr and HighScore_PlayerNames are parallel arrays indexed by slot. The
	 * insert logic keeps slot 0 as the highest score.
	 */
	int[]HighScore=new int[Max_HighScores];
	String[]HighScore_PlayerNames=new String[Max_HighScores];
	/**
	 * Slot picked by Found_High_Score for the new entry; -1 means no slot qualified.
	 */
	int HighScore_To_Change=-1;
	
	int Score=0;
	int Lives=3;
	boolean GameOver=false;
	boolean CanvasReady=false;
	/**
	 * Level_MaxAsteroids, BackgroundImage and GameLevel_Messages each hold ten entries, one per
	 * created level or background.
	 */
	int Number_Of_GameLevels_Created=10;
	int Max_Planets=10;
	int MaxBackgrounds=Max_Planets;
	int MaxGameLevelMessages=Max_Planets;
	int GameLevel=1;
	
	int MaxColors=8;
	String[] Color={"WHITE","GREEN","CYAN","YELLOW","BLUE","MAGENTA","GRAY","RED"};
	
	int[] Level_MaxAsteroids={6,6,8,9,10,12,14,16,18,20};

		String[] BackgroundImage={"earth","mars","ceres","jupiter","saturn","uranus","neptune","pluto","eris","android_planet"};
		
		String THE_ANDROID_PLANET="The Android Planet";
		String[] GameLevel_Messages={"Near Earth","Mars","Ceres","Jupiter","Saturn","Uranus","Neptune","Pluto","Eris",THE_ANDROID_PLANET};
	
	int EnemyScoreValue=100;
	int Small_AsteroidScoreValue=20;
	int Med_AsteroidScoreValue=10;
	int Big_AsteroidScoreValue=10;
	
	LineCoordinates HighScoresButton=new LineCoordinates();
	
	boolean RingExtraLifeBell=false;
	boolean PlayExplosion=false;
	boolean PlayGameOver=false;
	boolean PlayFireMissile=false;
	boolean PlayEnemyMissile=false;
	boolean PlayCountdownTimer=false;
	boolean PlayThrust=false;
	
	int Tone_Counter=0;
		
	/**
	 * Two slots repeat the explosion sound, which fits Max_PlayExplosions = 2 alternating
	 * explosion channels picked by Next_PlayExplosion.
	 */
	int sounds[] = new int[]
	{R.raw.fire,R.raw.extra_life,R.raw.explosion,R.raw.explosion,R.raw.game_over,R.raw.enemy,R.raw.fire,R.raw.count_down,R.raw.thrust
	,R.raw.asteroids_tone1,R.raw.asteroids_tone2  };
	
	int Max_PlayExplosions=2;
	/**
	 * Starts at -1 so the first Next_PlayExplosion call returns 0.
	 */
	int PlayExplosion_Index=-1;
	
	int BIG_SHIP_VALUE=100;
	int SMALL_SHIP_VALUE=1000;
	
	boolean Preview_HighScores=false;
	
	int TopHighScoreIndex=0;
	
	boolean PlayerNameInput_Activated=false;

	String PlayerName="";
	String PlayerName_Temp="";

	int GameLevel_Background_resID;
	
	/**
	 * Starts one below the lowercase-a code, the position that yields a space in
	 * Enter_Player_Name_Traverse_Alphabet.
	 */
	int Ascii_Counter=StringMethods.asciiForLowerA-1;
	
	String[] HighScoreStr=new String[Max_HighScores];
	
	int Max_FieldNames_IntStor=10;
	
	/**
	 * Ten key names, one per high-score slot, in slot order; PlayerName_FieldName pairs with them
	 * by index.
	 */
	String[] HighScore_FieldName={"High_Score1","High_Score2","High_Score3","High_Score4","High_Score5"
								 ,"High_Score6","High_Score7","High_Score8","High_Score9","High_Score10"};

	String[] PlayerName_FieldName={"Name1","Name2","Name3","Name4","Name5"
	 ,"Name6","Name7","Name8","Name9","Name10"};
	
	String TriangleStr="\u25B2";
	String DefaultLivesStr=TriangleStr + TriangleStr + TriangleStr;
	
	String LivesStr=DefaultLivesStr;
	String ScoreStr="0";
	
	String LEVEL_INTSTOR;
	String LEVEL_ONE="LEVEL_ONE";
	String NEXT_LEVEL="NEXT_LEVEL";
	
	float x,y;
	
	String[] Weapon_FieldName={"Weapon1","Weapon2","Weapon3"};
	String GameLevel_FieldName="GameLevel";
	String Score_FieldName="Score";
	String Lives_FieldName="Lives";
	String CraterCount_FieldName="CraterCount";
	
	boolean DisableButtons=false;
	
	LoopClass ShowPlayerNameInput=new LoopClass();
	
	/**
	 * Three levels share each background and message; see GameLevel_Message.
	 */
	int GameLevelDivider=3;
	
	boolean BackgroundChange_Preview=false;
	
	boolean LoadGame=false;
	
	int Touch_x=0;
	int Touch_y=0;

	CanvasButton HyperSpaceButton=new CanvasButton();
	CanvasButton WeaponsButton=new CanvasButton();
	
	int ScoreTextSize;
	int HighScoreTextSize;
	int HighScoreTextSize2;
	int LivesTextSize;
	int TapScreenTextSize;
	int PlayerNameTextSize;
	int HitchedTimerTextSize;
	
	String WEAPON_HEADING="Weapon";
	
	/**
	 * Rectangle from (x1,y1) to (x2,y2) with display text. The dividers set what fraction of the
	 * canvas the button spans.
	 */
	public class CanvasButton extends LineCoordinates{
		int CanvasHeightDivider;
		int CanvasWidthDivider;
		int TextSize;
		String Heading="";
		String Text="";
		String Text2="";
		String Text3="";
		/**
		 * The comparisons are strict, so a touch exactly on an edge does not count.
		 */
		protected boolean Touched(int Touch_x,int Touch_y){
		if(Touch_x>x1 && Touch_x < x2 && Touch_y > y1 && Touch_y < y2){
				return true;
		}else{
			return false;
		}
	}
		
		protected void Reset(){
			Heading="";
			Text="";
			Text2="";
			Text3="";
		}
		
		protected void Set_Coords(int in_x1,int in_y1,int in_x2,int in_y2){
			x1=in_x1;y1=in_y1;x2=in_x2;y2=in_y2;
		}
		
	}
	
	/**
	 * Only the hyperspace button gets fixed text here. The weapons button text stays empty until
	 * Set_Canvas_Button fills it.
	 */
	public GameStats(){
		
		HyperSpaceButton.Text="Hyperspace";
		HyperSpaceButton.TextSize=35;
		HyperSpaceButton.CanvasHeightDivider=5;
		HyperSpaceButton.CanvasWidthDivider=2;
		
		WeaponsButton.TextSize=35;
		WeaponsButton.CanvasHeightDivider=5;
		WeaponsButton.CanvasWidthDivider=2;
		
	}
	
	
	
	
	/**
	 * With MaxColors 8 and 10 levels the first branch applies. Levels 1–8 take Color[level-1], and
	 * level 9 and above stay on Color[7], "RED". The else branch instead caps at the level count
	 * when colors outnumber levels.
	 */
	public String GameLevel_Color(){
		String C;
		if(MaxColors<=Number_Of_GameLevels_Created){
			if(GameLevel <= MaxColors){
				C=Color[GameLevel-1];
			}else{
				C=Color[MaxColors-1];
			}
		}else{
			if(GameLevel <= Number_Of_GameLevels_Created){
				C=Color[GameLevel-1];
			}else{
				C=Color[Number_Of_GameLevels_Created-1];
			}
		}
		return C;
	}
	
	/**
	 * For example, level 3 gives 8 asteroids, and level 12 is clamped to index 9, giving 20.
	 */
	public int LevelMaxAsteroids(){
		int temp;
		if(GameLevel <= Number_Of_GameLevels_Created){
			temp=Level_MaxAsteroids[GameLevel-1];
		}else{
			temp=Level_MaxAsteroids[Number_Of_GameLevels_Created-1];	
		}
		return temp;
	}
	
	protected void IncreaseScore(int ScoreInc){
		ScoreUpdate_And_StatsUpdate(ScoreInc);
		if(! GameOver){
		ScoreStr = Integer.toString(Score);
		}
	}
	
	/**
	 * A rise grants one life when the count of whole ten-thousands grows. For example, 9950 plus
	 * 100 is 10050, and 0 < 1, so add_life runs. A jump across two multiples still grants only one
	 * life. A decrease never grants a life and clamps the score at 0.
	 */
	protected void ScoreUpdate_And_StatsUpdate(int ScoreChange){
int NumOfTenThousands_In=Score/10000;
	Score+=ScoreChange;

// extra life each time the score passes another multiple of 10000
if(ScoreChange>=0){
if(NumOfTenThousands_In < Score/10000){
		add_life();
	}
}else{
	if(Score < 0){
		Score=0;
	}
}
}

	
	
	
	protected void DecreaseScore(int ScoreDec){
		ScoreUpdate_And_StatsUpdate(-ScoreDec);
		if(! GameOver){
		ScoreStr = Integer.toString(Score);
		}
	}
	
	/**
	 * Clamping -1 back to 0 means a call at zero lives still lands on 0 and sets GameOver and
	 * PlayGameOver again.
	 */
	protected void lost_life(){
		Lives-=1;
		if(Lives==-1){Lives=0;}		
		if(Lives==0){
			GameOver=true;
			PlayGameOver=true;
		}		
		CreateLivesStr();
		PlayExplosion=true;
	}
	
	protected void add_life(){
		Lives+=1;
		CreateLivesStr();
		RingExtraLifeBell=true;
	}
	
	/**
	 * For example, with 3 lives LivesStr becomes TriangleStr repeated three times.
	 */
	protected void CreateLivesStr(){
		if(Lives==0){
			LivesStr="";
		}else{
			LivesStr="";
			for(int i=1;i<=Lives;i++){
				LivesStr=LivesStr + TriangleStr;
			}	
		}
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException if HS is not a plain integer.
	 */
	protected void SetHighScore(String HS,int i){
		HighScoreStr[i]=HS;
		HighScore[i] = Integer.parseInt(HighScoreStr[i]);	
	}
	
	protected void SetHighScore_PlayerName(String PlayerName,int i){
		HighScore_PlayerNames[i]=PlayerName;
	}
	
	/**
	 * Only resets display state and GameOver. SetNewGame resets level, lives and score.
	 */
	protected void ActivateNewGame(){
		GameOver = false;
		LivesStr=DefaultLivesStr;
		ScoreStr = "0";
	}
	
	protected void SetNewGame(){
		GameLevel = 1;
		Lives = 3;
		Score = 0;
	}
	
	/**
	 * The match is by reference (==), so only the LEVEL_ONE and NEXT_LEVEL field objects
	 * themselves select a branch; any other string changes nothing.
	 */
	protected void SetupGameLevel(String OptionStr){
		if(OptionStr==LEVEL_ONE){
			SetNewGame();
		}else if(OptionStr==NEXT_LEVEL){
			GameLevel+=1;
		}
	}
	
	/**
	 * Each parseInt throws NumberFormatException on non-numeric text. ScoreStr takes the raw text
	 * unchanged.
	 */
	protected void SetupGameLevel_Explicit(String GameLevel_str,String Score_Str,String Lives_str){
		GameLevel=Integer.parseInt(GameLevel_str);
		Lives=Integer.parseInt(Lives_str);
		Score = Integer.parseInt(Score_Str);
		ScoreStr = Score_Str;
		CreateLivesStr();
	}
	
	protected int Game_Level(){
		int GameLvl_Temp;
		if(GameLevel > Number_Of_GameLevels_Created){
			GameLvl_Temp=Number_Of_GameLevels_Created;
		}else{
			GameLvl_Temp=GameLevel;
		}	
		return GameLvl_Temp;
	}
	
	protected String Current_Level_BackgroundImage_String(){
		String Image_Name;
		if(GameLevel <= Number_Of_GameLevels_Created){
			Image_Name=BackgroundImage[GameLevel-1];
		}else{
			Image_Name=BackgroundImage[Number_Of_GameLevels_Created-1];
		}
		return Image_Name;	
	}
	
	protected String Random_BackgroundImage_String(){
		Random rand = new Random();
		return BackgroundImage[ rand.nextInt(MaxBackgrounds) ];
	}
	
	/**
	 * The index is level / divider + 1. For example, level 5 with divider 3 gives 2, "mars". Level
	 * 30 gives 11, which is past the ten entries, so it clamps to the last one. A divider of 0
	 * throws ArithmeticException.
	 */
	protected String GameLevel_BackgroundImage_String(int divider){
		String Image_Name;
		int BackGround_Index=(GameLevel / divider) + 1;
		if(BackGround_Index <= MaxBackgrounds){
			Image_Name=BackgroundImage[BackGround_Index-1];
		}else{
			Image_Name=BackgroundImage[MaxBackgrounds-1];
		}
		return Image_Name;	
	}
	
	protected String GameLevel_Message(){
		String Level_Message;
		// With GameLevelDivider 3, levels 1–2 give index 1, "Near Earth", and levels 3–5 give
		// "Mars". Levels 27 and above reach the last message.
		int Message_Index=(GameLevel / GameLevelDivider ) + 1;
		if(Message_Index <= MaxGameLevelMessages){
			Level_Message=GameLevel_Messages[Message_Index-1];
		}else{
			Level_Message=GameLevel_Messages[MaxGameLevelMessages-1];
		}
		return Level_Message;	
	}
	
	
	/**
	 * Cycles 0, 1, 0, 1 … so consecutive explosions alternate between two indices.
	 */
	protected int Next_PlayExplosion(){
		PlayExplosion_Index+=1;
		if(PlayExplosion_Index == Max_PlayExplosions){
			PlayExplosion_Index=0;
		}
		return PlayExplosion_Index;
	}

	/**
	 * For example, with a 1000×1500 canvas, hyperspace spans (6,1200)–(494,1440) and weapons spans
	 * (506,1200)–(994,1440), with a 6-pixel side margin each. The high-scores area fills
	 * everything above, (1,1)–(1000,1199). It reads HyperSpaceButton.y1, so hyperspace must be
	 * placed first.
	 */
	protected void Set_CanvasButtons_Coords(){
	HyperSpaceButton.Set_Coords(6,CanvasHeight-CanvasHeight/HyperSpaceButton.CanvasHeightDivider,CanvasWidth-CanvasWidth/HyperSpaceButton.CanvasWidthDivider-6
		,CanvasHeight-CanvasHeight/HyperSpaceButton.CanvasHeightDivider/5);
	
	WeaponsButton.Set_Coords(CanvasWidth-CanvasWidth/WeaponsButton.CanvasWidthDivider+6, CanvasHeight-CanvasHeight/WeaponsButton.CanvasHeightDivider
		, CanvasWidth-6, CanvasHeight-CanvasHeight/WeaponsButton.CanvasHeightDivider/5);
	
	HighScoresButton.x1=1;
	HighScoresButton.y1=1;
	HighScoresButton.x2=CanvasWidth;
	HighScoresButton.y2=HyperSpaceButton.y1-1;
	}
	
	
	protected void HighScoreArrays_NewEntry(String PlayerNameStr){
		HighScore[HighScore_To_Change] = Score;
		HighScoreStr[HighScore_To_Change] = Integer.toString(HighScore[HighScore_To_Change]);
		HighScore_PlayerNames[HighScore_To_Change]=PlayerNameStr;
	}
	
	/**
	 * Walks from slot 8 up to HighScore_To_Change, copying each entry one slot lower in rank, so
	 * the old last entry is dropped. HighScore_To_Change must already hold a valid slot; at -1 the
	 * loop would reach index -1 and throw.
	 */
	protected void HighScoreArrays_MoveLesserEntriesDown(){
		for(int i=Max_HighScores-2;i>= HighScore_To_Change;i--){
			HighScore[i+1] = HighScore[i];
			HighScoreStr[i+1] = Integer.toString(HighScore[i+1]);
			HighScore_PlayerNames[i+1]=HighScore_PlayerNames[i];		
		}		
	}
	
	/**
	 * Scans from the top and keeps the first slot the score strictly beats. For example, with
	 * [500,400,300,…] and a score of 450 it picks slot 1. A score equal to an entry does not beat
	 * it.
	 */
	protected boolean Found_High_Score(){
		boolean Found_HighScore = false;
HighScore_To_Change=-1;
		for(int i=0;i<Max_HighScores;i++){
			if(Found_HighScore==false){
				if(Score > HighScore[i]){
					HighScore_To_Change=i;
					Found_HighScore=true;
				}
			}
		}
		return Found_HighScore;
	}
	
	/**
	 * Call only after Found_High_Score has returned true. The entry is written with a two-space
	 * placeholder name.
	 */
	protected void High_Score_Handler(){
		HighScoreArrays_MoveLesserEntriesDown();
		HighScoreArrays_NewEntry("  ");
	}
	
	
	/**
	 * Same strict-bounds test as HyperSpace_Button_Touched, written out on the stored touch point.
	 */
	protected boolean HyperSpace_ButtonTouched(){
		if(Touch_x > HyperSpaceButton.x1 && Touch_x < HyperSpaceButton.x2 && Touch_y > HyperSpaceButton.y1 && Touch_y < HyperSpaceButton.y2){
			return true;
		}else{
			return false;
		}
	}
	
	protected boolean HyperSpace_Button_Touched(){		
		return HyperSpaceButton.Touched(Touch_x, Touch_y);
	}
	
	protected boolean Weapons_Button_Touched(){		
		return WeaponsButton.Touched(Touch_x, Touch_y);
	}
	
	protected void Set_Canvas_Button(CanvasButton CB,String Heading,String text,String text2,String text3){
		CB.Heading=Heading;
		CB.Text=text;
		CB.Text2=text2;
		CB.Text3=text3;
	}
	
	
	protected void Turn_Off_Player_Input(){	
		PlayerNameInput_Activated=false;
		PlayerName="";
		PlayerName_Temp="";
		DisableButtons=false;
	}
	
	/**
	 * The counter runs from one below a to one above z. Both ends yield a space, and stepping past
	 * either end wraps around. The letter is capitalised by subtracting 32, the ASCII
	 * lower-to-upper offset, when the name is empty or its last character fails
	 * StringMethods.NotInAlphabet. Only PlayerName_Temp changes; PlayerName is left as is.
	 */
	protected void Enter_Player_Name_Traverse_Alphabet(int Direction){
		String Char_To_Add;
		if(Direction==1){
			Ascii_Counter++;
		}else{
			Ascii_Counter--;
		}

		if(Ascii_Counter < StringMethods.asciiForLowerA-1){
			Ascii_Counter=StringMethods.asciiForLowerZ;
		}
		if(Ascii_Counter > StringMethods.asciiForLowerZ+1){
			Ascii_Counter=StringMethods.asciiForLowerA;
		}
		// put space between A and Z
		if(Ascii_Counter == StringMethods.asciiForLowerZ+1 || Ascii_Counter == StringMethods.asciiForLowerA-1){
			Char_To_Add=" ";
		}else{
			
		Char_To_Add= Character.toString ((char) Ascii_Counter );
		// Change to capital letter automatically
		int StrLength=PlayerName.length();
		if(StrLength == 0){
			Char_To_Add=Character.toString((char) (Ascii_Counter - 32) );
		}else if(StrLength > 0){
			char LastChar=PlayerName.charAt(StrLength-1);
			// Only if lastchar not in alphabet
			if(StringMethods.NotInAlphabet(LastChar)){	
				Char_To_Add=Character.toString((char) (Ascii_Counter - 32) );
			}
		}
		}
					
		PlayerName_Temp= PlayerName + Char_To_Add;
	}
	
	

	protected boolean Highscores_ButtonTouched(){
		if(Touch_x > HighScoresButton.x1 && Touch_x < HighScoresButton.x2 && Touch_y > HighScoresButton.y1 && Touch_y < HighScoresButton.y2){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * While the preview shows, any call closes it. Otherwise only a touch inside HighScoresButton
	 * opens it.
	 */
	protected void HighScores_Preview_Handler(){	
		if(Preview_HighScores==true){
			Preview_HighScores=false;
		}else if(Highscores_ButtonTouched()){
			Preview_HighScores=true;
		}	
	}

	
	
	
	protected boolean GameEnabled(){
		boolean GE=false;
		if(CanvasReady==true){
		  if(GameOver == false){
			GE=true;
		  }
		}
		return GE;
	}
	
	/**
	 * Integer division of the width. For example, 1000 gives score 50, high-score 33 and lives 90.
	 */
	protected void Set_TextSizes(){
		ScoreTextSize=CanvasWidth/20;
		HighScoreTextSize=CanvasWidth/30;
		HighScoreTextSize2=CanvasWidth/20;
		LivesTextSize=CanvasWidth/11;
		TapScreenTextSize=CanvasWidth/15;
		PlayerNameTextSize=CanvasWidth/17;
		HitchedTimerTextSize=CanvasWidth/15;
	}
	
	/**
	 * The division is done in int before widening to float, so a width of 1000 gives x = 83.0.
	 */
	protected void set(){
		x=CanvasWidth/12;
		y=CanvasHeight/28;
		
		Set_CanvasButtons_Coords();
		Set_TextSizes();
		
	}
	
}
