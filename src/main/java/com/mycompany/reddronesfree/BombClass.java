/*
 * Models one bomb that flies away from a ship for a fixed number of frames, then stays in an
 * explosion phase until it is marked not alive. SetBomb arms the bomb and works out its step
 * toward a target point. Do_Bomb is then called once per frame to move it with screen wraparound
 * and to count down the flight and the explosion.
 */
package com.mycompany.reddronesfree;

public class BombClass {
    int CanvasHeight;
    double x, y;
    boolean alive;
    double add_to_x = 0, add_to_y = 0;
    int skip_accel = 12;
    int degrees;
    boolean shot = false;
    int MaxShotCounter = 350;
    int ShotCounter = 0;
    boolean explosion_in_play = false;
    double GunStart_add_to_x = 0, GunStart_add_to_y = 0;
    boolean explode = false;
    int explosion_counter = 0;
    int MaxExplosionCounter = 25;
    int kill_radius;
    
    protected void Do_Bomb(int CanvasWidth, int CanvasHeight) {

        // Each frame moves one eighth of the aimed step plus the ship's velocity at launch; for
        // example, add_to_x 12 and a ship speed of 4 give 2 per frame.
        if  (!explosion_in_play) {
             x = x + (add_to_x + GunStart_add_to_x) / 8;
             y = y + (add_to_y + GunStart_add_to_y) / 8;

             if (x > CanvasWidth) {x = 0;}
             if (x < 0) {x = CanvasWidth;}
             if (y > CanvasHeight) {y = 0;}
             if (y < 0) {y = CanvasHeight;}
             ShotCounter++;
             // After 350 frames of flight the explosion flags are set, so every later frame goes
             // to Do_Explosion instead of moving the bomb.
             if (ShotCounter == MaxShotCounter) {
                 ShotCounter = 0;shot = false;explode = true;
                 explosion_in_play = true; explosion_counter = 0;
             }
        }
        else
        {
            Do_Explosion();
        }   
    }
    protected void Do_Explosion() {
        explosion_counter++;
        // The explosion lasts 25 calls, after which the bomb is no longer alive.
        if (explosion_counter == MaxExplosionCounter) {
             explosion_counter = 0;explosion_in_play = false; alive = false; 
        }    
    }

    protected void Calculate_AddToXY(float Ship_x, float Ship_y, double Ship_OriginX, double Ship_OriginY) {
        float destination_x = Ship_x;
        float destination_y = Ship_y;
        double start_x = Ship_OriginX;
        double start_y = Ship_OriginY;

        int xPOS; int yPOS;

        // For example, from an origin of (0,0) to a target of (30,10), both signs are 1, xdiff
        // becomes 1 and ydiff becomes 1/3, so add_to_x is 12 and add_to_y is 4.
        if (destination_x > start_x) { xPOS = 1; } else { xPOS = -1; }
        if (destination_y > start_y) { yPOS = 1; } else { yPOS = -1; }

        float xdiff = (float) Math.abs(destination_x - start_x);
        float ydiff = (float) Math.abs(destination_y - start_y);
        // Normalise so the larger axis moves at full step
        if (ydiff > xdiff) {
            xdiff = xdiff / ydiff; ydiff = 1;
        }
        else {
            ydiff = ydiff / xdiff; xdiff = 1;
        }
        add_to_x = xPOS * xdiff * skip_accel;
        add_to_y = yPOS * ydiff * skip_accel;
    }


    protected void SetBomb(float ShipFront_x, float ShipFront_y,
                                double Ship_X, double Ship_Y, double Ship_add_to_x, double Ship_add_to_y) {
        shot = true;
        ShotCounter = 0;
        explode = false;
        alive = true;
        explosion_in_play = false;
        explosion_counter = 0;
        // The kill radius uses the CanvasHeight field, not the canvas height passed to Do_Bomb.
        kill_radius = CanvasHeight/4;

        GunStart_add_to_x = Ship_add_to_x;
        GunStart_add_to_y = Ship_add_to_y;

        this.Calculate_AddToXY(ShipFront_x, ShipFront_y, Ship_X, Ship_Y);

        x = ShipFront_x;
        y = ShipFront_y;
    }
}
