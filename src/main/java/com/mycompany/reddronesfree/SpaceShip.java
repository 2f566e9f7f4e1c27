/*
 * Models the player's ship as a closed triangle of three lines around origin_x/origin_y, together
 * with its weapon slots, hyperspace flashing, asteroid hitching and explosion animation. do_ship
 * is the per-frame step: it either plays the explosion, or applies thrust, moves the origin by the
 * velocity add_to_x/add_to_y, wraps it at the canvas edges and shifts the lines to match. Rotation
 * rebuilds the upright triangle with set_lines and turns it by the absolute angle in degrees.
 * Firing goes through Activate_Weapon_Handler, which uses WeaponChosen to index the Weapon,
 * Missile, Bomb and Lazer state. CanvasWidth and CanvasHeight must be set before set, reset_ship
 * or hyperspace, because the start and random positions are computed from them.
 */
package com.mycompany.reddronesfree;

import java.util.Random;

public class SpaceShip {
   /**
    * Each non-thrust frame removes 1/50 of the velocity, so an add_to_x of 10 becomes 9.8, then
    * 9.604, and never reaches exactly zero this way.
    */
   public static final int slow_down_value=50;
   int CanvasHeight, CanvasWidth;
   int Default_Degrees=0;
   int Default_DegreesAdd=8;
   int Default_DegreesAddPrecise=5;
   int Default_Skip_Accel=1;
   int Default_Skip_Explode=20;
   int Size=8;
   int degrees=Default_Degrees;
   int DegreesAdd=Default_DegreesAdd;
   int DegreesAdd_Precise=Default_DegreesAddPrecise;
   int skip_accel=Default_Skip_Accel;
   LineCoordinates[] ShipCoords = new LineCoordinates[3];
   LinearAlgebra LinAlgebra = new LinearAlgebra();
   int direction_x, direction_y;
   double add_to_x, add_to_y, origin_x, origin_y;
   
   boolean explode, preview=false;
   boolean HyperSpace=false, Hitched_On_Asteroid=false;
   int Asteroid_Hitched=-1;//index of the hitched asteroid, -1 if none
   int Hitch_Min_Radius=30;
   protected void IncreaseThrust() {}
   int preview_counter=0;
   int Default_HyperSpace_DisplayRate = 12;
   int HyperSpace_DisplayRate=Default_HyperSpace_DisplayRate;
   int HyperSpace_FadeInValue=3;//FOR HyperSpace fade-in
   int HyperSpace_Counter=0;
   /**
    * press_gas clamps each velocity axis to the range -20..20 after adding thrust.
    */
   int Max_AddToXY = 20;
   int Skip_Accel_Divide = 20;
   
   boolean LeftRotateOn=false, RightRotateOn=false, 
           LeftRotatePreciseOn=false, RightRotatePreciseOn=false, ThrustOn=false;
   
   /**
    * Offset from the canvas edge at which a wrapped ship reappears.
    */
   int margin=25;
   int count=0;
   int skip_explode = Default_Skip_Explode;
   
   int MaxFuelBlast = 3;
   LineCoordinates[] FuelBlast = new LineCoordinates[MaxFuelBlast];
   String Color="WHITE",FuelBlastColor="RED";
   int ColorIndex=0;
   
   int MaxMissiles = 5;
   MissileClass[] Missile = new MissileClass[MaxMissiles];
   int LastMissileShot= 0;
   Random rand = new Random();

   int Default_HitchedTimer_Value=15;
   /**
    * Computed once at construction from the default: 15 * 1000 = 15000 ms.
    */
   final long HitchedTimer_StartTime = Default_HitchedTimer_Value*1000;//sec to millisec
   final long HitchedTimer_Interval = 1;
   String HitchedTimer_String="";
   boolean HitchedTimer_Start = false;
   int HitchedTimer_Value = Default_HitchedTimer_Value;
   int HitchedTimer_Divider=1000;//a divisor for CountDown
   
   double InnerShip_Shrinkage=1.7;

   BombClass Bomb = new BombClass();
   LazerClass Lazer = new LazerClass();
   LineCoordinates []BombWings = new LineCoordinates[5];
   
   /**
    * These indices address both Weapon and Weapon_Name, so their order must match Weapon_Name
    * below.
    */
   int MISSILE_WEAPON=0,BOMB_WEAPON=1, LAZER_WEAPON=2;
   String SMART_BOMB_WEAPON="SMART BOMB";
   int WeaponChosen = MISSILE_WEAPON ;
   int MaxWeapons = 3;
   String UNLIMITED = "Unlimited";
   int Full_Weapon_Quantity = 10;
   
   /**
    * Display names: slot 0 is shown as "Rapid Fire" and slot 1 as "Missile".
    */
   String WEAPON_MISSILE="Rapid Fire", WEAPON_BOMB="Missile";
    String WEAPON_LAZER="Lazer";
   String[] Weapon_Name = {WEAPON_MISSILE,WEAPON_BOMB,WEAPON_LAZER};
   int Weapon_Level = 0;
   
   /**
    * State for one weapon slot. Being an inner class, each instance needs an enclosing SpaceShip,
    * and Name starts from that ship's WEAPON_MISSILE. Quantity is ignored for the missile slot,
    * which fires without limit.
    */
   public class WeaponClass {
       boolean Acquired;
       String Name=WEAPON_MISSILE;
       boolean PlaySound=false;
       int Quantity=0;
   }
   WeaponClass[] Weapon = new WeaponClass[MaxWeapons];
   
   /**
    * Fills every array slot so that none is left null, and names the weapons in Weapon_Name order.
    * The ship is not positioned here; set or reset_ship does that.
    */
   public SpaceShip() {
       
       ShipCoords[0]=new LineCoordinates();
       ShipCoords[1]=new LineCoordinates();
       ShipCoords[2]=new LineCoordinates();
       FuelBlast[0] = new LineCoordinates();
       FuelBlast[1] = new LineCoordinates();
       FuelBlast[2] = new LineCoordinates();
       for(int i=0; i< MaxMissiles; i++) Missile[i]=new MissileClass();
       BombWings[0]=new LineCoordinates();
       BombWings[1]=new LineCoordinates();       
       BombWings[2]=new LineCoordinates();
       BombWings[3]=new LineCoordinates();
       BombWings[4]=new LineCoordinates();
       for(int i=0; i< MaxWeapons; i++) {
           Weapon[i] = new WeaponClass();
           Weapon[i].Name = Weapon_Name[i];
       }
   }
   
   /**
    * Rebuilds the unrotated triangle with its nose toward smaller y and drops any earlier
    * rotation. With Size 8 and origin (100,100), the base corners are (84,116) and (116,116) and
    * the nose is (100,78), since 24 - 8/3 = 22 in integer math.
    */
   protected void set_lines() {
       ShipCoords[0].x1 = (float) (origin_x - Size * 2);
       ShipCoords[0].y1 = (float) (origin_y + Size * 2);
       ShipCoords[0].x2 = (float) (origin_x);
       ShipCoords[0].y2 = (float) (origin_y - (Size * 3 - Size / 3));

       // Copying the shared endpoints rather than recomputing them keeps the triangle closed.
       ShipCoords[1].x1 = ShipCoords[0].x2;

       ShipCoords[1].y1 = ShipCoords[0].y2;
       ShipCoords[1].x2 = (float) (origin_x + Size * 2);
       ShipCoords[1].y2 = (float) (origin_y + Size * 2);

       ShipCoords[2].x1 = ShipCoords[1].x2;

       ShipCoords[2].y1 = ShipCoords[1].y2;

       ShipCoords[2].x2 = ShipCoords[0].x1;

       ShipCoords[2].y2 = ShipCoords[0].y1;

   }
   
   protected void display_ship() {
       
   }
   
   /**
    * Zeroes the velocity and jumps to a random origin. The lines are shifted by the same offset,
    * so the current rotation is kept. The HyperSpace flag then drives HyperSpace_ShowShip.
    */
   protected void Activate_HyperSpace() {
       double Old_Origin_x=origin_x, Old_Origin_y=origin_y;
       HyperSpace = true;
       add_to_x=0;
       add_to_y=0;
       Calc_Random_origin_xy();
       transplant_ship((origin_x-Old_Origin_x),(origin_y-Old_Origin_y));
   }
   
   protected void Calc_Random_origin_xy() {
       // nextInt gives 0..bound-1 and throws if the bound is not positive. A zero result is bumped
       // to 1.
       origin_x = rand.nextInt(CanvasWidth);
       origin_y = rand.nextInt(CanvasHeight);
       if(origin_x==0) origin_x=1;
       if(origin_y==0) origin_y=1;

   }
   
   /**
    * Each call turns the freshly rebuilt upright shape by the full angle, not the current shape by
    * a step. For example, 356 + 8 = 364 wraps to 4, while exactly 360 is kept as is.
    */
   protected void RotateLeft(boolean Precise) {
       set_lines();
       if(!Precise) degrees+=DegreesAdd;
         else degrees+=DegreesAdd_Precise;
       if(degrees>360) degrees-=360;
       ROTATE_triangle(degrees);
   }

   protected void RotateRight(boolean Precise) {
       set_lines();
       // For example, 3 - 8 = -5 wraps to 355.
       if(!Precise) degrees-=DegreesAdd;
         else degrees-=DegreesAdd_Precise;
       if(degrees<0) degrees+=360;
       ROTATE_triangle(degrees);
   }

   protected void ROTATE_triangle(int degrees) {
       LinearAlgebra.Rotate_line(ShipCoords[0], origin_x, origin_y,degrees);
       LinearAlgebra.Rotate_line(ShipCoords[1], origin_x, origin_y,degrees);

       ShipCoords[2].x1 = ShipCoords[1].x2;
       ShipCoords[2].y1 = ShipCoords[1].y2;
       ShipCoords[2].x2 = ShipCoords[0].x1;
       ShipCoords[2].y2 = ShipCoords[0].y1;
   }
   
   
   protected void do_ship() {
       if (explode) {
            explode_ship();
       }
       else {
           // While hitched, thrust is ignored but move_ship still runs; Hitched_Handler keeps the
           // velocity at zero. Thrust is applied before the move and decay after it.
           if(!Hitched_On_Asteroid) if(ThrustOn) press_gas();
           move_ship(CanvasWidth,CanvasHeight);
               if(!ThrustOn) slow_ship_down();
       }
   }
   
   protected void move_ship(long width, long height) {
        origin_x += add_to_x;
        origin_y += add_to_y;
           
        // Wrapping runs before the lines are shifted. It reads lines that do not yet include this
        // frame's step, and transplant_ship adds the step back afterwards, so the shape keeps its
        // offset from the wrapped origin.
        check_ship_coord(width,height);
        transplant_ship(add_to_x, add_to_y);
   }
   
   protected void slow_ship_down() {
        add_to_x -= add_to_x / slow_down_value;
        add_to_y -= add_to_y / slow_down_value;
        // Integer division: from the default skip_accel of 1, 1/20 is 0, so the value changes only
        // once it is 20 or more.
        skip_accel-=skip_accel/Skip_Accel_Divide;
   }
   
   protected void check_ship_coord(long width, long height) {
       // The right and bottom tests use the full width and height, not width - margin. With width
       // 800, an origin_x of 805 moves to 25 and every x is rebased by the same amount.
       if(origin_x>width) {//the ob is too far to the right/ gone from the screen
           ShipCoords[0].x1 =(float) (margin + (ShipCoords[0].x1 - origin_x));
           ShipCoords[0].x2 =(float) (margin + (ShipCoords[0].x2 - origin_x));
           ShipCoords[1].x1 =(float) (margin + (ShipCoords[1].x1 - origin_x));
           ShipCoords[1].x2 =(float) (margin + (ShipCoords[1].x2 - origin_x));
           ShipCoords[2].x1 =(float) (margin + (ShipCoords[2].x1 - origin_x));
           ShipCoords[2].x2 =(float) (margin + (ShipCoords[2].x2 - origin_x));
           origin_x = margin;
       }
       if(origin_x<margin) {//the ob is too far to the left/ gone from the screen
           ShipCoords[0].x1 =(float) (width-margin + (ShipCoords[0].x1 - origin_x));
           ShipCoords[0].x2 =(float) (width-margin + (ShipCoords[0].x2 - origin_x));
           ShipCoords[1].x1 =(float) (width-margin + (ShipCoords[1].x1 - origin_x));
           ShipCoords[1].x2 =(float) (width-margin + (ShipCoords[1].x2 - origin_x));
           ShipCoords[2].x1 =(float) (width-margin + (ShipCoords[2].x1 - origin_x));
           ShipCoords[2].x2 =(float) (width-margin + (ShipCoords[2].x2 - origin_x));
           origin_x = width-margin;              
       }
        if(origin_y>height) {//the ob is too far down/ gone from the screen
           ShipCoords[0].y1 = (float)( margin + (ShipCoords[0].y1 - origin_y));
           ShipCoords[0].y2 = (float)( margin + (ShipCoords[0].y2 - origin_y));
           ShipCoords[1].y1 = (float)( margin + (ShipCoords[1].y1 - origin_y));
           ShipCoords[1].y2 = (float)( margin + (ShipCoords[1].y2 - origin_y));
           ShipCoords[2].y1 = (float)( margin + (ShipCoords[2].y1 - origin_y));
           ShipCoords[2].y2 = (float)( margin + (ShipCoords[2].y2 - origin_y));
           origin_y = margin;
       }
       if(origin_y<margin) {//the ob is too far up/ gone from the screen
           ShipCoords[0].y1 =(float) (height-margin + (ShipCoords[0].y1 - origin_y));
           ShipCoords[0].y2 =(float) (height-margin + (ShipCoords[0].y2 - origin_y));
           ShipCoords[1].y1 =(float) (height-margin + (ShipCoords[1].y1 - origin_y));
           ShipCoords[1].y2 =(float) (height-margin + (ShipCoords[1].y2 - origin_y));
           ShipCoords[2].y1 =(float) (height-margin + (ShipCoords[2].y1 - origin_y));
           ShipCoords[2].y2 =(float) (height-margin + (ShipCoords[2].y2 - origin_y));
           origin_y = height-margin;              
       }
       
   }
   
   /**
    * The parameters shadow the velocity fields. Each shared endpoint is moved once and then copied
    * to the next line.
    */
   protected void transplant_ship(double add_to_x, double add_to_y) {
         ShipCoords[0].x1 = (float)(ShipCoords[0].x1 + add_to_x);
         ShipCoords[0].y1 = (float)(ShipCoords[0].y1 + add_to_y);
         ShipCoords[0].x2 = (float)(ShipCoords[0].x2 + add_to_x);
         ShipCoords[0].y2 = (float)(ShipCoords[0].y2 + add_to_y);
         ShipCoords[1].x1 = ShipCoords[0].x2;
         ShipCoords[1].y1 = ShipCoords[0].y2;
         ShipCoords[1].x2 = (float)(ShipCoords[1].x2 + add_to_x);
         ShipCoords[1].y2 = (float)(ShipCoords[1].y2 + add_to_y);
         ShipCoords[2].x1 = ShipCoords[1].x2;
         ShipCoords[2].y1 = ShipCoords[1].y2;
         ShipCoords[2].x2 = (float)(ShipCoords[2].x2 + add_to_x);
         ShipCoords[2].y2 = (float)(ShipCoords[2].y2 + add_to_y);

   }
   
   protected void press_gas() {
       float destination_x = ShipCoords[0].x2;
       float destination_y = ShipCoords[0].y2;
           // Same integer division as in slow_ship_down: 1 + 1/20 stays 1.
           skip_accel += skip_accel/Skip_Accel_Divide;
       // Thrust points from the origin toward the nose at ShipCoords[0].x2/y2. When a coordinate
       // is equal, the direction falls to -1.
       if(destination_x > origin_x) direction_x = 1;
         else direction_x = -1;
       if(destination_y > origin_y) direction_y = 1;
         else direction_y = -1;
       float xdiff = (float)Math.abs(destination_x - origin_x);
       float ydiff = (float)Math.abs(destination_y - origin_y);
       // Scales so the longer axis gets 1 and the other its ratio. A nose offset of (11,-19) gives
       // xdiff 11/19 ≈ 0.58 and ydiff 1, so add_to grows by (0.58,-1) when skip_accel is 1.
       if(ydiff > xdiff) {
           xdiff /= ydiff;//how much of the xdiff line is each ydiff
           ydiff=1;//by 1
       }
       else {
           ydiff /= xdiff;
           xdiff=1;
       }
       add_to_x += (direction_x * xdiff * skip_accel);
       add_to_y += (direction_y * ydiff * skip_accel);
       if(add_to_x>Max_AddToXY) add_to_x=Max_AddToXY;
       if(add_to_x<-Max_AddToXY) add_to_x=-Max_AddToXY;
       if(add_to_y>Max_AddToXY) add_to_y=Max_AddToXY;
       if(add_to_y<-Max_AddToXY) add_to_y=-Max_AddToXY;
   }
   
   protected void explode_ship() {
        // count goes 1..21 over 21 blast frames. On the next call, count is 21, which is more than
        // 20, so the ship resets and enters preview.
        if (count > 20) {//reset
            count = 0;
            explode = false;
            preview = true;
            reset_ship();
       } else {//blast
            count++;
            for (int index = 0; index < 3; index++) {
              explode_routine(ShipCoords[index]);
            }
        }
   }

   /**
    * Each line moves away from the origin by skip_explode across its length, along its shorter
    * axis, and proportionally along the longer one. Example: width 10, height 5 moves 10 in x and
    * 20 in y.
    */
   protected void explode_routine(LineCoordinates line_coord) {
        double line_height=Math.abs(line_coord.y1-line_coord.y2);
        double line_width=Math.abs(line_coord.x1-line_coord.x2);
        double line_middle_x = (line_coord.x1 + line_coord.x2) / 2;
        double line_middle_y = (line_coord.y1 + line_coord.y2) / 2;
        //move each line away from the ship's origin
        int directionx,directiony;
        // On a tie, the direction is -1.
        if(line_middle_x > origin_x) directionx=1;
          else directionx = -1;
        if(line_middle_y>origin_y) directiony=1;
          else directiony=-1;//up
        double add_x,add_y;
        if(line_width>line_height) {
            add_x = line_height/line_width;
            add_y = 1;
        }

        else {
            add_y = line_width/line_height;
            add_x = 1;
        }
        
        // Both endpoints move by the same amount, so each line keeps its length and angle and only
        // slides outward.
        line_coord.x1+=directionx*add_x*skip_explode;
        line_coord.x2+=directionx*add_x*skip_explode;
        line_coord.y1+=directiony*add_y*skip_explode;
        line_coord.y2+=directiony*add_y*skip_explode;
   }
   
   protected void set(int Asteroid_MaxRadius,int Asteroid_MinRadius) {
        // Integer average of the radii; for example, 40 and 20 give 30.
        Hitch_Min_Radius = (Asteroid_MaxRadius+Asteroid_MinRadius)/2;

        reset_ship();
   }
   

   protected void reset_ship() {
        // set_defaults must come first, because set_lines reads the origin it sets and assumes
        // degrees is back at 0.
        set_defaults();
        set_lines();
        add_to_x = 0;
        add_to_y = 0;

    }
   
    protected void set_defaults() {
        origin_x=CanvasWidth/2;
        // With a height of 600, the start y is (int)(600/2.82) = 212.
        origin_y=(int)(CanvasHeight/2.82);//where the ship starts
        skip_accel=Default_Skip_Accel;
        DegreesAdd=Default_DegreesAdd;
        DegreesAdd_Precise=Default_DegreesAddPrecise;
        skip_explode=Default_Skip_Explode;
        degrees=Default_Degrees;
        explode=false;
    }
    
    protected void Do_FuelBlast() {
        // Works from the base line (ShipCoords[2]): LC runs from the base's first end to its
        // midpoint and is rotated 270 around that midpoint. FuelBlast[1] moves LC's end halfway
        // toward the base's first end, and FuelBlast[2] moves it halfway between the base's second
        // end and the midpoint.
        LineCoordinates LC = new LineCoordinates();
        float MidLine_X = (ShipCoords[2].x1+ShipCoords[2].x2)/2;
        float MidLine_Y = (ShipCoords[2].y1+ShipCoords[2].y2)/2;
        LC.x1 = ShipCoords[2].x1;
        LC.y1 = ShipCoords[2].y1;
        LC.x2 = MidLine_X;
        LC.y2 = MidLine_Y;
        LinearAlgebra.Rotate_line(LC,LC.x2,LC.y2, 270);
        FuelBlast[0].Copy(LC);
        LC.x2= (ShipCoords[2].x1+LC.x2)/2;
        LC.y2= (ShipCoords[2].y1+LC.y2)/2;
        FuelBlast[1].Copy(LC);
        LC.x2= (ShipCoords[2].x2+MidLine_X)/2;
        LC.y2= (ShipCoords[2].y2+MidLine_Y)/2;
        FuelBlast[2].Copy(LC);

            // ColorIndex cycles 1..29: 1-7 RED, 8-11 MAGENTA, 12-20 RED, 21-25 YELLOW, 26-29 RED.
            // When LoopClass.IntervalReached(ColorIndex, 3) is true, the colour becomes BLACK.
            ColorIndex++;
            if(ColorIndex==30) ColorIndex=1;
            if(ColorIndex<=7) FuelBlastColor="RED";
            else if (ColorIndex<=11) FuelBlastColor="MAGENTA";
            else if (ColorIndex<=20) FuelBlastColor="RED";
            else if (ColorIndex<=25) FuelBlastColor="YELLOW";
            else FuelBlastColor="RED";
            if(LoopClass.IntervalReached(ColorIndex, 3))
                FuelBlastColor="BLACK";
    }
    
    protected void Do_Missiles() {
        for(int i=0; i< MaxMissiles; i++) {
            if(Missile[i].shot) Missile[i].Do_Missile(CanvasWidth, CanvasHeight);
        }
    }
   
    /**
     * Fires a missile whatever WeaponChosen is, and does not touch any quantity.
     */
    protected void Activate_Default_Weapon() {
        Activate_Missile();
        Weapon[MISSILE_WEAPON].PlaySound = true;
   }
     
    protected boolean Activate_Weapon() {
        boolean Weapon_Activated=false;
        
        // The missile slot reports success even when all missile slots are busy and nothing
        // launches. The bomb needs Quantity > 0 and no live bomb; the lazer needs Quantity > 0, no
        // shot in flight and a found target.
        if(WeaponChosen==MISSILE_WEAPON) {
            Activate_Missile();
            Weapon_Activated=true;}
        else
          if(Weapon[WeaponChosen].Quantity>0) {
            if(WeaponChosen==BOMB_WEAPON) {
                if(!Bomb.alive) {
                    ActivateBomb();
                    Weapon_Activated=true;}
            }
            else
            if(WeaponChosen==LAZER_WEAPON) {
                if(!Lazer.shot && Lazer.Target_Found) {
                    ActivateLazer();
                    Weapon_Activated=true;}
            }
            else Weapon_Activated=true;
      }
        
      return Weapon_Activated;
   }
   protected void Activate_Missile () {
      // Stops at the first free slot and records it in LastMissileShot. If all five are shot,
      // LastMissileShot keeps its old value, which is busy too, so the check below launches
      // nothing.
      int i=-1;
      do {
          i++;
          if(!Missile[i].shot) LastMissileShot=i;
      } while (i<MaxMissiles-1 && Missile[i].shot);
      if(!Missile[LastMissileShot].shot) {
          // The missile starts at the nose and is passed the origin and the ship's current
          // velocity.
          Missile[LastMissileShot].SetMissile(ShipCoords[0].x2,ShipCoords[0].y2,
                  origin_x, origin_y,add_to_x,add_to_y);
      }
   }
   
   protected void Deactivate_All_Missiles() {
       for(int i=0; i< MaxMissiles; i++) Missile[i].shot=false;
   }
   
   /**
    * The ship is drawn only on the call where the counter wraps. Each wrap lowers the rate by 3,
    * so the gaps are 12, 9, 6 and 3 calls; when the rate reaches 0 it is restored to 12 and
    * hyperspace ends, 30 calls in all.
    */
   protected boolean HyperSpace_ShowShip() {
       boolean ShowShip=false;
       HyperSpace_Counter++;
       if(HyperSpace_Counter==HyperSpace_DisplayRate) {
           HyperSpace_Counter=0;
           HyperSpace_DisplayRate-=HyperSpace_FadeInValue;

           if(HyperSpace_DisplayRate<=0) {
               HyperSpace_DisplayRate=Default_HyperSpace_DisplayRate;
               HyperSpace=false;
           } 
      }
       if(HyperSpace_Counter==0)
           ShowShip = true;
       return ShowShip;
   }
      
  /**
   * In each 30-call cycle, calls 1-9 return false, 10-29 return true, and the 30th resets the
   * counter to 0 and returns false.
   */
  protected boolean Preview_With_Message() {
      boolean ShowMessage=false;
      preview_counter++;
      if(preview_counter==30) {
          preview_counter=0;
          
  }
      if (preview_counter>=10) ShowMessage=true;

      return ShowMessage;
  }
  
    /**
     * Pins the origin to the asteroid and stops the ship. It then rebuilds the triangle and
     * rotates it to the current degrees, so the heading survives the move.
     */
    protected void Hitched_Handler(float Hitched_Asteroid_x, float Hitched_Asteroid_y) {
        origin_x=Hitched_Asteroid_x;
        origin_y=Hitched_Asteroid_y;
        add_to_x=0;
        add_to_y=0;
        set_lines();
        ROTATE_triangle(degrees);
  
  
  }
      
   protected void UnHitch() {
       Hitched_On_Asteroid=false;
       Asteroid_Hitched=-1;
       HitchedTimer_Start = false;
   }

   
   protected void Activate_Hitch(int Asteroid_i) {
       Hitched_On_Asteroid=true;
       Asteroid_Hitched=Asteroid_i;
       HitchedTimer_Start=true;
   }
   
   protected void HitchedTimer_Handler(long millisUntilFinished) {
        // Converts the remaining time to whole seconds rounded up by one: 14500 ms gives 15 and
        // 999 ms gives 1.
        HitchedTimer_Value=(int)(millisUntilFinished/HitchedTimer_Divider)+1;
       HitchedTimer_String = String.valueOf(HitchedTimer_Value);//int to string

   }
   protected void HitchedTimer_Set() {
        HitchedTimer_Start=false;
        // From the 15000 ms start this gives 15000/1000 + 1 = 16.
        HitchedTimer_Value=(int)(HitchedTimer_StartTime/HitchedTimer_Divider)+1;
        HitchedTimer_String = String.valueOf(HitchedTimer_Value);
   }
   
    protected void ResetControls() {
        // The precise-rotation flags are left as they are.
        ThrustOn=false;LeftRotateOn=false; RightRotateOn=false; 
   }
   
    protected void ActivateBomb() {
        Bomb.shot=true;
        float ShipFront_x = ShipCoords[0].x2;
        float ShipFront_y = ShipCoords[0].y2;        
        Bomb.SetBomb(ShipFront_x, ShipFront_y,
                origin_x, origin_y, 1, 1);
        // The bomb heads opposite to the ship, and the angle is not wrapped: 300 gives 480.
        Bomb.degrees=degrees+180;

    }
    
    protected void ActivateLazer() {
        Lazer.Set_Lazer();
    }
 
   protected void Set_BombWings(double Left, double Top, 
           int X1_Margin, int X2_Margin) {
        BombWings[0].x1 = (float)Left+X1_Margin;
        BombWings[0].y1 = (float)Top+1;
        BombWings[0].x2 = (float)Left+X2_Margin;
        BombWings[0].y2 = (float)Top-7;
        BombWings[1].x1 = BombWings[0].x1;
        BombWings[1].x2 = BombWings[0].x2;
        BombWings[1].y1 = (float)Top+13;
        BombWings[1].y2 = (float)Top+5;
        BombWings[2].x1 = BombWings[0].x1;
        BombWings[2].y1 = BombWings[0].y1+6;
        BombWings[2].x2 = BombWings[0].x2;
        BombWings[2].y2 = BombWings[0].y1-2;
        BombWings[3].x1 = (BombWings[0].x1+BombWings[0].x2)/2;
        BombWings[3].y1 = (BombWings[1].y1+BombWings[1].y2)/2;
        BombWings[3].x2 = (BombWings[0].x1+BombWings[0].x2)/2;
        BombWings[3].y2 = (BombWings[0].y1+BombWings[0].y2)/2;
        BombWings[4].x1 = BombWings[0].x2;
        BombWings[4].y1 = BombWings[1].y2;
        BombWings[4].x2 = BombWings[0].x2;
        BombWings[4].y2 = BombWings[0].y2;
   }
   
   /**
    * Returns to the starting loadout: only the missile slot acquired, every quantity 0, no sounds
    * pending, and no bomb shot.
    */
   protected void Set_Weapons() {
        WeaponChosen=MISSILE_WEAPON;
        Weapon[MISSILE_WEAPON].Acquired=true;
        for(int i=1; i< MaxWeapons; i++) Weapon[i].Acquired=false;
        for(int i=0; i< MaxWeapons; i++) {
            Weapon[i].Quantity=0;
            Weapon[i].PlaySound=false;
        }
        Bomb.ShotCounter=0;
        Bomb.shot=false;
        
   }
   
   protected void Acquire_Weapon() {
       // Refills the non-missile slot with the smallest Quantity, the lower index winning ties:
       // quantities 3,3 pick slot 1, and 10,2 pick slot 2. The start value 11 exceeds the full
       // quantity 10; if both slots hold more than 10, Weapon_Level stays 1.
       int Smallest_Quantity=11;
       Weapon_Level=1;
       for(int i=1; i< MaxWeapons; i++)
           if(Weapon[i].Quantity < Smallest_Quantity) {
               Weapon_Level=i;
               Smallest_Quantity=Weapon[i].Quantity;
           }
       Weapon[Weapon_Level].Acquired=true;
       Weapon[Weapon_Level].Quantity=Full_Weapon_Quantity;
   }
   
   protected void Set_Weapons_Acquired() {
       // Only sets Acquired to true, never to false, so it adds to whatever Set_Weapons left.
       for(int i=0; i< MaxWeapons; i++)
           if(Weapon[i].Quantity>0) Weapon[i].Acquired=true;
   }
   
   protected void Decrease_Weapon_Quantity(int Weapon_i) {
       Weapon[Weapon_i].Quantity=Weapon[Weapon_i].Quantity-1;
       // Floors the count at 0, so decrementing an empty slot leaves it at 0.
       if(Weapon[Weapon_i].Quantity<0)
           Weapon[Weapon_i].Quantity=0;
   }
   
   protected boolean Activate_Weapon_Handler() {
       boolean Weapon_Activated;
       if(Activate_Weapon()) {
           // The quantity is reduced only after a successful activation and never for the missile
           // slot.
           Weapon[WeaponChosen].PlaySound=true;
           if(WeaponChosen!=MISSILE_WEAPON)
                Decrease_Weapon_Quantity(WeaponChosen);
           Weapon_Activated=true;
       } else Weapon_Activated=false;

    return Weapon_Activated;
   }
   
   protected String Weapon_Quantity_Str() {
       return (WeaponChosen==MISSILE_WEAPON) ? 
                UNLIMITED:Integer.toString(Weapon[WeaponChosen].Quantity);
   }
   
   protected void WeaponQuantities_str_to_int(String[] Weapon_Quantity_Str) {
       // Needs at least MaxWeapons entries; parseInt throws NumberFormatException on text that is
       // not a decimal integer.
       for(int i=0; i< MaxWeapons; i++)
           Weapon[i].Quantity=Integer.parseInt(Weapon_Quantity_Str[i]);
   }
   
   protected void Activate_Hyperspace_Handler() {
       // Hyperspace is ignored during the post-explosion preview and while exploding.
       if(!preview && !explode) {
          Activate_HyperSpace();
       }//activate hyper space
   }
        

   protected boolean Asteroid_UnHitched(int i) {

           // False only for the asteroid the ship is currently hitched to; every index returns
           // true when nothing is hitched.
           return (Hitched_On_Asteroid && i!= Asteroid_Hitched ) || 
                   !Hitched_On_Asteroid;   }
   
}
