/*
 * Models a round target at the canvas center, with a fixed number of crater slots and eight ships
 * around it. Set sizes and centers the planet from the canvas and places the ships, and it has to
 * run before any hit test because radius starts at 0. Check_Collision tests a point, counts and
 * records a crater there, and marks the nearest surviving ship destroyed. Once the crater count
 * reaches MaxCraters the planet is destroyed and hidden. Reset clears the count, flags and ship
 * states for another round but keeps all positions.
 */
package com.mycompany.reddronesfree;

public class Planet {

    public class Point {
        int x;
        int y;
    }

    public class Ship extends Point {
        boolean Destroyed;
        public Ship() {
            super();
            Destroyed = false;
        }
    }

    int Max = 8;
    int MaxCraters = Max;
    int MaxShips = Max;

    int radius;
    int x;
    int y;

    String BackGroundColor = "BLACK";
    String Crater_Color = "BLACK";

    Point[] Crater = new Point[ MaxCraters ];  // x & y locations
    int Crater_Radius;

    Ship[] Ships = new Ship[ MaxShips ];

    int Count = 0; // number of craters
    boolean Destroyed = false;

    boolean Visible = false;

public Planet()
{
    for ( int i = 0; i < MaxCraters ; i++ )
        Crater[i] = new Point();

    for ( int i = 0; i < MaxShips ; i++ )
        Ships[i] = new Ship();
}


public void Check_Collision( int loc_x, int loc_y )
{
    if (Hit( loc_x, loc_y ))
    {
        // The count is raised first because Set_Crater_Coords writes to slot Count-1.
        Increase_Count();  // increase the count of craters hit
        Set_Crater_Coords( loc_x, loc_y );
        Ships[ ShipHit( loc_x, loc_y ) ].Destroyed = true;
    }
} // end of Check_Collision method

public boolean Hit( int loc_x, int loc_y )
{
    final int Diff_X = Math.abs( loc_x - x );
    final int Diff_Y = Math.abs( loc_y - y );
    // This is Manhattan distance, so the hit area is a diamond: radius 120 accepts a summed offset
    // of up to 140.
    return ( Diff_X + Diff_Y <= radius + ( radius / 6 ) );
}

public void Increase_Count()
{
    Count++;
    // The planet is destroyed with its last ship, at MaxCraters craters. Count stays there, so
    // further hits overwrite the last crater slot.
    if ( Count >= MaxCraters )
    {
        Count = MaxCraters;
        Destroyed = true;
        Visible = false;
    }
}


    public void Set_Crater_Coords( int loc_x, int loc_y )
    {
        if ( Edge_Hit( loc_x, loc_y ) )
        {
            // Edge craters are pulled 75% of the way out from the center, so center 240 and hit
            // 340 give 315.
            loc_x = Between_Center_And_Destination( x, loc_x, 75 );
            loc_y = Between_Center_And_Destination( y, loc_y, 75 );
        }
        Crater[Count-1].x = loc_x;
        Crater[Count-1].y = loc_y;
    }

    public int Between_Center_And_Destination( int Center, int Destination, int Percentage )
    {
        return (int)( Center + ( MyMath.Percent( Destination - Center, Percentage ) ) );
    }

public void Set( int CanvasWidth, int CanvasHeight )
{
    // A 480-wide canvas gives radius 120, crater radius 24 and center x 240.
    radius = CanvasWidth / 4;

    Crater_Radius = CanvasWidth / 20;
    x = CanvasWidth / 2;
    y = CanvasHeight / 2;

    Set_Ships_Coords();
}


public boolean Edge_Hit( int loc_x, int loc_y )
{
    final int Diff_X = Math.abs( loc_x - x );
    final int Diff_Y = Math.abs( loc_y - y );
    // With radius 120, any point whose summed offset exceeds 96 counts as an edge hit.
    return ( Diff_X + Diff_Y > radius -  ( radius / 5 ) );
}


public void Reset()
{
    Visible = false;
    Count = 0;
    Destroyed = false;
    for ( int i = 0; i < MaxShips ; i++ )
        Ships[i].Destroyed = false;
}

    public void Set_Ships_Coords()
    {
        // These offsets are fixed pixels and do not scale with the canvas.
        Ships[0].x = x - 100;
        Ships[0].y = y - 1;
        Ships[1].x = x + 100;
        Ships[1].y = y - 1;
        Ships[2].x = x;
        Ships[2].y = y - 90;
        Ships[3].x = x;
        Ships[3].y = y + 100;
        Ships[4].x = x - 75;
        Ships[4].y = y - 75;
        Ships[5].x = x + 75;
        Ships[5].y = y - 75;
        Ships[6].x = x - 75;
        Ships[6].y = y + 75;
        Ships[7].x = x + 75;
        Ships[7].y = y + 75;
    }

    protected int ShipHit( int Bomb_x, int Bomb_y )
    {
        // The 10000 sentinel lets the first surviving ship win the first comparison, and
        // Closest_Ship stays 0 when no ship survives.
        int Closest_x = 10000, Closest_y = 10000, Closest_Ship = 0;

        for ( int i = 0; i < MaxShips; i++ )
        {
            if ( !Ships[i].Destroyed &&  // ship is not destroyed
                 Math.abs(Ships[i].x - Bomb_x) + Math.abs(Ships[i].y - Bomb_y) <
                 Math.abs(Closest_x - Bomb_x) + Math.abs(Closest_y - Bomb_y) ) {

                Closest_x = Ships[i].x;
                Closest_y = Ships[i].y;
                Closest_Ship = i;
            }
        }
        return Closest_Ship;
    }

}
