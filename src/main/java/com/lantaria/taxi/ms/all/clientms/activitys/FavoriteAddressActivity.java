/*
 * Lists the stored favourites. A tap opens AddressDetailActivity for that favourite, and a long
 * press opens the delete confirmation dialog with its id.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.adapters.FavoritePointsAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.dialogs.DeleteFavoriteAddressDialogFragment;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteModel;

/**
 * Избранные адреса: нажатие - карточка адреса, долгое нажатие - удаление
 */
public class FavoriteAddressActivity extends TaxiActivity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	public static Intent createIntent(Context context) {
		return new Intent(context, FavoriteAddressActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favoriteaddresslayout);
		ListView list = (ListView) findViewById(R.id.favoriteaddresslist);
		// список обновляется сам после каждого ответа 20
		list.setAdapter(new FavoritePointsAdapter(this, realm.allObjects(FavoriteModel.class), true));
		list.setOnItemClickListener(this);
		list.setOnItemLongClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FavoriteModel favorite = (FavoriteModel) parent.getAdapter().getItem(position);
		Intent intent = AddressDetailActivity.createIntent(Passenger.getInstance().getApplicationContext());
		// isMap false plus favoriteid makes the address card load this favourite, since a positive
		// favoriteid is checked first.
		intent.putExtra("isMap", false);
		intent.putExtra("favoriteid", favorite.getId());
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		FavoriteModel favorite = (FavoriteModel) parent.getAdapter().getItem(position);
		DeleteFavoriteAddressDialogFragment.newInstance(favorite.getId()).show(getFragmentManager(), "deletefavoritedialogid");
		// Returning true consumes the long press, so onItemClick does not also open the card.
		return true;
	}

	@Override
	protected void goBack() {
		finish();
	}
}
