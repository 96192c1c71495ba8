/*
 * Lists finished orders stored in Realm, highest id first, and opens an order's execution screen
 * when one is tapped. While resumed, the fragment listens for order data changes, sends a history
 * request packet, and runs OldOrderInfromationRefreshController every 12 seconds on Passenger's
 * background executor. onPause removes the listener and stops that schedule. The Realm instance
 * opened in onActivityCreated serves both the list and the user lookup and is closed in
 * onDestroyView.
 */
package com.lantaria.taxi.ms.all.clientms.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.activitys.ExecuteOrderActivity;
import com.lantaria.taxi.ms.all.clientms.adapters.HistoryOrderInformationArrayAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.listeners.OnOrderDataChange;
import com.lantaria.taxi.ms.all.clientms.managers.OldOrderInfromationRefreshController;
import com.lantaria.taxi.ms.all.clientms.taxi.Driver;
import com.lantaria.taxi.ms.all.clientms.taxi.Order;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class MyFinishedOrdersListFragment extends ListFragment implements OnOrderDataChange, AdapterView.OnItemClickListener{

	private Realm realm;
	private List<Order> listOrders;
	private HistoryOrderInformationArrayAdapter mAdapter;
	private AnimationAdapter mAnimAdapter;
	private OldOrderInfromationRefreshController oldOrderInfromationRefreshController;
	private Scheduler.Worker worker;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
		setEmptyText(Passenger.getInstance().getString(R.string.nofindstring));
		setHasOptionsMenu(true);
		setListShown(false);
		listOrders = Passenger.getInstance().getOldOrders();
		// false sorts descending, so the row with the highest id comes first.
		RealmResults<FinishedOrderModel> results = realm.where(FinishedOrderModel.class).findAllSorted("id", false);
		mAdapter = new HistoryOrderInformationArrayAdapter(Passenger.getInstance().getApplicationContext(), results, true);
		mAdapter.notifyDataSetChanged();
		setListAdapter(mAdapter);
		// Replaces the plain adapter with a scale-in wrapper around it; getListView already exists
		// at this point of onActivityCreated.
		setScaleAdapter();
		getListView().setOnItemClickListener(this);

	}

	private void setScaleAdapter() {

		if (!(mAnimAdapter instanceof ScaleInAnimationAdapter)) {
			mAnimAdapter = new ScaleInAnimationAdapter(mAdapter);
			mAnimAdapter.setAbsListView(getListView());
			setListAdapter(mAnimAdapter);

		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}

	@Override
	public void onResume() {
		super.onResume();
        // A UserModel row must exist here, because its fields fill the request below.
        UserModel user = realm.where(UserModel.class).findFirst();
		Passenger.getInstance().addListener(OnOrderDataChange.class, this);
		StringBuilder params = new StringBuilder();
		// Packet type 19 payload is cityIndex!userId!token!locality! with a trailing separator,
		// e.g. "3!42!abc!loc!".
		params.append(user.getCityIndex())
				.append("!")
				.append(user.getId())
				.append("!")
				.append(user.getUser_tokern()).append("!")
				.append(user.getLocality()).append("!");
		Passenger.getInstance().SendMessage(new PacketV3(19, params.toString()));
        // If the controller's constructor throws CloneNotSupportedException, the trace is printed
        // and no new refresh schedule starts.
        try {
            oldOrderInfromationRefreshController = new OldOrderInfromationRefreshController();
            worker = Schedulers.from(Passenger.getInstance()
                            .getBackgroundExecutor()).createWorker();
            // Runs at once (zero delay), then every 12 seconds until onPause unsubscribes the
            // worker.
            worker.schedulePeriodically(oldOrderInfromationRefreshController, 0, 12, TimeUnit.SECONDS);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Passenger.getInstance().removeListener(OnOrderDataChange.class, this);
		// Unsubscribing cancels the periodic refresh so that it stops while the fragment is
		// paused.
		if (!worker.isUnsubscribed()) worker.unsubscribe();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		realm.close();
	}

	@Override
	public void OnDataChange() {
		
	}

	@Override
	public void OnCurrentOrdersDataChange() {
		
	}

	@Override
	public void OnDriverDataChange(Driver driver) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows come back as FinishedOrderModel objects, and the order's id is passed to
		// ExecuteOrderActivity as the "order_id" extra.
		FinishedOrderModel model = (FinishedOrderModel) parent.getItemAtPosition(position);
		Intent intent = ExecuteOrderActivity.createIntent(Passenger.getInstance().getApplicationContext());
		Bundle bundle = new Bundle();
		bundle.putInt("order_id", model.getId());
		intent.putExtras(bundle);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

	}

}
