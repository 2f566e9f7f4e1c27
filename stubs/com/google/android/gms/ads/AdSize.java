// Stand-in for Google Mobile Ads' AdSize (an ad service, not on this machine): only the banner
// size the game asks for.
package com.google.android.gms.ads;

public final class AdSize {

	/** A full-width banner, 50 dp high. */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
