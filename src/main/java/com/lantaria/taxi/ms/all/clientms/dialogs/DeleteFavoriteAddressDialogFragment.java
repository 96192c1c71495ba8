/*
 * Confirms deleting one favorite address. On yes it sends a type 22 PacketV3 naming that favorite
 * and clears the cached favorite collection. Unlike the other dialogs here it extends the platform
 * android.app.DialogFragment, so it must be shown through the platform fragment manager. The
 * favorite id travels in the fragment arguments: newInstance sets it and onCreate reads it back.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.baku.R;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;
import com.lantaria.taxi.ms.all.clientms.io.PacketV3;

import io.realm.Realm;

public class DeleteFavoriteAddressDialogFragment extends DialogFragment implements View.OnClickListener  {
    private Button yes, no;
    private Realm realm;
    private int favoriteid = 0;
    /**
     * Keeping the id in the arguments rather than only in a field lets it survive fragment
     * re-creation. The system restores the arguments but rebuilds the fragment through its no-arg
     * constructor.
     */
    public static DeleteFavoriteAddressDialogFragment newInstance(int favoriteId) {
        DeleteFavoriteAddressDialogFragment dialog = new DeleteFavoriteAddressDialogFragment();
        Bundle args = new Bundle();
        args.putInt("favorite_id", favoriteId);
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        favoriteid = getArguments().getInt("favorite_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());

        View v = inflater.inflate(R.layout.dellfavoriteaddresslayout, container);
        yes = (Button) v.findViewById(R.id.buttonyes);
        no = (Button) v.findViewById(R.id.buttonno);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    @Override
    public  void onClick(View view) {
        if (view == yes) {
            UserModel userModel = realm.where(UserModel.class).findFirst();
            dismiss();
            StringBuilder builder = new StringBuilder();
            builder.append(userModel.getCityIndex()).append("!");
            // The favorite id fills the slot that the delete-all dialog sends as 0; e.g. city 3,
            // id 42, token T and favorite 7 give "3!42!T!7!".
            builder.append(userModel.getId()).append("!").append(userModel.getUser_tokern()).append("!").append(favoriteid).append("!");
            Passenger.getInstance().SendMessage( new PacketV3(22,builder.toString()));
            Passenger.getInstance().getFavoriteAddress().clear();
        }
        if (view == no) {
            dismiss();
        }
    }

}
