package com.mycompany.reddronesfree;

public class Collisions {
    /**
     * The ship counts only as its origin point; its own size plays no part.
     */
    public static boolean check_ship_asteroid_collision(SpaceShip Ship, DroneClass asteroid)
{
    return check_collision(Ship.origin_x, Ship.origin_y, asteroid.x, asteroid.y, asteroid.radius);
}


    public static boolean check_enemy_ship_asteroid_collision(EnemyShipClass Enemy,
                                                       DroneClass asteroid)
{
    // Only the asteroid radius is used; the enemy's radius plays no part here.
    return check_collision(Enemy.x, Enemy.y, asteroid.x, asteroid.y, asteroid.radius);
}

    /**
     * Returns the highest index among the shot missiles that hit, or -1. Only one index is
     * reported even when several missiles hit.
     */
    public static int check_missile_enemy_collision(SpaceShip Ship, EnemyShipClass Enemy)
{
    int temp = -1; // changes to a specific missile index only if it hits the Enemy
    for (int i = 0; i < Ship.MaxMissiles;i++)
    {
        if (Ship.Missile[i].shot)
        {
            if (check_collision(Ship.Missile[i].x,
                    Ship.Missile[i].y,
                    Enemy.x, Enemy.y, Enemy.radius))
            {
                temp = i;
            }
        }
    }
    return temp;
}



    /**
     * MaxMissiles must not exceed the array length. As above, the last hitting index wins and -1
     * means no hit.
     */
    public static int check_missile_asteroid_collision(MissileClass[] Missile,
                                                DroneClass asteroid, int MaxMissiles) {
        int temp = -1; // changes to a specific array location only if it hits the asteroid
        for (int i = 0; i < MaxMissiles; i++) {
            if (Missile[i].shot) {
                if (check_collision(Missile[i].x,
                        Missile[i].y,
                        asteroid.x, asteroid.y, asteroid.radius)) {
                    temp = i;
                }
            }
        }
        return temp;
    }

    // general collision test.  Entity is ship or missle.
    public static boolean check_collision(double obj_x, double obj_y,
                                       float asteroid_x, float asteroid_y, int asteroid_radius){
        // left plus half the width comes back to asteroid_x, so the middle is the given centre.
        double asteroid_left = asteroid_x - asteroid_radius;
        double asteroid_width = asteroid_radius *2;
        double asteroid_top = asteroid_y - asteroid_radius;
        double asteroid_height = asteroid_radius*2;
        boolean temp = false;
        // A hit counts when the object lies within two thirds of the asteroid's
        // width (and height) of its centre on each axis.
        double asteroid_middle_x = asteroid_left + (asteroid_width) / 2;
        double asteroid_middle_y = asteroid_top + (asteroid_height)/2;
        double x_diff = Math.abs(asteroid_middle_x - obj_x );
        double y_diff = Math.abs(asteroid_middle_y - obj_y );
        // The test is a square, not a circle. With radius 30 the width is 60, so a hit needs less
        // than 40 on both axes.
        if ((x_diff < (asteroid_width)/1.5) &&
                (y_diff < (asteroid_height)/1.5))
        {
            temp = true; // It is a hit from the missile to the asteroid
        }
        return temp;
    }
}
