// Stand-in for jfeinstein10 SlidingMenu 1.3: a RelativeLayout that takes over the activity's window content and
// puts the menu view on its left side; showing the menu shifts the content right, leaving behindOffset of it in view
// (no sliding animation, shadow or touch dragging).
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_NONE = 2;
	public static final int SLIDING_WINDOW = 0;

	private View menu, content;
	private boolean showing;
	private int mode, touchModeAbove, shadowWidth, shadowDrawable, behindOffset;
	private float fadeDegree;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = resId;
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	// SLIDING_WINDOW: the decor's child (the whole window content) moves inside the menu layout
	public void attachToActivity(Activity activity, int slideStyle) {
		// slideStyle is ignored here, and the whole window content is always taken over, as
		// SLIDING_WINDOW does in the library.
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		if (menu != null)
			removeView(menu);
		menu = view;
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.rightMargin = behindOffset;
		view.setClickable(true);
		addView(view, lp);
		apply();
	}

	public boolean isMenuShowing() {
		return showing;
	}

	public void showMenu() {
		showing = true;
		apply();
	}

	public void toggle() {
		showing = !showing;
		apply();
	}

	private void apply() {
		if (menu != null)
			menu.setVisibility(showing ? VISIBLE : GONE);
		if (content != null)
			content.setTranslationX(showing ? Math.max(0, getWidth() - behindOffset) : 0);
	}
}
