/*
 * Confirms removing one route point from the current order and renumbers the points that remain.
 * newInstance puts the point key into the arguments, and onCreate copies it into index.
 * onCreateView appends that point's street name to the warning text. onClick deletes the point
 * only when the host is NewOrderActivity, then rebuilds that activity's list.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.activitys.NewOrderActivity;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.taxi.OrdersPoint;

import java.util.SortedMap;
import java.util.TreeMap;

public class DeletePointDialog extends DialogFragment implements View.OnClickListener {
    private Button yes;
    private Button no;
    /**
     * Key of the point to delete in the order's point map, loaded from the arguments in onCreate.
     */
    private static int index = 0;
    private TextView warning;

    public static DeletePointDialog newInstance(int index) {
        DeletePointDialog dialog = new DeletePointDialog();
        Bundle args = new Bundle();
        args.putInt("index", index);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        index = getArguments().getInt("index");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.deletepointfrommarshrootdialoglayout, container);
        yes = (Button) v.findViewById(R.id.buttonyes);
        no  = (Button) v.findViewById(R.id.buttonno);
        warning  = (TextView) v.findViewById(R.id.warning);
        StringBuilder builder = new StringBuilder();
        // The street name goes on a new line under the layout's own warning text.
        builder.append(warning.getText().toString()).append("\n");
        builder.append(Passenger.getInstance().getCurrentOrder().getPointsOfOrder().get(index).getStreetName());
        warning.setText(builder.toString());

        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        if (view == yes) {
            Activity activity = getActivity();
            if (activity instanceof NewOrderActivity) {
                // The remaining points are copied into a new TreeMap with keys 1 to n, in the
                // order values() yields them. E.g. removing key 2 from keys 1, 2 and 3 turns the
                // old point 3 into key 2.
                SortedMap<Integer, OrdersPoint> renumbered = new TreeMap<>();
                Passenger.getInstance().getCurrentOrder().getPointsOfOrder().remove(index);

                // renumber the remaining points starting from 1
                int number = 1;
                for (OrdersPoint point: Passenger.getInstance().getCurrentOrder().getPointsOfOrder().values()){
                    renumbered.put(number, point);
                    number++;
                }
                Passenger.getInstance().getCurrentOrder().setPointsOfOrder(null);
                Passenger.getInstance().getCurrentOrder().setPointsOfOrder(renumbered);
                ((NewOrderActivity) activity).createList();
            }
            // The dialog dismisses even when the host is not NewOrderActivity, in which case no
            // point is removed.
            dismiss();
        }
        if (view == no) {
            dismiss();
        }
    }
}
