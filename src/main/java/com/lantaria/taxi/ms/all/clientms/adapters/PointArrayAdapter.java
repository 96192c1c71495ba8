/*
 * ArrayAdapter for address suggestions that shows each item's ShortAddresses and LongName in the
 * two-line system row.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.taxi.GoogleAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Список найденных адресов (подсказки мест).
 */
public class PointArrayAdapter extends ArrayAdapter<GoogleAddress> {
	private final LayoutInflater mInflater;

	public PointArrayAdapter(Context context, List<GoogleAddress> addresses) {
		// The copy becomes the adapter's own backing list, so clear and addAll change it and not
		// the caller's list, and a fixed-size caller list cannot break them.
		super(context, android.R.layout.simple_list_item_2, new ArrayList<GoogleAddress>(addresses));
		mInflater = LayoutInflater.from(context);
	}

	public void clearAll() {
		clear();
	}

	public void putAll(List<GoogleAddress> addresses) {
		addAll(addresses);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given, inflating only when convertView is null.
		View view = convertView == null ? mInflater.inflate(android.R.layout.simple_list_item_2, parent, false) : convertView;
		GoogleAddress item = getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(item.ShortAddresses);
		((TextView) view.findViewById(android.R.id.text2)).setText(item.LongName);
		return view;
	}
}
