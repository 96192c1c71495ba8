/*
 * Lets the user type an address and shows matching suggestions in a retained list fragment. Once
 * the text is at least three characters long, each change starts a background task. That task
 * reads the user's city name from Realm, prefixes it to the input and calls
 * Passenger.autocomplete, and the result replaces the list contents on the main thread. Tapping a
 * suggestion writes its short address back into the edit field. The activity and fragment share
 * the static edit field and address list, so the fragment relies on onCreate having set both.
 */
package com.lantaria.taxi.ms.all.clientms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.adapters.PointArrayAdapter;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CityModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.taxi.GoogleAddress;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * Добавление адреса вручную
 */
@SuppressWarnings("deprecation")
public class ManualAdressInputAcivity extends ActionBarActivity implements TextWatcher {
    private final String TAG = ManualAdressInputAcivity.class.getName();


    /**
     * Static list shared with the fragment: onCreate resets it to empty, the fragment's adapter is
     * built over it, and each completed search replaces it.
     */
    private static List<GoogleAddress> addresslist = null;
    private NearAddressFragment listFragment;

    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String TYPE_DETAILS = "/details";
    private static final String TYPE_SEARCH = "/textsearch";
    private static final String OUT_JSON = "/json";
    private static EditText edtNearAddress;

    public static Intent createIntent(Context context) {
        return new Intent(context, ManualAdressInputAcivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_address_input_layout);
        addresslist = new ArrayList<GoogleAddress>();
        listFragment = new NearAddressFragment();
        FragmentManager fm = getSupportFragmentManager();
        // Because the fragment retains its instance, after a recreate findFragmentById returns the
        // existing one and a new fragment is added only when none is found, so the container never
        // gets two lists.
        listFragment = (NearAddressFragment) fm.findFragmentById(R.id.listcontainer);

        if (listFragment == null) {
            listFragment = NearAddressFragment.newInstance(R.string.action_websearch);
            fm.beginTransaction().add(R.id.listcontainer, listFragment).commit();
        }

        edtNearAddress = (EditText) findViewById(R.id.edtNearAddress);
        edtNearAddress.addTextChangedListener(this);

    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Searching starts at three characters: "Le" does nothing, "Len" starts a task, and every
        // further change starts another one, so results are applied in whatever order the tasks
        // finish.
        if (s.toString().length() >= 3) {
            listFragment.updateNearAddress(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * фрагмент списка адресов по найденому адресу
     */
    public static class NearAddressFragment extends ListFragment {
        String mCurFilter;
        public int title = 0;
        private PointArrayAdapter mainAdapter = null;

        public NearAddressFragment() {
            // Retaining the instance keeps this fragment and its adapter across activity
            // recreation instead of rebuilding them.
            setRetainInstance(true);
        }

        public static NearAddressFragment newInstance(int title) {
            NearAddressFragment f = new NearAddressFragment();
            Bundle args = new Bundle();
            args.putInt("title", title);
            f.setArguments(args);
            return f;
        }

        public int getTitle() {
            return title;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Give some text to display if there is no data.
            setEmptyText("не найдено");

            setHasOptionsMenu(true);

            // Create an adapter we will use to display the loaded data.
            mainAdapter = new PointArrayAdapter(Passenger.getInstance()
                    .getApplicationContext(), addresslist);
            setListAdapter(mainAdapter);
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            super.onListItemClick(l, v, position, id);
            GoogleAddress address = mainAdapter.getItem(position);
            // setText fires onTextChanged again, so choosing a suggestion of three or more
            // characters starts a new search for that text; the cursor is then moved past the
            // appended space.
            edtNearAddress.setText(address.ShortAddresses + " ");
            edtNearAddress.setSelection(edtNearAddress.getText().toString().length());
        }

        public void updateNearAddress(String address) {
            new GetTextAddress().execute(address);

        }


        private class GetTextAddress extends AsyncTask<String, Void, List<GoogleAddress>> {

            protected void onPostExecute(List<GoogleAddress> result) {

                // A null result keeps the previous suggestions; either way the list is shown
                // again, ending the hidden state set in onPreExecute.
                if (result != null) {
                    addresslist = result;
                    mainAdapter.clearAll();
                    mainAdapter.putAll(addresslist);
                    mainAdapter.notifyDataSetChanged();
                }
                setListShown(true);
            }

            @Override
            protected List<GoogleAddress> doInBackground(String... params) {
                // город пользователя
                Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
                String city = "";
                int cityIndex = realm.where(UserModel.class).findFirst().getCityIndex();
                // Keeps the name of the last CityModel whose id equals the user's city index; with
                // no match the query begins with ", ". City "Kazan" and input "Len" give "Kazan,
                // Len".
                for (CityModel model : realm.allObjects(CityModel.class)) {
                    if (model.getId() == cityIndex) {
                        city = model.getName();
                    }
                }
                realm.close();
                return Passenger.getInstance().autocomplete(city + ", " + params[0]);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Hides the list, showing the fragment's progress state, until onPostExecute shows
                // it again.
                setListShown(false);
            }

        }


    }

}
