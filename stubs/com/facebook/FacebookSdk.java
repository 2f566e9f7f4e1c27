// Stand-in for Facebook's SDK entry point (a sign-in and sharing service, not reachable here).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	public static void sdkInitialize(Context applicationContext) {
	}
}
