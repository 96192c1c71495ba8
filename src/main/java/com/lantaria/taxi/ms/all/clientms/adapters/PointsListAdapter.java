/*
 * Shows Point objects in an ArrayAdapter; either setData overload replaces the contents, taking a
 * sorted map's values in key order or a list in its own order. getView fills each row from its
 * Point: type ids 0, 1 and 41 show street and city with the star hidden, while other types look up
 * the matching favorite through Passenger, show a filled or empty star, and open
 * AddressDetailActivity when the star is tapped. Rows are inflated only when no view is recycled,
 * and their child views are looked up again on every call.
 */
package com.lantaria.taxi.ms.all.clientms.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.activitys.AddressDetailActivity;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.taxi.Point;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public class PointsListAdapter extends ArrayAdapter<Point> {

    private final LayoutInflater mInflater;

    public PointsListAdapter(Context context)
    {
        super(context, R.layout.pointlistitem_layout);
        mInflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(SortedMap<Integer, Point> data)
    {
        // Because clear runs first, null input leaves the adapter empty instead of keeping the old
        // items.
        clear();
        if (data != null)
        {
            for (Map.Entry<Integer, Point> entry : data.entrySet())
            {
                add(entry.getValue());
            }
        }
    }

    public void setData(List<Point> data)
    {
        clear();
        if (data != null)
        {
            for (Point point : data)
            {
                add(point);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (convertView == null)
        {
            view = mInflater.inflate(R.layout.pointlistitem_layout, parent,
                    false);
        }
        final Point item = getItem(position);
        if (item.getType_id() ==0 ||item.getType_id() ==1||item.getType_id() ==41){
            // точка из списка учереждений или взлет посадка
            view.findViewById(R.id.isfavorite).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.street)).setText(item.getStreetName());
            ((TextView) view.findViewById(R.id.cityid)).setText(item.getCity());

        } else {

            // точка из АПИ или профиля
            final Point favoritePoint = Passenger.getInstance().getFavoriteAddress(item);

            // The star is made visible again here because rows of types 0, 1 and 41 hide it, and a
            // recycled row may still carry that state.
            view.findViewById(R.id.isfavorite).setVisibility(View.VISIBLE);
            view.findViewById(R.id.isfavorite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is started from the application context, so
                    // FLAG_ACTIVITY_NEW_TASK is needed below; the bundle carries the favorite
                    // point found through Passenger, not the list item, together with the
                    // view-mode flags.
                    Intent intent = AddressDetailActivity.createIntent(Passenger.getInstance().getApplicationContext());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMap", false);
                    bundle.putParcelable("clientAddress", favoritePoint);
                    bundle.putBoolean("isFavoriteView", false);
                    bundle.putBoolean("isAddressInputView", true);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Passenger.getInstance().startActivity(intent);
                }
            });
            // A favorite address id above zero shows the filled star, and zero or less shows the
            // empty one.
            if (favoritePoint.getFavorite_address_id() > 0) {
                ((ImageView) view.findViewById(R.id.isfavorite)).setImageResource(R.drawable.rating_important);
            } else {
                ((ImageView) view.findViewById(R.id.isfavorite)).setImageResource(R.drawable.rating_not_important);

            }
            // For types 3 and 42 the second line repeats the street name after the city, e.g. city
            // "C" and street "S" give "C, S".
            if (item.getType_id() == 3 || item.getType_id() == 42) {
                // дом
                ((TextView) view.findViewById(R.id.street)).setText(item.getStreetName());
                ((TextView) view.findViewById(R.id.cityid)).setText(item.getCity().concat(", ").concat(item.getStreetName()));

            } else if (item.getType_id() == 5 || item.getType_id() == 2) {
                //УЛИЦА или НАСЕЛЕННЫЙ  ПУНКТ
                ((TextView) view.findViewById(R.id.street)).setText(item.getName_object());
                ((TextView) view.findViewById(R.id.cityid)).setText(item.getPurpoise());
            }
        }
        return view;
    }


}
