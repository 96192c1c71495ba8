/*
 * List adapter over Realm results of features. Each row shows the feature name, with a check mark
 * when the feature's value is in the items list. Rows whose name is null have both the text and
 * the icon hidden.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FeaturesModel;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class FeatureListAdapter extends RealmBaseAdapter<FeaturesModel> implements
		ListAdapter {

	/**
	 * Holds the values of the checked features, not list positions. getItems returns this live
	 * list, and setItems only swaps the reference without notifying, so rows change only when they
	 * are next bound.
	 */
	private List<Integer> items = new ArrayList<Integer>();

	public List<Integer> getItems() {
		return items;
	}

	public void setItems(List<Integer> items) {
		this.items = items;
	}

	private static class ViewHolder {

		private TextView tvmaintext;

		private ImageView immenudrawer;

		public ViewHolder(View view) {

			tvmaintext = (TextView) view.findViewById(R.id.tvmaintext);

			immenudrawer = (ImageView) view.findViewById(R.id.immenudrawer);

		}
	}

	public FeatureListAdapter(Context context,
			RealmResults<FeaturesModel> realmResults, boolean automaticUpdate) {
		super(context, realmResults, automaticUpdate);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.featurelayout_item, parent,
					false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();
		FeaturesModel item = getItem(position);

		if (item.getName() != null) {
			viewHolder.tvmaintext.setText(item.getName());
			viewHolder.tvmaintext.setVisibility(View.VISIBLE);
			// The icon is hidden first because a recycled row may still carry a check mark from
			// its previous item.
			viewHolder.immenudrawer.setVisibility(View.GONE);

			// contains compares by equals. Example: with items holding 2 and 5, only features
			// whose value is 2 or 5 are checked.
			if (items.contains(item.getValue())) {
				viewHolder.immenudrawer.setImageResource(R.drawable.accept);
				viewHolder.immenudrawer.setVisibility(View.VISIBLE);
			}
		} else {
			viewHolder.tvmaintext.setVisibility(View.GONE);
			viewHolder.immenudrawer.setVisibility(View.GONE);
		}
		return convertView;
	}

}
