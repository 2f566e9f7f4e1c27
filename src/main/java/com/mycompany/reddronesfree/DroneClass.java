/*
 * Moves one drone across the canvas with wraparound and picks its colour name from a cycling index
 * and the game level. Each do_ship call first advances a move counter that wraps every max_moves
 * steps. It then steps the colour index whenever that counter returns to zero, maps the index to a
 * colour for the level, and adds the stored speed to the position. Speed comes from ResetSpeed and
 * the start position from reset_coords, and the static radius limits shared by every drone are set
 * from the canvas width.
 */
package com.mycompany.reddronesfree;

import java.util.Random;

public class DroneClass {
	int max_add_to_xy = 6;
    double add_to_x = 1;
    double add_to_y = 1;
    float x = 10;
    float y = 10;
    int radius;
    int CanvasWidth;
    int CanvasHeight;
    static int maxRadius;
    static int minRadius;
    int max_moves = 50;
    int moves_counter = 0;
    int change_range = 30;
    Random rand = new Random();
    String Color = "GREEN"; // this is for asteroids only
    int ColorIndex = 1; // this is for asteroids only

    boolean Dead = true;
    int Blue_Start = 7;

    public DroneClass() {
        // A random start between 0 and 49 staggers the moments at which different drones change
        // colour.
        moves_counter = rand.nextInt(max_moves);
    }



    protected void do_ship(int GameLevel, int SlowDown) {
        Count_Moves();
        ColorChangeCheck(GameLevel);
        MoveShip(SlowDown);
    }

    protected void MoveShip(int SlowDown) {
        x = x + (float) (add_to_x );
        // Passing the right edge puts the drone at x 10, and dropping below 10 puts it at the
        // right edge, so x stays within 10..CanvasWidth; y wraps the same way.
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
        // ColorIndex runs from 1 to 8 and moves up once every 50 moves.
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
        else if (GameLevel == 3) {
            ColorChangeCheck_Level3();
        }
        else if (GameLevel == 4) {
            ColorChangeCheck_Level4();
        }
        else if (GameLevel == 5) {
            ColorChangeCheck_Level5();
        }
        else if (LoopClass.IntervalReached(GameLevel, 3)) {
            ColorChangeCheck_Level_Interval();
        }
        else {
            Color = "RED";
        }
    }

    /**
     * With Blue_Start at 7, indexes 1-2 give green, 3-4 yellow, 5-6 red and 7-8 blue.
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
        else if (ColorIndex <= Blue_Start + 1) {
            Color = "BLUE";
        }
    }

    /**
     * Indexes 7 and 8 match no branch, so the red set at index 6 stays.
     */
    protected void ColorChangeCheck_Level2() {
        if (ColorIndex <= 2) {
            Color = "GREEN";
        }
        else if (ColorIndex <= 6) {
            Color = "RED";
        }
    }

    protected void ColorChangeCheck_Level3() {
        if (ColorIndex <= 6) {
            Color = "RED";
        }
        else if (ColorIndex <= Blue_Start + 1) {
            Color = "BLUE";
        }
    }

    protected void ColorChangeCheck_Level4() {
        if (ColorIndex <= 2) {
            Color = "YELLOW";
        }
        else if (ColorIndex <= 6) {
            Color = "RED";
        }
        else if (ColorIndex <= Blue_Start + 1) {
            Color = "BLUE";
        }
    }

    protected void ColorChangeCheck_Level5() {
        if (ColorIndex <= 2) {
            Color = "GREEN";
        }
        else if (ColorIndex <= 6) {
            Color = "RED";
        }
        else if (ColorIndex <= Blue_Start + 1) {
            Color = "BLUE";
        }
    }

    protected void ColorChangeCheck_Level_Interval() {
        if (ColorIndex <= 2) {
            Color = "GREEN";
        }
        else if (ColorIndex <= 6) {
            Color = "RED";
        }
    }

    protected void reset_coords() {
        x = 10;
        // y is drawn from 0 to CanvasHeight-1 and then raised to at least 1; CanvasHeight must be
        // positive, or nextInt throws.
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

    protected void ResetSpeed() {

        double Rand1 = rand.nextDouble();
        double Rand2 = rand.nextDouble();
        // When one axis is slow, the other moves at full speed
        if (Rand1 < .25) {Rand2 = 1;}
        if (Rand2 < .25) {Rand1 = 1;}
        add_to_x = (MyMath.RandPosOrNeg() * Rand1 * max_add_to_xy);
        add_to_y = (MyMath.RandPosOrNeg() * Rand2 * max_add_to_xy);
}


    protected static void set(int CanvasWidth) {
        // A canvas 600 wide gives radii from 10 to 50.
        maxRadius = CanvasWidth/12;
        minRadius = CanvasWidth/60;
    }
}
