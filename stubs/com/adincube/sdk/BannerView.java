package com.adincube.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the AdinCube ad service: a banner of the size asked for, a solid placeholder with
 * a word on it.
 */
public class BannerView extends TextView {
	private final int width;
	private final int height;
	AdinCubeBannerEventListener listener;

	BannerView(Context context, AdinCube.Banner.Size size) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		width = Math.round(size.width * density);
		height = Math.round(size.height * density);
		setBackgroundColor(Color.rgb(0, 96, 100));
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setText("AdinCube ad");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(width, height);
	}
}
