// Stand-in for android-wheel 2.1 (kankan.wheel) AbstractWheelTextAdapter: builds the view of a wheel item from an
// item layout (or a plain TextView) and puts the item's text into its text view.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {
	public static final int NO_RESOURCE = 0;

	protected Context context;
	private int itemResource, itemTextResource;

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	public void setItemResource(int itemResource) {
		this.itemResource = itemResource;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount())
			return null;
		View view = convertView;
		if (view == null)
			view = itemResource == NO_RESOURCE ? new TextView(context)
					: LayoutInflater.from(context).inflate(itemResource, parent, false);
		View text = itemTextResource == NO_RESOURCE ? view : view.findViewById(itemTextResource);
		if (text instanceof TextView) {
			CharSequence s = getItemText(index);
			((TextView) text).setText(s == null ? "" : s);
		}
		return view;
	}
}
