package com.mycompany.reddronesfree;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Posts the best stored score through Facebook's share dialog, then finishes, so the player is
 * back at the paused game.
 */
public class FacebookActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String HighScoreStr = FileHandling.IntStor_Str(new GameStats().HighScore_FieldName[0], this);
		ShareLinkContent Content = new ShareLinkContent.Builder()
				.setContentTitle("High Score")
				.setContentDescription("My high score is " + HighScoreStr)
				.build();
		ShareDialog.show(this, Content);
		finish();
	}
}
