// Stand-in for the BaseGameUtils helper of Google's Play Games samples (served by no registry):
// the sign-in error dialogs the game shows. Play services are not on this machine, so a failed
// connection has no resolution.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {

	/** Shows the fallback message, since the failure has no resolution, and returns false. */
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
			ConnectionResult result, int requestCode, String fallbackErrorMessage) {
		makeSimpleDialog(activity, fallbackErrorMessage).show();
		return false;
	}

	public static void showActivityResultError(Activity activity, int requestCode, int actResp,
			int errorDescription) {
		makeSimpleDialog(activity, activity.getString(errorDescription)).show();
	}

	public static Dialog makeSimpleDialog(Activity activity, String text) {
		return new AlertDialog.Builder(activity).setMessage(text)
				.setNeutralButton(android.R.string.ok, null).create();
	}
}
