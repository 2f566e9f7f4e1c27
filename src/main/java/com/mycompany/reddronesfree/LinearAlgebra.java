/*
 * Rotates screen points about an origin through 2×2 matrix products, returning results in the
 * static out_x and out_y fields, which every caller shares and must read right away.
 */
package com.mycompany.reddronesfree;

public class LinearAlgebra {

	public static final double pi=3.14159265358979;
	static int out_x=0;
	static int out_y=0;
	
	/**
	 * Screen y grows downward, so the y offset is flipped before rotating and flipped back after.
	 * For example, the point (110,100) about (100,100) at 90 degrees gives the vector (10,0),
	 * rotated to about (0,10), which yields out = (100,90). Positive degrees therefore turn
	 * counterclockwise on screen.
	 */
	protected static void GET_ROTATE_COORDS(int IN_X, int IN_Y, int origin_x, int origin_y , int degrees){
	
		double[][] M1=new double[2][2];
		double[][] M2=new double[2][2];

		M1[0][0]=-(origin_x - IN_X);
		M1[1][0]=origin_y - IN_Y;
		LinearAlgebra.ROTATE(M1,M2,degrees*pi/180);
		out_x=MyMath.round(M2[0][0])+origin_x;
		out_y=origin_y-MyMath.round(M2[1][0]);
	}
	
	/**
	 * Coordinates are cast to int before rotating, so fractional parts are dropped.
	 */
	protected static void Rotate_line(LineCoordinates line_1, double origin_x, double origin_y,int degrees){
	
		LinearAlgebra.GET_ROTATE_COORDS((int)line_1.x1, (int)line_1.y1,(int) origin_x, (int)origin_y, degrees);
		line_1.x1=out_x;
		line_1.y1=out_y;
		
		LinearAlgebra.GET_ROTATE_COORDS((int)line_1.x2, (int)line_1.y2, (int)origin_x, (int)origin_y, degrees);
		line_1.x2=out_x;
		line_1.y2=out_y;
	}
	
	protected static void ROTATE (double M1[][],double M2[][],double THETA){
		double STAND_MATRIX[][]=new double[2][2];
		double temp[][]=new double[2][2];
		copyarray(temp,M1);
		STAND_MATRIX[0][0]=Math.cos(THETA);
		STAND_MATRIX[0][1]=-Math.sin(THETA);
		STAND_MATRIX[1][0]=Math.sin(THETA);
		STAND_MATRIX[1][1]=Math.cos(THETA);
		MULTIPLY_MATRIX(STAND_MATRIX,temp,M2,1,1,1,0);
	}

	protected static void copyarray(double dest[][],double src[][]){
		for(int k=0;k<src[0].length;k++){
			for( int j=0;j<src[1].length;j++){
				dest[k][j]=src[k][j];
			}
		}
	}
	
	/**
	 * N, M, P and Q are highest indices, inclusive, not sizes. ROTATE's 1,1,1,0 multiplies a 2×2
	 * matrix by a 2×1 column and fills only column 0 of result. The inputs are copied first, so
	 * result may be one of them.
	 */
	protected static void MULTIPLY_MATRIX(double matrixA[][],double matrixB[][],double result[][],int N,int M,int P, int Q){
		double tempa[][]=new double[2][2];
		double tempb[][]=new double[2][2];
		copyarray(tempa,matrixA);
		copyarray(tempb,matrixB);
		if(M==P){
			for(int i=0;i<N+1;i++){
				for(int j=0;j<Q+1;j++){
					result[i][j]=0;
					for(int k=0;k<M+1;k++){
						result[i][j]+=tempa[i][k]*tempb[k][j];
					}
				}
			}
		}
	}
	
}
