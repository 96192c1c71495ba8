// Stand-in for android-wheel 2.1 (kankan.wheel) WheelView: shows the adapter's current item; a tap on the upper half
// turns the wheel one item back, on the lower half one item forward (no scrolling animation).
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends FrameLayout {
	private AbstractWheelTextAdapter adapter;
	private int currentItem;
	private boolean cyclic;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		setCurrentItem(currentItem);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0)
			return;
		// A non-cyclic index out of range is clamped to the ends here. android-wheel ignores such
		// a call instead.
		currentItem = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
		View old = getChildCount() > 0 ? getChildAt(0) : null;
		View item = adapter.getItem(currentItem, old, this);
		if (item != old) {
			removeAllViews();
			addView(item);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			setCurrentItem(currentItem + (event.getY() < getHeight() / 2f ? -1 : 1));
		return true;
	}
}
