/*
 * Confirms a city change by resetting the session. On yes it marks the connection DISCONECT, opens
 * the splash screen, deletes every stored UserModel and closes the main menu if that activity is
 * the host. A Realm instance is opened in onCreateView and closed in onDestroyView, so the click
 * handler relies on the view being alive.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.activitys.MainMenuActivity;
import com.lantaria.taxi.ms.all.clientms.activitys.SplashScreen;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.taxi.ConnectionStatus;

import io.realm.Realm;

public class ChangeCityDialog extends DialogFragment implements View.OnClickListener {
    private Button yes, no;
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm opened in onCreateView; the two calls must stay paired for each view
        // creation.
        realm.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
        View v = inflater.inflate(R.layout.changecitylayout, container);
        yes = (Button) v.findViewById(R.id.buttonyes);
        no = (Button) v.findViewById(R.id.buttonno);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View view) {
        if (view == yes) {
            dismiss();
            Passenger.getInstance().setConnectionStatus(ConnectionStatus.DISCONECT);
            startActivity(SplashScreen.createIntent(Passenger.getInstance().getApplicationContext()));
            // Realm allows writes only inside a transaction, so clearing all UserModel rows is
            // wrapped in begin and commit.
            realm.beginTransaction();
            realm.clear(UserModel.class);
            realm.commitTransaction();

            if (getActivity() instanceof MainMenuActivity){
               ( (MainMenuActivity)getActivity()).close();
            }
        }
        if (view == no) {
            dismiss();
        }
    }
}
