/*
 * Moves one missile: SetMissile places it at the ship's gun point and aims it along the line from
 * the ship's origin to that point. Each Do_Missile call then steps it, wraps it around the canvas
 * edges and retires it after 75 calls.
 */
package com.mycompany.reddronesfree;

public class MissileClass {
	
	double add_to_x;
	double add_to_y;
	double x;
	double y;
	boolean shot=false;
	int skip_accel=12;
	int MaxShotCounter=75;
	int ShotCounter=0;
	int radius=5;
	double GunStart_add_to_x=0.0;
	double GunStart_add_to_y=0.0;
	
	protected void Do_Missile(int CanvasWidth, int CanvasHeight){
		
			// The step averages the missile's own velocity with the ship's velocity at firing. For
			// example, 12 and 4 give 8 per tick.
			x = x + (add_to_x + GunStart_add_to_x)/2;
			y = y +  ((add_to_y + GunStart_add_to_y)/2);
			
			// wrap around the canvas edges
			if(x > CanvasWidth){
				x=0;
			}
			if(x<0){
				x=CanvasWidth;
			}
			if(y > CanvasHeight){
				y=0;
			}
			if(y<0){
				y=CanvasHeight;
			}
			ShotCounter+=1;
			if(ShotCounter == MaxShotCounter){
				ShotCounter=0;
				shot=false;	
			}
		
	}
	
	/**
	 * Scales the direction so its larger axis equals skip_accel, keeping the ratio. For example,
	 * origin (0,0) and nose (3,-6) give width 0.5 and height 1, so add_to = (6,-12). Equal
	 * coordinates on an axis give direction -1 on it.
	 */
	protected  void Calculate_AddToXY(float  Ship_x2, float Ship_y2,
			double Ship_OriginX, double Ship_OriginY){
		   float destination_x = Ship_x2;
		   float destination_y = Ship_y2;
			int direction_x;
			int direction_y;
			if(destination_x > Ship_OriginX){ direction_x = 1;}else{ direction_x = -1;}
			if(destination_y > Ship_OriginY){ direction_y = 1;}else{ direction_y = -1;}
			float width = (float) Math.abs(destination_x - Ship_OriginX);
			float height = (float)Math.abs(destination_y - Ship_OriginY);
			if(height > width){
				width = width / height;
				height=1;
			}else{
				height = height /  width ;
				width=1;
			}
			add_to_x = direction_x * width * skip_accel;
			add_to_y = direction_y * height * skip_accel;
	}
	
	protected void SetMissile(float ShipCoordsZero_x2,float ShipCoordsZero_y2,double Ship_X,double Ship_Y,double Ship_add_to_x,double Ship_add_to_y){
		shot=true;
		ShotCounter=0;
		GunStart_add_to_x=Ship_add_to_x;
		GunStart_add_to_y=Ship_add_to_y;
		Calculate_AddToXY(ShipCoordsZero_x2,ShipCoordsZero_y2,Ship_X,Ship_Y);
			x=ShipCoordsZero_x2;
			y=ShipCoordsZero_y2;
	}
}
