// Stand-in for android-wheel 2.1 (kankan.wheel) NumericWheelAdapter: the numbers min..max, optionally formatted.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	private final int min, max;
	private final String format;

	public NumericWheelAdapter(Context context, int min, int max) {
		this(context, min, max, null);
	}

	public NumericWheelAdapter(Context context, int min, int max, String format) {
		super(context, NO_RESOURCE, NO_RESOURCE);
		this.min = min;
		this.max = max;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		return max - min + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// This stub has no index check, unlike android-wheel, whose getItemText returns null for
		// an index outside min..max.
		int value = min + index;
		return format != null ? String.format(format, value) : Integer.toString(value);
	}
}
