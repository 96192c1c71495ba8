/*
 * ArrayAdapter of route point strings. setData loads the values of a SortedMap in ascending key
 * order. getView labels the first point with whencestring, the last with whenstring and every
 * point in between with wherestring, putting the point's text under its label.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.baku.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedMap;

public class HistoryOrdersMarshrootAdapter extends
		ArrayAdapter<String> {

	private final LayoutInflater mInflater;

	public HistoryOrdersMarshrootAdapter(Context context) {
		super(context, R.layout.pointlistitem_layout);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(SortedMap<Integer, String> points) {
		// The list is emptied first, so a null map leaves the adapter empty. Each add goes through
		// ArrayAdapter, which notifies the list by default.
		clear();
		if (points != null) {
			Iterator<Entry<Integer, String>> it = points.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, String> pairs = it.next();
				add(pairs.getValue());
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		if (convertView == null) {
			view = mInflater.inflate(R.layout.marsrootpointlayout_item,
					parent, false);
		} else {
			view = convertView;
		}

		String point = getItem(position);
		
		// Example with three points: position 0 is labelled whencestring, 1 wherestring and 2
		// whenstring. With a single point, position 0 is also the last one, but this first branch
		// wins, so it gets whencestring.
		if (position == 0) {
			((TextView) view.findViewById(R.id.tvmaintext))
			.setText(Passenger.getInstance().getString(R.string.whencestring));
			((TextView) view.findViewById(R.id.tvsubtext))
			.setText(point);
		} else if (position == (getCount() - 1)) {
			((TextView) view.findViewById(R.id.tvmaintext))
			.setText(Passenger.getInstance().getString(R.string.whenstring));
			((TextView) view.findViewById(R.id.tvsubtext))
			.setText(point);
		} else {
			((TextView) view.findViewById(R.id.tvmaintext))
			.setText(Passenger.getInstance().getString(R.string.wherestring));
			((TextView) view.findViewById(R.id.tvsubtext))
			.setText(point);
		}

		return view;
	}

}
