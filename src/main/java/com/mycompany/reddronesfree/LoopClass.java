/*
 * Frame-counting helpers: a latching counter that turns true once a limit is reached, a
 * divisibility check, and an on/off square wave.
 */
package com.mycompany.reddronesfree;

public class LoopClass {
	
	int RepeatCounter=0;
	boolean DeactivateRepeat=false;
	
	int AlternateCounter=0;
	
	/**
	 * Once the limit is reached the counter is pinned at it, so every later call returns true
	 * until ActivateRepeat or DeactivateRepeat resets it. While deactivated it returns false
	 * without counting.
	 */
	protected boolean Repeated(int limit){
		boolean reached=false;
		if(DeactivateRepeat==false){
			RepeatCounter=RepeatCounter+1;
			if(RepeatCounter >= limit){
				RepeatCounter=limit;
				reached=true;
			}	
		}
		return reached;
	}
	
	protected void DeactivateRepeat(){
		DeactivateRepeat=true;
		RepeatCounter=0;
	}
	
	protected void ActivateRepeat(){
		DeactivateRepeat=false;
		RepeatCounter=0;
	}
	
	/**
	 * True when Value is a multiple of Interval. For example, 10 and 5 give 2 == 2.0, true, while
	 * 7 and 5 give 1 vs 1.4, false. An Interval of 0 throws ArithmeticException.
	 */
	public static boolean IntervalReached(int Value, int Interval){
		boolean b=false;
		b=(float)(Value/Interval) == (float) Value/Interval;
		return b;
	}
	
	/**
	 * For frequency 3, calls 1–2 return true, calls 3–5 return false, and call 6 returns true and
	 * resets. Later cycles repeat three trues and three falses.
	 */
	protected boolean Alternate(int frequency){
		AlternateCounter+=1;
		boolean InRange;
		if(AlternateCounter >= frequency && AlternateCounter != frequency*2){
				InRange=false;
		}else{
			InRange=true;
			if(AlternateCounter== frequency*2){
				AlternateCounter=0;
			}
		}
		return InRange;
	}
	
	protected void ResetAlternate(){
		AlternateCounter=0;
	}
}
