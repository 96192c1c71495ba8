/*
 * ArrayAdapter of MenuItem rows. Either setData overload replaces the contents, one from a
 * SortedMap in ascending key order and one from a List in list order. getView shows each item's
 * title and, when it has one, its icon resource.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.taxi.Point;
import com.lantaria.taxi.ms.all.clientms.ui.MenuItem;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public class MenuListAdapter extends
		ArrayAdapter<MenuItem> {

	private final LayoutInflater mInflater;

	public MenuListAdapter(Context context) {
		super(context, R.layout.menu_choise_item_layout);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(SortedMap<Integer, Point> points) {
		// Each map value is cast to MenuItem at run time, so every value must be a MenuItem
		// instance or a ClassCastException is thrown. A null map leaves the adapter empty.
		clear();
		if (points != null) {
			Iterator<?> it = points.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry pairs = (Map.Entry) it.next();
				add((MenuItem) pairs.getValue());
			}
		}
	}

	public void setData(List<MenuItem> menuItems) {
		// The list is emptied first and the items are added in list order; a null list leaves the
		// adapter empty.
		clear();
		if (menuItems != null) {
			for (MenuItem menuItem : menuItems) {
				add(menuItem);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		if (convertView == null) {
			view = mInflater.inflate(R.layout.menu_choise_item_layout, parent,
					false);
		} else {
			view = convertView;
		}

		MenuItem item = getItem(position);

		// A null title hides both the text and the icon, leaving an empty row.
		if (item.getTitleMenu() != null) {
			((TextView) view.findViewById(R.id.tvmaintext)).setText(item
					.getTitleMenu());
			view.findViewById(R.id.tvmaintext).setVisibility(View.VISIBLE);

			// getItemDrawler is used as a drawable resource id: a positive value shows that icon,
			// and 0 or less hides the icon so a recycled row keeps no stale image.
			if (0 < item.getItemDrawler()) {
				((ImageView) view.findViewById(R.id.immenudrawer))
						.setImageResource(item.getItemDrawler());
				view.findViewById(R.id.immenudrawer).setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.immenudrawer).setVisibility(View.GONE);
			}
		} else {
			view.findViewById(R.id.tvmaintext).setVisibility(View.GONE);
			view.findViewById(R.id.immenudrawer).setVisibility(View.GONE);
		}

		return view;
	}

}
