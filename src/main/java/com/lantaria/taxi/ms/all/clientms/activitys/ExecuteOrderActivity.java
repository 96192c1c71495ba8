/*
 * Finished-order screen. onCreate shows the stored route, date and state of the order named by the
 * order_id extra. Each onResume asks for its review with packet 26, and the answer fills the
 * rating and text through OnReviewDataChange. The send button posts a new review as packet 25, and
 * the delete button sends packet 24 and closes. Every packet starts with the shared order
 * parameters from MarshrootDetailActivity.orderParams.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.adapters.HistoryOrdersMarshrootAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;
import com.lantaria.taxi.ms.all.clientms.listeners.OnReviewDataChange;
import com.lantaria.taxi.ms.all.clientms.taxi.Review;

import java.util.SortedMap;

/**
 * Выполненный заказ: маршрут, состояние, отзыв (26 - получить, 25 - отправить) и удаление заказа (24).
 */
public class ExecuteOrderActivity extends TaxiActivity implements OnReviewDataChange, View.OnClickListener {
	private int orderId;
	private RatingBar rating;
	private EditText review;
	private View send;

	public static Intent createIntent(Context context) {
		return new Intent(context, ExecuteOrderActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.executeorderlayout);
		// A missing extra gives 0, and then only a stored order with id 0 would be shown.
		orderId = getIntent().getIntExtra("order_id", 0);
		rating = (RatingBar) findViewById(R.id.ratingbar);
		review = (EditText) findViewById(R.id.reviewtext);
		send = findViewById(R.id.sendreviewbutton);
		send.setOnClickListener(this);
		findViewById(R.id.deleteorderbutton).setOnClickListener(this);
		for (FinishedOrderModel order : realm.where(FinishedOrderModel.class).findAll()) {
			if (order.getId() == orderId) {
				SortedMap<Integer, String> points = MarshrootDetailActivity.routePoints(order.getRoutes());
				// Integer.MAX_VALUE keeps the date after every route point in the sorted list.
				points.put(Integer.MAX_VALUE, order.getDateTime());
				HistoryOrdersMarshrootAdapter adapter = new HistoryOrdersMarshrootAdapter(this);
				adapter.setData(points);
				((ListView) findViewById(R.id.marshrootlist)).setAdapter(adapter);
				((TextView) findViewById(R.id.orderstate)).setText(order.getStateText());
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Passenger.getInstance().addListener(OnReviewDataChange.class, this);
		Passenger.getInstance().SendMessage(new PacketV3(26, MarshrootDetailActivity.orderParams(user, orderId)));
	}

	@Override
	protected void onPause() {
		Passenger.getInstance().removeListener(OnReviewDataChange.class, this);
		super.onPause();
	}

	@Override
	public void OnReviewDataChange(final Review data) {
		Passenger.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The update is posted through runOnUiThread so the views are changed on the UI
				// thread.
				rating.setRating(data.getRatings());
				review.setText(data.getText());
			}
		});
	}

	@Override
	public void onClick(View view) {
		String params = MarshrootDetailActivity.orderParams(user, orderId);
		// Only the send and delete buttons have this listener, so any view other than send is the
		// delete button.
		if (view != send) {
			Passenger.getInstance().SendMessage(new PacketV3(24, params));
			finish();
		} else if (review.getText().toString().trim().length() == 0) {
			review.setError("!");
		} else {
			// params already ends with "!", so a rating of 3.5 becomes "...!orderId!3!text"; the
			// int cast drops the fraction.
			Passenger.getInstance().SendMessage(new PacketV3(25, params + (int) rating.getRating() + "!" + review.getText()));
		}
	}

	@Override
	protected void goBack() {
		finish();
	}
}
