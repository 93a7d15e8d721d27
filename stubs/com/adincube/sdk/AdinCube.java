package com.adincube.sdk;

import android.content.Context;

/**
 * Stand-in for the AdinCube ad service: its banner is a placeholder view that serves no ad.
 */
public class AdinCube {
	public static class Banner {
		public enum Size {
			BANNER_320x50(320, 50);

			final int width;
			final int height;

			Size(int width, int height) {
				this.width = width;
				this.height = height;
			}
		}

		public static BannerView createView(Context context, Size size) {
			return new BannerView(context, size);
		}

		/** A click on the banner reaches the listener's onAdClicked. */
		public static void setEventListener(final BannerView view, final AdinCubeBannerEventListener listener) {
			view.listener = listener;
			view.setOnClickListener(v -> listener.onAdClicked(view));
		}

		public static void load(BannerView view) {
			if (view.listener != null)
				view.listener.onAdLoaded(view);
		}
	}
}
