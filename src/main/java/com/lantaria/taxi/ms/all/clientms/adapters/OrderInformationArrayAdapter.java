/*
 * Binds each order row of a Realm-backed list by inflating or reusing a row, caching its views in
 * a ViewHolder kept in the row's tag, and filling it from the CurrentOrdersModel at that position.
 * Route points become origin and destination text, the state text is copied, and a price above
 * zero is shown with a suffix chosen from the first UserModel's city index. Each call opens its
 * own Realm to read that UserModel and closes it just before returning, so every read of it has to
 * stay above the close.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;

import io.realm.Realm;
import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

public class OrderInformationArrayAdapter extends RealmBaseAdapter<CurrentOrdersModel> implements ListAdapter {

    public OrderInformationArrayAdapter(Context context, RealmResults<CurrentOrdersModel> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
        UserModel userModel = realm.where(UserModel.class).findFirst();
        ViewHolder viewHolder;

        if (convertView == null) {

            // A row is inflated only when no recycled view is passed in; a recycled view must come
            // from this adapter, because its tag is cast to ViewHolder below.
            convertView = inflater.inflate(R.layout.orders_information_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        CurrentOrdersModel itemOrdersModel = getItem(position);
        viewHolder.whenstingid.setText(itemOrdersModel.getDateTime());
        viewHolder.whenstingid.setVisibility(View.VISIBLE);
        // The destination row is hidden first and shown again only when a route numbered other
        // than 1 exists, so a recycled row does not keep a destination for an order that has none.
        viewHolder.llwherestingid.setVisibility(View.GONE);
        if (itemOrdersModel.getRoutes().size() >= 1) {
            for (final RouteModel routeModel : itemOrdersModel.getRoutes()) {
                StringBuilder stringBuilderTxtView=new StringBuilder();
                // A non-empty name wins; otherwise the text is the street plus ", house" when the
                // house is non-empty, e.g. street "Main" and house "12" give "Main, 12", while an
                // empty street with house "12" gives ", 12".
                if (routeModel.getName().length()>0) {
                    stringBuilderTxtView.append(routeModel.getName());
                } else {
                    if (routeModel.getStreet().length()>0) {
                        stringBuilderTxtView.append(routeModel.getStreet());
                    } else {
                        stringBuilderTxtView.append("");
                    }
                    if (routeModel.getHouse().length()>0) {
                        stringBuilderTxtView.append(", ").append(routeModel.getHouse());
                    } else {
                        stringBuilderTxtView.append("");
                    }
                }


                // Route number 1 fills the origin field and every other route overwrites the
                // destination field, so with routes 1, 2 and 3 the destination shows route 3, the
                // last non-1 route in list order.
                if (routeModel.getNumber() == 1) viewHolder.whencestingid.setText(stringBuilderTxtView.toString());
                else {
                    viewHolder.wherestingid.setText(stringBuilderTxtView.toString());
                    viewHolder.llwherestingid.setVisibility(View.VISIBLE);
                }


            }
        }
        viewHolder.commentstingid.setText(itemOrdersModel.getStateText());
        if (itemOrdersModel.getPrice() > 0) {
            String currency = "";
            // City index 5 gets the suffix "azn" and every other index gets the other suffix.
            if (userModel.getCityIndex() == 5) {
                currency = "azn";

            } else {
                currency = "ք";
            }
            viewHolder.llcoastblock.setVisibility(View.VISIBLE);
            // The price is formatted to two decimals in the default locale with the suffix
            // appended without a space, e.g. 150.5 at city index 5 gives "150.50azn";
            // Html.fromHtml turns that back into plain text, which is then trimmed.
            viewHolder.coastorder.setText(Html.fromHtml(String.format("%.2f", itemOrdersModel.getPrice()).concat(currency)).toString().trim());
        } else {
            viewHolder.llcoastblock.setVisibility(View.GONE);
        }
        realm.close();
        return convertView;
    }

    private static class ViewHolder {
        private TextView whenstingid;
        private LinearLayout llwherestingid;
        private TextView commentstingid;
        private TextView whencestingid;
        private TextView wherestingid;
        private LinearLayout llcoastblock;
        private TextView coastorder;


        public ViewHolder(View itemView) {
            this.whenstingid = (TextView) itemView.findViewById(R.id.whenstingid);
            this.llwherestingid = (LinearLayout) itemView.findViewById(R.id.llwherestingid);
            this.commentstingid = (TextView) itemView.findViewById(R.id.commentstingid);
            this.whencestingid = (TextView) itemView.findViewById(R.id.whencestingid);
            this.wherestingid = (TextView) itemView.findViewById(R.id.wherestingid);
            this.llcoastblock = (LinearLayout) itemView.findViewById(R.id.llcoastblock);
            this.coastorder = (TextView) itemView.findViewById(R.id.coastorder);
        }
    }
}
