// Stand-in for Google Play Games' Player (a sign-in service, not on this machine).
package com.google.android.gms.games;

public interface Player {
	String getDisplayName();
}
