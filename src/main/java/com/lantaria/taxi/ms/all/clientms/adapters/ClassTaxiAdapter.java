/*
 * List adapter over Realm results of taxi classes. Each row shows the class name, and a check mark
 * appears only on the row whose id equals itemChoise. Rows whose name is null have both the text
 * and the icon hidden.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.ClassTaxiModel;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

public class ClassTaxiAdapter extends RealmBaseAdapter<ClassTaxiModel> implements
ListAdapter {

	/**
	 * Holds the id of the chosen class, not a list position; it is compared with item.getId().
	 * With the default 0, a class whose id is 0 is shown as chosen.
	 */
	private int itemChoise = 0;

	public int getItemChoise() {
		return itemChoise;
	}

	public void setItemChoise(int itemChoise) {
		this.itemChoise = itemChoise;
	}

	private static class ViewHolder {

		private TextView tvmaintext;

		private ImageView immenudrawer;

		public ViewHolder(View view) {

			tvmaintext = (TextView) view.findViewById(R.id.tvmaintext);

			immenudrawer = (ImageView) view.findViewById(R.id.immenudrawer);

		}
	}

	public ClassTaxiAdapter(Context context,
			RealmResults<ClassTaxiModel> realmResults, boolean automaticUpdate) {
		super(context, realmResults, automaticUpdate);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// A new row is inflated and its ViewHolder is stored as the tag; recycled rows reuse the
		// holder and skip the findViewById lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.classtaxilayout_item,
					parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();
		ClassTaxiModel item = getItem(position);

		if (item.getName() != null) {
			
			viewHolder.tvmaintext.setText(item.getName());
			viewHolder.tvmaintext.setVisibility(View.VISIBLE);
			// The icon is hidden on every bind because a recycled row may still show the check
			// mark from its previous item.
			viewHolder.immenudrawer.setVisibility(View.GONE);

			// Example: with itemChoise set to 3, only the row for the class with id 3 shows the
			// accept image.
			if (item.getId() == itemChoise) {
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
