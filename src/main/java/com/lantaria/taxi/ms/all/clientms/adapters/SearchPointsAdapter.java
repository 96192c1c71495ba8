/*
 * Shows PointModel search results from Realm in rows of the point list layout, with a ViewHolder
 * cached in each row's tag. The constructor opens a Realm, copies every FavoriteModel object id
 * into a plain list and closes the Realm, so the favorites snapshot stays fixed for the adapter's
 * lifetime and later changes are picked up only by a new adapter. getView resets both icons, then
 * picks the main text, the secondary text and the icon from the point type: types 0, 1 and 41 get
 * a search icon, and other types get a star that is filled when the point id is in the snapshot.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.PointModel;

import io.realm.Realm;
import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SearchPointsAdapter extends RealmBaseAdapter<PointModel> implements ListAdapter {

    /**
     * Holds the object ids of saved favorites; it is filled only in the constructor and searched
     * linearly for each row.
     */
    private List<Integer> favorites = new ArrayList<>();
    private Realm realm;


    public SearchPointsAdapter(Context context, RealmResults<PointModel> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
        realm = Realm.getInstance(context);
        RealmResults<FavoriteModel> favoriteModels = realm.where(FavoriteModel.class).findAll();
        for (FavoriteModel model : favoriteModels)
            favorites.add(model.getObject_id());
        // The ids have already been copied into the list, so it stays usable after the Realm is
        // closed here.
        realm.close();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.pointlistitem_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        final PointModel itempointmodel = getItem(position);
        // Every row starts with the star hidden, the idchvrn image shown and the empty-star icon,
        // so state from a recycled row is cleared before the type branches change it.
        viewHolder.isfavorite.setVisibility(View.GONE);
        viewHolder.idchvrn.setVisibility(View.VISIBLE);
        viewHolder.isfavorite.setImageResource(R.drawable.rating_not_important);

        // Types 0, 1 and 41 reuse the star view to show the search icon and hide idchvrn; the main
        // line is "street, house", or just the street when the house is empty.
        if (itempointmodel.getType() == 0 || itempointmodel.getType() == 1||itempointmodel.getType()==41) {
            viewHolder.isfavorite.setVisibility(View.GONE);
            viewHolder.street.setText(itempointmodel.getHouse().length()>0? itempointmodel.getStreet().concat(", ").concat(itempointmodel.getHouse()):itempointmodel.getStreet());
            viewHolder.cityid.setText(itempointmodel.getCity_name());
            viewHolder.isfavorite.setImageResource(R.drawable.search);
            viewHolder.isfavorite.setVisibility(View.VISIBLE);
            viewHolder.idchvrn.setVisibility(View.GONE);
        } else {
            viewHolder.isfavorite.setVisibility(View.VISIBLE);
            // No else branch is needed, because the reset above already set the empty star.
            if (favorites.contains(itempointmodel.getId()))
                viewHolder.isfavorite.setImageResource(R.drawable.rating_important);
            if (itempointmodel.getType() == 3||itempointmodel.getType()==42) {
                // дом
                viewHolder.street.setText(itempointmodel.getHouse().length()>0? itempointmodel.getStreet().concat(", ").concat(itempointmodel.getHouse()):itempointmodel.getStreet() );
                // The secondary line puts the city before the same street text, e.g. city "C",
                // street "Main" and house "5" give "Main, 5" on the main line and "C, Main, 5"
                // here.
                viewHolder.cityid.setText(itempointmodel.getCity_name().concat(", ").concat(itempointmodel.getHouse().length()>0? itempointmodel.getStreet().concat(", ").concat(itempointmodel.getHouse()):itempointmodel.getStreet()));

            } else if (itempointmodel.getType() == 2) {
                //УЛИЦА
                viewHolder.street.setText(itempointmodel.getName());
                viewHolder.cityid.setText(itempointmodel.getPurpoise());

            } else if (itempointmodel.getType() == 5) {
                //НАСЕЛЕННЫЙ  ПУНКТ
                viewHolder.street.setText(itempointmodel.getName());

                // The pieces are joined with ", " and an empty street or house is skipped, e.g.
                // city "A", an empty street and house "7" give "A, 7", while an empty city with
                // street "S" gives ", S".
                StringBuilder stringBuilderTxtView=new StringBuilder();
                if (itempointmodel.getCity_name().length()>0) {
                    stringBuilderTxtView.append(itempointmodel.getCity_name());
                } else{
                    stringBuilderTxtView.append("");
                }
                if (itempointmodel.getStreet().length()>0) {
                    stringBuilderTxtView.append(", ").append(itempointmodel.getStreet());
                } else {
                    stringBuilderTxtView.append("");
                }
                if (itempointmodel.getHouse().length()>0) {
                    stringBuilderTxtView.append(", ").append(itempointmodel.getHouse());
                } else {
                    stringBuilderTxtView.append("");
                }
                viewHolder.cityid.setText(stringBuilderTxtView.toString());

            }
        }
        return convertView;
    }

    /**
     * Caches the four child views of an inflated row so that reused rows skip findViewById.
     */
    private static class ViewHolder {

        private TextView street;
        private TextView cityid;
        private ImageView isfavorite;
        private ImageView idchvrn;


        public ViewHolder(View itemView) {
            this.street = (TextView) itemView.findViewById(R.id.street);
            this.cityid = (TextView) itemView.findViewById(R.id.cityid);
            this.isfavorite = (ImageView) itemView.findViewById(R.id.isfavorite);
            this.idchvrn = (ImageView) itemView.findViewById(R.id.idchvrn);
        }
    }
}
