/*
 * List adapter over Realm results of finished orders. Each row shows the order's date and time, a
 * start label taken from the route numbered 1, a destination label from the other routes and the
 * order's state text. Each route label is built from the route's name, or from its street and
 * house when the name is empty.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

public class HistoryOrderInformationArrayAdapter extends
		RealmBaseAdapter<FinishedOrderModel> implements ListAdapter {

	/** Creates a new finished order history adapter. */
	public HistoryOrderInformationArrayAdapter(Context context,
			RealmResults<FinishedOrderModel> realmResults, boolean automaticUpdate) {
		super(context, realmResults, automaticUpdate);
	}

	private static class ViewHolder {

		private TextView whenstingid;

		private LinearLayout llwherestingid;

		private TextView commentstingid;

		private TextView whencestingid;

		private TextView wherestingid;

		public ViewHolder(View view) {

			whenstingid = (TextView) view.findViewById(R.id.whenstingid);
			llwherestingid = (LinearLayout) view.findViewById(R.id.llwherestingid);
			commentstingid = (TextView) view.findViewById(R.id.commentstingid);
			whencestingid = (TextView) view.findViewById(R.id.whencestingid);
			wherestingid = (TextView) view.findViewById(R.id.wherestingid);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.history_orders_information_item_layout, parent,
					false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();
		FinishedOrderModel item = getItem(position);

		viewHolder.whenstingid.setText(item.getDateTime());
		viewHolder.whenstingid.setVisibility(View.VISIBLE);
		// The destination line starts hidden on every bind and is shown only when a route with a
		// number other than 1 is found.
		viewHolder.llwherestingid.setVisibility(View.GONE);

		if (item.getRoutes().size() >= 1) {
			// All routes are visited in list order. Each route not numbered 1 overwrites the
			// destination text, so the last one wins. Example: routes numbered 1, 2, 3 give the
			// start from route 1 and the destination from route 3.
			for (RouteModel route : item.getRoutes()) {
				StringBuilder str = new StringBuilder();
				// The name is used when it is non-empty; otherwise street and house are joined.
				// Example: street "A" with house "7" gives "A, 7", and an empty street with house
				// "7" gives ", 7".
				if (route.getName().length() > 0) {
					str.append(route.getName());
				} else {
					if (route.getStreet().length() > 0) {
						str.append(route.getStreet());
					} else
						str.append("");

					if (route.getHouse().length() > 0) {
						str.append(", ").append(route.getHouse());
					} else
						str.append("");
				}
				if (route.getNumber() == 1) {
					viewHolder.whencestingid.setText(str.toString());
				} else {
					viewHolder.wherestingid.setText(str.toString());
					viewHolder.llwherestingid.setVisibility(View.VISIBLE);
				}

			}
		}
		// The state text goes into the comment field on every row.
		viewHolder.commentstingid.setText(item.getStateText());

		return convertView;
	}

}
