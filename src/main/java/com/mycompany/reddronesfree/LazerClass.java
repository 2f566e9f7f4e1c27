/*
 * Tracks a laser shot's display time and its growing damage. Set_Lazer starts a shot; each
 * Do_Lazer tick advances both counters, and Lethal_Damage_Done reports when damage hits its cap.
 */
package com.mycompany.reddronesfree;

public class LazerClass {
	int Counter=0;
	boolean shot=false;
	boolean Target_Found=false;
	
	int Lethal_Damage_Done=50;
	int DamageDone=0;
	int NO_DAMAGE=0;
	
	/**
	 * After Set_Lazer, shot stays true until Counter exceeds 25, which happens on the 26th call.
	 * Damage rises by one per call and stops at 50.
	 */
	protected void Do_Lazer(){
		Counter+=1;
		if(Counter > 25){
		Counter=0;
		shot=false;
		}
		if(DamageDone < Lethal_Damage_Done){
			DamageDone=DamageDone+1;
		}
	}
	
	protected void Set_Lazer(){
		shot=true;
		Counter=0;
	}
	
	protected void Reset_DamageDone(){
		DamageDone=NO_DAMAGE;
	}
	
	protected boolean Lethal_Damage_Done(){
		if(DamageDone == Lethal_Damage_Done){
			return true;
		}else{
			return false;
		}
	}
}
