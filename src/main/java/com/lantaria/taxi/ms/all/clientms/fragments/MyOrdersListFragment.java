/*
 * Shows locally stored current orders, highest id first, and opens the order detail screen for a
 * tapped row. onActivityCreated opens a Realm that backs both the list query and the user lookup
 * in onResume, and onDestroyView closes it. onResume registers for order-change callbacks, sends
 * one packet built from the stored user, and then schedules an OrdersInformationCollector every 12
 * seconds on a background worker. onPause unregisters the callbacks and cancels that worker.
 */
package com.lantaria.taxi.ms.all.clientms.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.activitys.MarshrootDetailActivity;
import com.lantaria.taxi.ms.all.clientms.adapters.OrderInformationArrayAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.listeners.OnOrderDataChange;
import com.lantaria.taxi.ms.all.clientms.managers.OrdersInformationCollector;
import com.lantaria.taxi.ms.all.clientms.taxi.Driver;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class MyOrdersListFragment extends ListFragment  implements OnOrderDataChange, AdapterView.OnItemClickListener {
    private static final String TAG=MyOrdersListFragment.class.getName();
    private OrderInformationArrayAdapter mAdapter;
    private AnimationAdapter mAnimAdapter;
    private OrdersInformationCollector ordersInformationCollector;
    /**
     * Opened in onActivityCreated and closed in onDestroyView. onResume can query it because a
     * fragment's activity-created step runs before its resume.
     */
    private Realm realm;
    /**
     * Created afresh in each onResume and unsubscribed in onPause, so each resume and pause pair
     * owns one polling worker.
     */
    private Scheduler.Worker worker;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Opened before the superclass call and before every query below, all of which read
        // through it.
        realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
        super.onActivityCreated(savedInstanceState);
        setEmptyText(Passenger.getInstance().getString(R.string.nofindstring));
        setHasOptionsMenu(true);
        setListShown(false);
        // Sorted on id with false for descending order, so ids 3, 9 and 5 show as 9, 5, 3.
        final RealmResults<CurrentOrdersModel> orderInformationModels = realm.where(CurrentOrdersModel.class).findAllSorted("id",false);


        mAdapter = new OrderInformationArrayAdapter(Passenger.getInstance().getApplicationContext(), orderInformationModels, true);
        mAdapter.notifyDataSetChanged();

        setListAdapter(mAdapter);
        getListView().setOnItemClickListener(this);
    }

    /**
     * Wraps mAdapter once in a scale-in animation adapter bound to the list view. The instanceof
     * check stops repeated calls from stacking wrappers.
     */
    private void setScaleAdapter() {
        if (!(mAnimAdapter instanceof ScaleInAnimationAdapter)) {
            mAnimAdapter = new ScaleInAnimationAdapter(mAdapter);
            mAnimAdapter.setAbsListView(getListView());
            setListAdapter(mAnimAdapter);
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
        // Expects a stored UserModel row; findFirst returns null when the table is empty.
        UserModel sessionuser=realm.where(UserModel.class).findFirst();
        Passenger.getInstance().addListener(OnOrderDataChange.class,this);
        StringBuilder stringBuilder=new StringBuilder();
        // Joins four user fields, each followed by '!', so city 2, id 15, token abc and locality
        // ru give "2!15!abc!ru!".
        stringBuilder.append(sessionuser.getCityIndex()).append("!").append(sessionuser.getId()).append("!").append(sessionuser.getUser_tokern()).append("!").append(sessionuser.getLocality()).append("!");
        Passenger.getInstance().SendMessage(new PacketV3(19,stringBuilder.toString()));
        try {
            this.ordersInformationCollector=new OrdersInformationCollector();
            worker = Schedulers.from(Passenger.getInstance().getBackgroundExecutor()).createWorker();
            // An initial delay of 0 runs the collector at once and then every 12 seconds, on the
            // background executor rather than the UI thread.
            worker.schedulePeriodically(ordersInformationCollector, 0, 12, TimeUnit.SECONDS);
        }catch (Exception e){
            Log.e(TAG,"onResume",e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Passenger.getInstance().removeListener(OnOrderDataChange.class, this);
        // The check skips unsubscribing a worker that is already unsubscribed.
        if(!worker.isUnsubscribed()) {
            worker.unsubscribe();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CurrentOrdersModel currentOrdersModel= (CurrentOrdersModel) parent.getItemAtPosition(position);
        Intent detailIntent = MarshrootDetailActivity.createIntent(Passenger.getInstance().getApplicationContext());
        Bundle bundle=new Bundle();
        // Only the integer id goes into the extras, under the key order_id.
        bundle.putInt("order_id",currentOrdersModel.getId());
        detailIntent.putExtras(bundle);
        startActivity(detailIntent);
        // Called straight after startActivity so the slide animations replace the default
        // transition.
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * This callback and the next two have empty bodies, so notifications received while resumed
     * change nothing in this fragment.
     */
    @Override
    public void OnDataChange() {

    }

    @Override
    public void OnCurrentOrdersDataChange() {

    }

    @Override
    public void OnDriverDataChange(Driver driver) {

    }
}
