/*
 * List adapter over Realm results of saved points. The text of each row depends on the item's
 * numeric type. It also tracks a highlight per list position, so rows can be selected several at a
 * time. toggleSelection, selectView and removeSelection change that state and call
 * notifyDataSetChanged, and getView then paints selected rows yellow.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteModel;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

public class FavoritePointsAdapter extends
		RealmBaseAdapter<FavoriteModel> implements ListAdapter {
	
	/**
	 * Keys are list positions, not item ids. Only true values are stored, so size() equals the
	 * number of selected rows. If the results reorder, a stored position refers to whichever item
	 * is now at that position.
	 */
	private SparseBooleanArray mSelectedItemsIds;


	private static class ViewHolder {

		private TextView street;

		private TextView cityid;

		private ImageView isfavorite;

		private ImageView idchvrn;

		public ViewHolder(View view) {

			street = (TextView) view.findViewById(R.id.street);
			cityid = (TextView) view.findViewById(R.id.cityid);
			isfavorite = (ImageView) view.findViewById(R.id.isfavorite);
			idchvrn = (ImageView) view.findViewById(R.id.idchvrn);

		}
	}

	public FavoritePointsAdapter(Context context,
			RealmResults<FavoriteModel> realmResults, boolean automaticUpdate) {
		super(context, realmResults, automaticUpdate);
		mSelectedItemsIds = new SparseBooleanArray();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pointlistitem_layout, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		FavoriteModel item = getItem(position);

		// Selected rows get opaque yellow (0xFFFFFF00) and others transparent. The colour is set
		// on every bind so that a recycled view never keeps an old highlight.
		convertView
				.setBackgroundColor(mSelectedItemsIds.get(position) ? 0xFFFFFF00
						: 0x00000000);

		// The chevron image is hidden on every row.
		viewHolder.idchvrn.setVisibility(View.GONE);

		// Types 0, 1 and 41 show street and house over the city name. The icon stays visible with
		// a null drawable, which clears any icon left on a recycled view. Example: street "A" with
		// house "7" gives "A, 7", and street "A" with an empty house gives "A".
		if ((item.getType()) == 0 || (item.getType()) == 1
				|| (item.getType()) == 41) {
			viewHolder.isfavorite.setVisibility(View.VISIBLE);
			viewHolder.isfavorite.setImageDrawable(null);

			if (item.getHouse().length() > 0) {
				viewHolder.street.setText(item.getStreet()
						.concat(", ").concat(item.getHouse()));
			} else {
				viewHolder.street.setText(item.getStreet());
			}
			viewHolder.cityid.setText(item.getCity_name());
		} else {
			viewHolder.isfavorite.setVisibility(View.VISIBLE);
			// Every other type shows the rating_important icon.
			viewHolder.isfavorite.setImageResource(R.drawable.rating_important);

			// For types 3 and 42 the second line repeats the address after the city. Example: city
			// "C", street "A", house "7" gives "A, 7" above "C, A, 7".
			if ((item.getType()) == 3 || (item.getType()) == 42) {
				if (item.getHouse().length() > 0) {
					viewHolder.street.setText(item.getStreet().concat(", ")
							.concat(item.getHouse()));
				} else {
					viewHolder.street.setText(item.getStreet());
				}
				viewHolder.cityid.setText(item
						.getCity_name()
						.concat(", ")
						.concat(item.getHouse().length() > 0 ? item.getStreet()
								.concat(", ").concat(item.getHouse()) : item
								.getStreet()));
			} else if ((item.getType()) == 2) {
				// Type 2 shows the point's name above its purpose text.
				viewHolder.street.setText(item.getName());
				viewHolder.cityid.setText(item.getPurpoise());
			} else if ((item.getType()) == 5) {
				// Type 5 shows the name above the non-empty parts of city, street and house. Each
				// part after the city gets a ", " prefix, so city "C" with street "A" and house
				// "7" gives "C, A, 7", while an empty city with street "A" gives ", A".
				viewHolder.street.setText(item.getName());
				StringBuilder str = new StringBuilder();
				if (item.getCity_name().length() > 0) {
					str.append(item.getCity_name());
				} else
					str.append("");

				if (item.getStreet().length() > 0) {
					str.append(", ").append(item.getStreet());
				} else
					str.append("");

				if (item.getHouse().length() > 0) {
					str.append(", ").append(item.getHouse());
				} else
					str.append("");
				viewHolder.cityid.setText(str.toString());
			}


		}
		return convertView;
	}

	public void toggleSelection(int position) {
		// get returns false for a position that was never stored, so the first toggle selects the
		// row.
		selectView(position, !mSelectedItemsIds.get(position));
	}

	public void removeSelection() {
		// A new array replaces the old one instead of clearing it, so an array that a caller got
		// earlier from getSelectedIds keeps its old contents.
		mSelectedItemsIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public void selectView(int position, boolean value) {
		// false deletes the key rather than storing false, which keeps getSelectedCount equal to
		// the number of selected rows.
		if (value)
			mSelectedItemsIds.put(position, value);
		else
			mSelectedItemsIds.delete(position);
		notifyDataSetChanged();
	}

	public int getSelectedCount() {
		return mSelectedItemsIds.size();
	}

	/**
	 * Returns the live array, so later selection changes show through it.
	 */
	public SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	}

}
