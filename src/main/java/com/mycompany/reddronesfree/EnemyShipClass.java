/*
 * Moves one enemy ship and its single missile. do_ship advances a move counter that wraps every 50
 * steps, steps a colour index, and moves the ship, drawing a new random speed whenever the counter
 * returns to zero. set sizes the collision radius from the canvas width and places the ship at x
 * 10. Make_Alive revives the ship and picks its size, ActivateMissile launches the missile from a
 * point near the ship, and Die marks the ship dead and exploding.
 */
package com.mycompany.reddronesfree;

import java.util.Random;

public class EnemyShipClass {
    int max_add_to_xy = 10;
    double add_to_x = 1;
    double add_to_y = 1;
    float x = 10;
    float y = 10;
    int radius; // radius is for compare for ship to ship or missile to ship
    int CanvasWidth;
    int CanvasHeight;
    int max_moves = 50;
    int moves_counter = 0;
    int change_range = 30;
    Random rand = new Random();
    int maxRadius = 50;
    int minRadius = 10;
    String Color = "GREEN";
    int ColorIndex = 1;
    boolean Dead = true;
    boolean Explode = false;
    MissileClass Missile = new MissileClass();
    int Max_Missile_Start_Distance_From_Enemy_Ship = 20;
    int Ship_Size;
    int BIG_SHIP = 1;
    int SMALL_SHIP = 2;

    int ZERO_TO_ONE = 0;
    int ONE_TO_ONE = 1;
    int TWO_TO_ONE = 2;
    int THREE_TO_ONE = 3;

    public EnemyShipClass () {
        Ship_Size = SMALL_SHIP;
        moves_counter = rand.nextInt(max_moves);
        Missile.MaxShotCounter = 100;
    }


    protected void do_ship(int GameLevel) {
        Count_Moves();
        ColorChangeCheck(GameLevel);
        MoveShip();
    }

    protected void MoveShip() {
        // A fresh speed is drawn at the start of each 50-move cycle, so the ship changes course at
        // regular intervals.
        if (moves_counter == 0) { ResetSpeed(); }
        x = x + (float) (add_to_x );
        // x wraps within 10..CanvasWidth, and y does the same with CanvasHeight below.
        if (x > CanvasWidth) {
            x = 10;
        }
        if (x < 10) {
            x = CanvasWidth;
        }
        y = y + (float) (add_to_y );
        if (y > CanvasHeight) {
            y = 10;
        }
        if (y < 10) {
            y = CanvasHeight;
        }
    }

    protected void Count_Moves() {
        moves_counter++;
        if (moves_counter == max_moves) {
            moves_counter = 0;
        }
    }

    protected void ColorChangeCheck(int GameLevel) {
        if (moves_counter == 0) {
            ColorIndex++;
            if (ColorIndex == 9) {
                ColorIndex = 1;
            }
        }
        if (GameLevel == 1) {
            ColorChangeCheck_Level1();
        }
        else if (GameLevel == 2) {
            ColorChangeCheck_Level2();
        }
        else {
            Color = "RED";
        }
        Color = "WHITE";
    }

    /**
     * Indexes 1-2 give green, 3-4 yellow, 5-6 red and 7-8 blue.
     */
    protected void ColorChangeCheck_Level1() {
        if (ColorIndex <= 2) {
            Color = "GREEN";
        }
        else if (ColorIndex <= 4) {
            Color = "YELLOW";
        }
        else if (ColorIndex <= 6) {
            Color = "RED";
        }
        else if (ColorIndex <= 8) {
            Color = "BLUE";
        }
    }

    protected void ColorChangeCheck_Level2() {
        if (ColorIndex <= 2) {
            Color = "GREEN";
        }
        else if (ColorIndex <= 8) {
            Color = "RED";
        }
    }


    protected void reset_coords() {
        x = 10;
        y = rand.nextInt(CanvasHeight);
        if (x > CanvasWidth) {  // extra checks unneeded but here for clarity
            x = CanvasWidth;
        }
        if (x < 1) {
            x = 1;
        }
        if (y > CanvasHeight) {
            y = CanvasHeight;
        }
        if (y < 1) {
            y = 1;
        }
    }

    protected void set() {
        // A canvas 600 wide gives a radius of 20, which the collision checks use as the ship's
        // half-size.
        radius = CanvasWidth/ 30;
        reset_coords();
    }

    protected void ResetSpeed() {
        double Rand1 = rand.nextDouble();
        double Rand2 = rand.nextDouble();
        // When one axis is slow, the other moves at full speed
        if (Rand1 < .25) {Rand2 = 1;}
        if (Rand2 < .25) {Rand1 = 1;}
        // The x speed has no sign factor, so it is never negative and the ship never moves left; y
        // takes its sign from MyMath.RandPosOrNeg.
        add_to_x = (max_add_to_xy * Rand1);
        add_to_y = (MyMath.RandPosOrNeg() * Rand2 * max_add_to_xy);
    }

    protected void ActivateMissile() {
        Missile.shot = true;
        // Each offset is drawn from 1 to 20 and is then multiplied by MyMath.RandPosOrNeg on its
        // own axis.
        int Rand1 = rand.nextInt(Max_Missile_Start_Distance_From_Enemy_Ship) + 1; //  do not want the shot to happen on the same space, 1 is min
        int Rand2 = rand.nextInt(Max_Missile_Start_Distance_From_Enemy_Ship) + 1;
        float MissileStart_x = x + MyMath.RandPosOrNeg() * Rand1;
        float MissileStart_y = y + MyMath.RandPosOrNeg() * Rand2;

        Missile.SetMissile(MissileStart_x, MissileStart_y,
                x, y, 1.0, 1.0);
    }


    protected void Make_Alive(int Small_Ship_Ratio) {
        // Small ratio = 1 means 1 in 2 ships will be regular size
        // Small ratio = 4 means 1 in 5 ships will be regular size
        Dead = false;
        // A ratio of zero or below always gives a big ship. Otherwise R takes one of
        // Small_Ship_Ratio+1 values, and only 0 makes the ship big.
        if (Small_Ship_Ratio <= 0) { Ship_Size = BIG_SHIP; }
        else {
            int R = rand.nextInt(Small_Ship_Ratio + 1);
            if (R == 0) {Ship_Size = BIG_SHIP; }
            else {Ship_Size = SMALL_SHIP; }
        }
    }

    protected void UpdateEnemyMissileCollisionStats() {
        Missile.shot = false;
        Missile.ShotCounter = 0;
    }

    protected void Die() {
        Dead = true;
        // Position and speed are left as they are, and within this class Dead is cleared again
        // only by Make_Alive.
        Explode = true;
    }
}
