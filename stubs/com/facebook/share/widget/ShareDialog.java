// Stand-in for Facebook's ShareDialog (a sharing service, not reachable here): the post is written
// to the log instead of being sent.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

	public static void show(Activity activity, ShareLinkContent content) {
		Log.i("ShareDialog", content.getContentTitle() + ": " + content.getContentDescription());
	}
}
