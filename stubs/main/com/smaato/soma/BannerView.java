package com.smaato.soma;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: it takes the settings AndroidLauncher gives it and shows
 * an empty view. It loads no ad.
 */
public class BannerView extends View {

	private final AdSettings adSettings = new AdSettings();
	private final UserSettings userSettings = new UserSettings();

	public BannerView(Context context) {
		super(context);
	}

	public AdSettings getAdSettings() {
		return adSettings;
	}

	public UserSettings getUserSettings() {
		return userSettings;
	}

	public void setLocationUpdateEnabled(boolean enabled) {
	}

	/**
	 * Ignored here, whereas the SDK reloads the banner at this interval.
	 */
	public void setAutoReloadFrequency(int seconds) {
	}

	public void setAutoReloadEnabled(boolean enabled) {
	}

	/** Asks for a new banner; the stand-in has no ad server, so nothing is shown. */
	public void asyncLoadNewBanner() {
	}

	public void destroy() {
	}

	public static class AdSettings {
		private long publisherId, adspaceId;

		public void setPublisherId(long publisherId) {
			this.publisherId = publisherId;
		}

		public void setAdspaceId(long adspaceId) {
			this.adspaceId = adspaceId;
		}
	}

	public static class UserSettings {
		private boolean coppa;

		public void setCOPPA(boolean coppa) {
			this.coppa = coppa;
		}
	}
}
