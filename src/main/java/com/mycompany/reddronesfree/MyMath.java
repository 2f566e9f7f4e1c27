/*
 * Static helpers for game arithmetic: rounding, random signs and ranges, pulling a coordinate
 * toward a center, the sign of a value and percentages, with every random value drawn from one
 * shared generator.
 */
package com.mycompany.reddronesfree;

import java.util.Random;

public class MyMath {

    static Random rand = new Random();

    public static int round(double d)
    {
        int temp;

        // For non-negative d this rounds half up: 2.5 gives 3 and 2.4 gives 2.
        if (d >= (int) d + 0.5)
            temp = (int) d + 1;
        else
            temp = (int) d;

        return temp;
    }

static public int RandPosOrNeg()
{
    int temp = 0;

    // nextInt(3) - 1 yields -1, 0 or 1, and a zero is drawn again, so only -1 or 1 is returned.
    while (temp == 0)
        temp = rand.nextInt(3) - 1;

    return temp;
}

    public static int RandomInt_Between( int min, int max )
    {
        // The result lies in [min, max), so max must exceed min.
        return rand.nextInt( max - min ) + min;
    }

    public static float Decrease_Distance_From_Center( double Center_XorY,
                                                       float Location_XorY,
                                                       double Decrease_Divider )
    {
        float Diff = (float) Center_XorY - Location_XorY;
        // The distance to the center is divided by the divider: center 100, location 40 and
        // divider 2 give 100 - 60/2 = 70.
        return (float) Center_XorY - (Diff/(float)Decrease_Divider);
    }

    // Alias of Decrease_Distance_From_Center.
    public static float Dec_Size( double Center_XorY, float Location_XorY, double Decrease_Divider )
    {
        return Decrease_Distance_From_Center( Center_XorY, Location_XorY, Decrease_Divider );
    }

    public static int PlusNeg( double Value )
    {
        int result = 1;

        if ( Value < 0 )
            result = -1;

        return result;
    }


public static double Percent( double value, int Percentage )
{
    return ( Percentage * value ) / 100.0;
}

} // end of MyMath class
