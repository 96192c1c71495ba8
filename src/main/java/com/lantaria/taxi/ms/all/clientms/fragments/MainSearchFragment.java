/*
 * Shows the start screen for choosing an order address. It offers a list of saved favorite
 * addresses read from Realm, a row that asks the server for the address at the current position,
 * and a row that opens selection on a map. One Realm instance is opened in onCreateView, used
 * again by clicks to read the user, and closed in onDestroyView. Choosing a favorite opens its
 * detail screen when the current order has no points yet; otherwise the favorite is written into
 * the order's point map and the new order screen opens.
 */
package com.lantaria.taxi.ms.all.clientms.fragments;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.activitys.AddressDetailActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.NewOrderActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.PositionOnMapActivity;
import com.lantaria.taxi.ms.all.clientms.adapters.FavoritePointsAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.dialogs.GPSNotWorkDialog;
import com.lantaria.taxi.ms.all.clientms.dialogs.NoFindCoordDialogFragment;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.taxi.ClientAddress;
import com.lantaria.taxi.ms.all.clientms.taxi.OrdersPoint;
import com.lantaria.taxi.ms.all.clientms.taxi.Point;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class MainSearchFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	private FavoritePointsAdapter mAdapter;
	private AnimationAdapter mAnimAdapter;
	private ClientAddress clientAddress;
	private LinearLayout llfavoriteaddress;
	private LinearLayout llfindmylocation;
	private LinearLayout llfindonmap;
	private List<Point> listPoints;
	private ListView favoriteaddresslist;
    private Realm realm;
    private LocationManager locationManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // Kept for the GPS provider check in onClick.
        locationManager = (LocationManager) Passenger.getInstance().getSystemService(Context.LOCATION_SERVICE);
		View rootView = inflater.inflate(R.layout.mainstructurefragmentlayout, container, false);
        llfavoriteaddress = (LinearLayout) rootView.findViewById(R.id.llfavoriteaddress);
		llfindmylocation = (LinearLayout) rootView.findViewById(R.id.llfindmylocation);
		llfindmylocation.setOnClickListener(this);
		llfindonmap = (LinearLayout) rootView.findViewById(R.id.llfindonmap);

		// Favorite Address List
		favoriteaddresslist = (ListView) rootView.findViewById(R.id.favoriteaddresslist);
		favoriteaddresslist.setOnItemClickListener(this);
        realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
        // Live results of every FavoriteModel row back the list, and they stay readable only while
        // realm is open.
        RealmResults<FavoriteModel> results = realm.allObjects(FavoriteModel.class);
		mAdapter = new FavoritePointsAdapter(getActivity(), results, true);
		// Set first, then replaced by the scale-in animation wrapper in setScaleAdapter.
		favoriteaddresslist.setAdapter(mAdapter);
		
		llfindonmap.setOnClickListener(this);
		
		setScaleAdapter();
		// The favorites section is shown only when at least one address is saved and hidden when
		// there are none.
		if (results != null) {
			if (results.size() > 0) {
				mAdapter.notifyDataSetChanged();
				llfavoriteaddress.setVisibility(View.VISIBLE);
			} else {
				llfavoriteaddress.setVisibility(View.GONE);
			}
		}
		return rootView;
	}
	
	private void setScaleAdapter() {
		// Wraps the adapter only when mAnimAdapter is not already a ScaleInAnimationAdapter; the
		// wrapper is given its list view before it is set on that list.
		if (!(mAnimAdapter instanceof ScaleInAnimationAdapter)) {
			mAnimAdapter = new ScaleInAnimationAdapter(mAdapter);
			mAnimAdapter.setAbsListView(favoriteaddresslist);
			favoriteaddresslist.setAdapter(mAnimAdapter);
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
        realm.close();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onClick(View v) {
		if(v == llfindmylocation){
            // GPS must be on; otherwise the GPS dialog is shown and no request is sent.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                Passenger.getInstance().showDialog(GPSNotWorkDialog.newInstance(),
                        "dialog", getActivity().getSupportFragmentManager());
                return;

            }
            // A null client address means no coordinates are known yet, so a dialog is shown
            // instead of sending a request.
            if (Passenger.getInstance().getClientAddress() == null) {
                FragmentManager fm = getActivity()
                        .getSupportFragmentManager();
                NoFindCoordDialogFragment fragment = new NoFindCoordDialogFragment();
                fragment.show(fm, "closedialogfragmentid");
            } else {
                UserModel user = realm.where(UserModel.class).findFirst();

                StringBuilder params = new StringBuilder();
                // Packet type 6 payload is cityIndex!userId!token!latitude!longitude! with a
                // trailing separator, e.g. "3!42!abc!40.4!49.8!".
                params.append(user.getCityIndex()).append("!").append(user.getId()).append("!")
                        .append(user.getUser_tokern())
                        .append("!")
                        .append(Passenger.getInstance().getClientAddress().getLatitude())
                        .append("!")
                        .append(Passenger.getInstance().getClientAddress()
                                .getLongitude()).append("!");
                Passenger.getInstance().SendMessage(
                        new PacketV3(6, params.toString()));
            }
        }
		// Not an else branch, but the two rows are different views, so at most one of these blocks
		// runs per click.
		if(v == llfindonmap){
			startActivity(PositionOnMapActivity.createIntent(Passenger.getInstance().getApplicationContext()));
			getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		FavoriteModel favorite = (FavoriteModel) parent.getAdapter().getItem(position);

		// An empty point map means the order has no start point yet, so the favorite opens in the
		// detail screen by its id instead of being added.
		if (Passenger.getInstance().getCurrentOrder().getPointsOfOrder().size() == 0) {
			showEditCurrentPoint(favorite.getId());
		} else {
			// Any exception while building or storing the point is swallowed, and the new order
			// screen opens either way.
			try {
				OrdersPoint point = new OrdersPoint();
				point.setStreet(favorite.getStreet());
				point.setHouse(favorite.getHouse());
				point.setObject_id(favorite.getObject_id());
				point.setType(favorite.getType());
				point.setLatitude(favorite.getLatitude());
				point.setLongitude(favorite.getLongitude());

				// If the point being edited already has an entry, the favorite replaces it under
				// the same key. Otherwise it is appended after the highest key: with keys 1 and 2
				// it gets number 3 and key 3.
				if (Passenger.getInstance().getCurrentOrder().getPointsOfOrder().containsKey(Passenger.getInstance().getCurrentOrder().getCurrentEditPoint())) {
					Passenger.getInstance().getCurrentOrder().getPointsOfOrder().remove(Passenger.getInstance().getCurrentOrder().getCurrentEditPoint());
					Passenger.getInstance().getCurrentOrder().getPointsOfOrder().put(Passenger.getInstance().getCurrentOrder().getCurrentEditPoint(), point);
				} else {
					point.setNumber(Passenger.getInstance().getCurrentOrder()
							.getPointsOfOrder().lastKey() + 1);
					Passenger.getInstance().getCurrentOrder().getPointsOfOrder().put(Passenger.getInstance().getCurrentOrder().getPointsOfOrder().lastKey() + 1, point);
				}

			} catch (Exception ex) {

			}
			startActivity(NewOrderActivity.createIntent(Passenger
					.getInstance().getApplicationContext()));
			getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

		}
	}

	private void showEditCurrentPoint(int idFavorite) {

		Intent intent = AddressDetailActivity.createIntent(Passenger
				.getInstance().getApplicationContext());
		Bundle b = new Bundle();
		// The extras tell AddressDetailActivity that the entry did not come from the map and which
		// favorite to load.
		b.putBoolean("isMap", false);
		b.putInt("favoriteid", idFavorite);
		intent.putExtras(b);
		startActivity(intent);
		// Applied right after startActivity so the slide animation affects this transition.
		getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
	
}
