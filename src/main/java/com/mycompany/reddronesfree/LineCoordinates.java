/*
 * Four float endpoints of a line or rectangle, copied field by field with Copy.
 */
package com.mycompany.reddronesfree;

public class LineCoordinates {
	
	float x1=0;
	float y1=0;
	float x2=0;
	float y2=0;
	
	public void LineCoordinates(){
		x1=0;
		y1=0;
		x2=0;
		y2=0;
	}

	protected void Copy(LineCoordinates LC){
		x1=LC.x1;
		y1=LC.y1;
		x2=LC.x2;
		y2=LC.y2;
	}
	
}
