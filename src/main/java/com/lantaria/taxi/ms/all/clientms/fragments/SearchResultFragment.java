/*
 * Lists stored PointModel search results and turns a tapped result into either search text or a
 * point of the current order. A Realm opened in onActivityCreated backs an animated list and is
 * closed in onDestroyView. A tapped type 1 point sends its street text and id back to an
 * AddresInputChoiseActivity host. Any other point is copied into an OrdersPoint that becomes the
 * first point, replaces the point being edited, or is appended after the last key. While resumed,
 * the fragment listens for OnNewPointList, whose refreshPointList reveals the list.
 */
package com.lantaria.taxi.ms.all.clientms.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.activitys.AddresInputChoiseActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.AddressDetailActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.NewOrderActivity;
import com.lantaria.taxi.ms.all.clientms.adapters.SearchPointsAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.PointModel;
import com.lantaria.taxi.ms.all.clientms.listeners.OnNewPointList;
import com.lantaria.taxi.ms.all.clientms.taxi.OrdersPoint;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

public class SearchResultFragment extends ListFragment implements OnNewPointList {

    private SearchPointsAdapter mAdapter;
    private AnimationAdapter mAnimAdapter;
    private Realm realm;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
        setEmptyText(Passenger.getInstance().getString(R.string.nofindstring));
        setHasOptionsMenu(true);
        // The list stays hidden behind the progress view until refreshPointList sets it shown.
        setListShown(false);

        // Unsorted query, so rows appear in the order Realm returns them.
        final RealmResults<PointModel> pointModels = realm.where(PointModel.class).findAll();

        mAdapter = new SearchPointsAdapter(Passenger.getInstance().getApplicationContext(), pointModels, true);

        setScaleAdapter();
    }

    private void setScaleAdapter() {
        // A null field fails the instanceof test, so after onDestroyView clears mAnimAdapter the
        // next onActivityCreated builds a new wrapper bound to the new list view.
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
        // Cleared so the wrapper is rebuilt against the next view rather than reused.
        mAnimAdapter = null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

            PointModel pointModel= (PointModel) l.getAdapter().getItem(position);
            // Type 1 points fill the search field. When the host is not an
            // AddresInputChoiseActivity, the tap does nothing further.
            if(pointModel.getType()==1){
                if(getActivity() instanceof AddresInputChoiseActivity){
                    // Hides the list and scrolls it to the top before passing the street on with a
                    // trailing space, so a street "Main" arrives as "Main ".
                    setListShown(false);
                    this.getListView().setSelection(0);
                    ((AddresInputChoiseActivity)getActivity()).updateSearchText(pointModel.getStreet()+" ",pointModel.getStreet_id());
                }

            }else{
                // Copies the tapped point's address, coordinates, id and type into a new order
                // point.
                OrdersPoint ordersPoint=new OrdersPoint();
                ordersPoint.setStreet(pointModel.getStreet());
                ordersPoint.setHouse(pointModel.getHouse());
                ordersPoint.setObject_id(pointModel.getId());
                ordersPoint.setType(pointModel.getType());
                ordersPoint.setLatitude(pointModel.getLatitude());
                ordersPoint.setLongitude(pointModel.getLongitude());
                // Types 2 and 5 also carry their name as the point's comment.
                if(pointModel.getType()==2 || pointModel.getType()==5){
                    ordersPoint.setComment(pointModel.getName());
                }
                // With no points yet, the new point gets number 1 and the detail screen opens.
                // This branch does not put ordersPoint into the map.
                if(Passenger.getInstance().getCurrentOrder().getPointsOfOrder().size()==0){
                    ordersPoint.setNumber(1);
                    showEditCurrentPoint(pointModel.getId());
                }else{
                    try {
                        // When the key being edited already exists, its entry is replaced under
                        // the same key.
                        if (Passenger.getInstance().getCurrentOrder().getPointsOfOrder().containsKey(Passenger.getInstance().getCurrentOrder().getCurrentEditPoint())) {

                            Passenger.getInstance().getCurrentOrder().getPointsOfOrder().remove(Passenger.getInstance().getCurrentOrder().getCurrentEditPoint());
                            Passenger.getInstance().getCurrentOrder().getPointsOfOrder().put(Passenger.getInstance().getCurrentOrder().getCurrentEditPoint(), ordersPoint);
                            // Editing key 1 reopens the address detail screen and returns before
                            // NewOrderActivity is started.
                            if (Passenger.getInstance().getCurrentOrder().getCurrentEditPoint() == 1) {
                                showEditCurrentPoint(pointModel.getId());
                                return;
                            }
                        } else {
                            // lastKey gives the highest key, so with keys 1 and 2 the new point
                            // gets number 3 and is stored under key 3.
                            ordersPoint.setNumber(Passenger.getInstance().getCurrentOrder().getPointsOfOrder().lastKey() + 1);
                            Passenger.getInstance().getCurrentOrder().getPointsOfOrder().put(Passenger.getInstance().getCurrentOrder().getPointsOfOrder().lastKey() + 1, ordersPoint);
                        }
                    }catch (Exception e){

                    }
                    startActivity(NewOrderActivity.createIntent(Passenger.getInstance().getApplicationContext()));
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
    }

    /**
     * Opens AddressDetailActivity with isMap false and the tapped object's id under objectid.
     */
    private void showEditCurrentPoint(int objectid){
        Intent detailIntent = AddressDetailActivity.createIntent(Passenger.getInstance().getApplicationContext());
        Bundle bundle=new Bundle();
        bundle.putBoolean("isMap",false);
        bundle.putInt("objectid",objectid);
        detailIntent.putExtras(bundle);
        startActivity(detailIntent);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the removal in onPause, so point-list callbacks arrive only while the
        // fragment is resumed.
        Passenger.getInstance().addListener(OnNewPointList.class,this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Passenger.getInstance().removeListener(OnNewPointList.class, this);
    }

    @Override
    public void refreshPointList() {
        // setListShown touches views, so it is posted through Passenger's runOnUiThread instead of
        // running on the caller's thread.
        Passenger.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setListShown(true);
            }
        });
    }
}
