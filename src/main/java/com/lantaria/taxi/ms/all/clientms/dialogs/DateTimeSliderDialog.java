/*
 * Lets the user pick a day offset, an hour and a minute on three wheels, then writes the resulting
 * timestamp to the current order. onCreateView opens a Realm to read the user's locality for the
 * day labels. It also seeds the hour and minute wheels from the time held in calendar and wires
 * the confirm and cancel buttons. On confirm, onClick combines calendar's date with the wheel
 * positions and asks a hosting NewOrderActivity to rebuild its list. The Realm is closed in
 * onDestroyView.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.activitys.NewOrderActivity;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DateTimeSliderDialog extends DialogFragment implements View.OnClickListener {
    private WheelView hours;
    private WheelView mins;
    private WheelView day;
    /**
     * Snapshot of the time the view was built. The initial wheel positions and the day offsets in
     * onClick are both measured from it.
     */
    private Calendar calendar;
    private ImageButton idaddtime;
    private ImageButton idnoaddtime;
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onDestroyView() {
        realm.close();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.datetimeslider_layot, container);
        realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
        UserModel userModel = realm.where(UserModel.class).findFirst();

        hours = (WheelView) v.findViewById(R.id.hour);

        // The hour wheel covers 0 to 23, so an item's index equals the hour it shows.
        NumericWheelAdapter numericWheelAdapterhour = new NumericWheelAdapter(Passenger.getInstance().getApplicationContext(), 0, 23);
        numericWheelAdapterhour.setItemResource(R.layout.wheel_text_item);
        numericWheelAdapterhour.setItemTextResource(R.id.text);
        hours.setViewAdapter(numericWheelAdapterhour);

        mins = (WheelView) v.findViewById(R.id.mins);
        // The minute wheel shows 0 to 59 zero-padded by %02d (e.g. 5 as 05) and wraps around
        // because it is cyclic.
        NumericWheelAdapter numericWheelAdaptermins = new NumericWheelAdapter(Passenger.getInstance().getApplicationContext(), 0, 59, "%02d");

        numericWheelAdaptermins.setItemResource(R.layout.wheel_text_item);
        numericWheelAdaptermins.setItemTextResource(R.id.text);
        mins.setViewAdapter(numericWheelAdaptermins);
        mins.setCyclic(true);
        calendar = Calendar.getInstance();

        hours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        mins.setCurrentItem(calendar.get(Calendar.MINUTE));

        day = (WheelView) v.findViewById(R.id.day);
        DayArrayAdapter dayArrayAdapter = new DayArrayAdapter(Passenger.getInstance().getApplicationContext(), calendar);
        // Replaces the adapter's default "ru" locale with the stored user's locality. new Locale
        // treats that string as a language code for the weekday and month names.
        dayArrayAdapter.setLocale(userModel.getLocality());
        day.setViewAdapter(dayArrayAdapter);

        idaddtime = (ImageButton) v.findViewById(R.id.idaddtime);
        idaddtime.setOnClickListener(this);
        idnoaddtime = (ImageButton) v.findViewById(R.id.idnoaddtime);
        idnoaddtime.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        if (v == idaddtime) {
            dismiss();

            Calendar when = Calendar.getInstance();
            // Starts from the snapshot date, with the chosen hour and minute and zero seconds.
            when.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), hours.getCurrentItem(), mins.getCurrentItem(), 00);
            // Setting DAY_OF_YEAR last moves the date by the day wheel's offset; e.g. base day 100
            // plus index 3 gives day 103. The default lenient Calendar rolls values past year end
            // into the next year.
            when.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + day.getCurrentItem());
            Passenger.getInstance().getCurrentOrder().setWhen(when.getTimeInMillis());

            if (getActivity() instanceof NewOrderActivity) {
                ((NewOrderActivity) getActivity()).createList();
            }
        }
        if (v == idnoaddtime) {
            dismiss();
        }
    }


    /**
     * Supplies the day wheel. Item 0 is today and items 1 to 20 are the following days, each
     * labelled from a clone of the shared calendar.
     */
    private class DayArrayAdapter extends AbstractWheelTextAdapter {
        // Count of days to be shown
        private final int daysCount = 20;
        private String locale = "ru";
        Calendar calendar;

        protected DayArrayAdapter(Context context, Calendar calendar) {
            super(context, R.layout.time2_day, NO_RESOURCE);
            this.calendar = calendar;

            setItemTextResource(R.id.time2_monthday);
        }

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Cloning leaves the shared calendar unchanged while offsetting by index days; e.g.
            // index 2 is two days after the snapshot.
            Calendar newCalendar = (Calendar) calendar.clone();
            newCalendar.add(Calendar.DAY_OF_YEAR, index);
            View view = super.getItem(index, cachedView, parent);
            TextView weekday = (TextView) view.findViewById(R.id.time2_weekday);
            // Index 0 gets an empty weekday and the localized today string in its own colour.
            // Later indices show a short weekday (EEE) and a month-day (MMM d) in the adapter's
            // locale.
            if (index == 0) {
                weekday.setText("");
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("EEE", new Locale(locale));
                weekday.setText(sdf.format(newCalendar.getTime()));
            }
            TextView monthday = (TextView) view.findViewById(R.id.time2_monthday);
            if (index == 0) {
                monthday.setText(Passenger.getInstance().getText(R.string.todaystring));
                monthday.setTextColor(0xFF0000F0);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d", new Locale(locale));
                monthday.setText(sdf.format(newCalendar.getTime()));
                monthday.setTextColor(0xFF111111);
            }
            return view;
        }


        @Override
        public int getItemsCount() {
            // One extra item covers today, giving 21 entries with offsets 0 to 20.
            return daysCount + 1;
        }


        @Override
        protected CharSequence getItemText(int index) {

            return "";
        }
    }
}
