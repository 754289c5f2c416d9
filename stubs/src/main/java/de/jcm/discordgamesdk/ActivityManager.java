// Stand-in for the Discord Game SDK (de.jcm): ActivityManager, keeps the activity last shown (nothing is sent).
package de.jcm.discordgamesdk;

import java.util.function.Consumer;

import de.jcm.discordgamesdk.activity.Activity;

public class ActivityManager {
	private Activity current;

	public void updateActivity(Activity activity) {
		this.current = activity;
	}

	public void updateActivity(Activity activity, Consumer<Result> callback) {
		this.current = activity;
		callback.accept(Result.OK);
	}

	public void clearActivity() {
		this.current = null;
	}

	public Activity getCurrentActivity() {
		return current;
	}
}
