/*
 * Shows a title-less dialog whose text view displays the name of a Point handed in through
 * setPoint. onCreateView binds the text view, and onStart then writes the point's name into it on
 * the UI thread through Passenger. Because of that order, setPoint has to be called before the
 * dialog starts for the chosen point's name to appear.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.taxi.Point;

public class FastOrderCreatorDialog extends DialogFragment implements
		View.OnClickListener {
	
	/**
	 * Defaults to an empty Point, so onStart has a point to read even when setPoint was never
	 * called.
	 */
	private Point point = new Point();
	private TextView currentAddressOrder;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public void onStart() {
		// currentAddressOrder is already bound here, because the fragment lifecycle runs
		// onCreateView before onStart.
		Passenger.getInstance().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				currentAddressOrder.setText(point.getName_object());
				
			}
		});
	
		super.onStart();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fastordercreatordialog,
				container);
		currentAddressOrder = (TextView) rootView.findViewById(R.id.currentAddressOrder);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		
		
	}
	
	public void setPoint(Point p) {
		point = p;
	}

}
