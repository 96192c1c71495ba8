/*
 * Address card that fills one OrdersPoint and then either saves it as a favourite with packet 21
 * or writes it into the current order. The source is, in this priority, a favourite, a passed
 * Point, or the stored found points. onCreate picks the source once through setPoint, which also
 * fixes the name sent with packet 21. onClick reads the entrance and comment fields at click time,
 * so edits made after opening are what get sent or stored.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.PointModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.taxi.Order;
import com.lantaria.taxi.ms.all.clientms.taxi.OrdersPoint;
import com.lantaria.taxi.ms.all.clientms.taxi.Point;

/**
 * Карточка адреса: подъезд и комментарий, точка заказа, добавление в избранное (21).
 * Адрес берётся из найденных (objectid, isMap - первый найденный), из избранного (favoriteid) или из точки (clientAddress).
 */
public class AddressDetailActivity extends TaxiActivity implements View.OnClickListener {
	/**
	 * The single point object this screen edits; onClick puts this same instance into the order's
	 * points.
	 */
	private final OrdersPoint point = new OrdersPoint();
	private String name;
	/**
	 * Id of the favourite being shown, or 0 when the address is not a favourite; it is sent with
	 * packet 21 and picks the star icon.
	 */
	private int favoriteId;
	private EditText edtentrance, edtcomment;
	private ImageView imfavorite;

	public static Intent createIntent(Context context) {
		return new Intent(context, AddressDetailActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addressdetaillayout);
		edtentrance = (EditText) findViewById(R.id.edtentrance);
		edtcomment = (EditText) findViewById(R.id.edtcomment);
		Bundle extras = getIntent().getExtras();
		// Bundle.getInt gives 0 when the extra is missing, which routes to the other sources.
		favoriteId = extras.getInt("favoriteid");
		Point clientAddress = extras.getParcelable("clientAddress");
		if (favoriteId > 0) {
			for (FavoriteModel favorite : realm.allObjects(FavoriteModel.class)) {
				if (favorite.getId() == favoriteId) {
					setPoint(favorite.getStreet(), favorite.getHouse(), favorite.getObject_id(), favorite.getType(),
							favorite.getLatitude(), favorite.getLongitude(), favorite.getName());
					edtentrance.setText(favorite.getEntrance() > 0 ? String.valueOf(favorite.getEntrance()) : "");
					edtcomment.setText(favorite.getComment());
				}
			}
		} else if (clientAddress != null) {
			setPoint(clientAddress.getStreet(), clientAddress.getHouse(), clientAddress.getId(), clientAddress.getType_id(),
					clientAddress.getLatitude(), clientAddress.getLongitude(), clientAddress.getName_object());
		} else {
			for (PointModel found : realm.allObjects(PointModel.class)) {
				// With isMap the first stored point wins; otherwise the point must have the id
				// from objectid, and a missing objectid reads as 0.
				if (extras.getBoolean("isMap") || found.getId() == extras.getInt("objectid")) {
					setPoint(found.getStreet(), found.getHouse(), found.getId(), found.getType(),
							found.getLatitude(), found.getLongitude(), found.getName());
					break;
				}
			}
		}
		((TextView) findViewById(R.id.tvaddress)).setText(point.getStreetName());
		imfavorite = (ImageView) findViewById(R.id.imfavorite);
		imfavorite.setImageResource(favoriteId > 0 ? R.drawable.rating_important : R.drawable.rating_not_important);
		imfavorite.setOnClickListener(this);
		findViewById(R.id.buttonsave).setOnClickListener(this);
	}

	// для объектов (типы 2 и 5) название - комментарий точки, как в SearchResultFragment
	private void setPoint(String street, String house, int objectId, int type, double latitude, double longitude, String name) {
		point.setStreet(street);
		point.setHouse(house);
		point.setObject_id(objectId);
		point.setType(type);
		point.setLatitude(latitude);
		point.setLongitude(longitude);
		point.setComment(type == 2 || type == 5 ? name : null);
		// An empty or null name falls back to the street name, so a nameless address is saved
		// under its street name.
		this.name = name == null || name.length() == 0 ? point.getStreetName() : name;
	}

	@Override
	protected void goBack() {
		finish();
	}

	@Override
	public void onClick(View v) {
		String entrance = edtentrance.getText().toString();
		String comment = edtcomment.getText().toString();
		if (v == imfavorite) {
			// Packet 21 fields are city, user, token, name, object id, favourite id (0 for a new
			// one) and entrance, with the comment appended only when typed.
			Passenger.getInstance().SendMessage(new PacketV3(21, user.getCityIndex() + "!" + user.getId() + "!"
					+ user.getUser_tokern() + "!" + name + "!" + point.getObject_id() + "!" + favoriteId + "!" + entrance
					+ (comment.length() > 0 ? "!" + comment : "")));
			// The star turns on right after sending, and the order is left untouched.
			imfavorite.setImageResource(R.drawable.rating_important);
			return;
		}
		// точка, которую редактируют (или новая в конце маршрута)
		Order order = Passenger.getInstance().getCurrentOrder();
		// Example: with points 1 and 2 and current edit point 2, point 2 is replaced. An edit
		// point of 5 that is not present adds 3 (last key 2 plus 1), and no points at all gives 1.
		int key = order.getPointsOfOrder().containsKey(order.getCurrentEditPoint()) ? order.getCurrentEditPoint()
				: order.getPointsOfOrder().isEmpty() ? 1 : order.getPointsOfOrder().lastKey() + 1;
		point.setEntrance(entrance);
		// An empty comment keeps the object name set by setPoint.
		if (comment.length() > 0) {
			point.setComment(comment);
		}
		point.setNumber(key);
		order.getPointsOfOrder().put(key, point);
		startActivity(NewOrderActivity.createIntent(Passenger.getInstance().getApplicationContext()));
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
