package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network ad service: a banner of the height asked for, a solid
 * placeholder that serves no ad.
 */
public class AdView extends TextView implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		setHeight(Math.round(size.height * context.getResources().getDisplayMetrics().density));
		setBackgroundColor(Color.rgb(59, 89, 152));
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setText("Ad");
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null)
			listener.onAdLoaded(this);
	}

	public void destroy() {
		listener = null;
	}
}
