/*
 * Shows an untitled action sheet anchored to the bottom of the screen, whose buttons let the user
 * start order creation on the host screen. onCreate removes the title. onCreateDialog sets the
 * window's gravity and animation. onCreateView inflates the layout and routes all three buttons to
 * this fragment's onClick. The two order buttons forward to NewOrderActivity.createOrder only when
 * the hosting activity is that class; otherwise they do nothing beyond any dismissal.
 */
package com.lantaria.taxi.ms.all.clientms.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lantaria.taxi.ms.all.clientms.activitys.NewOrderActivity;
import com.lantaria.taxi.ms.all.clientms.baku.R;

public class ActionSheetCreateOrderDialog extends DialogFragment implements View.OnClickListener {
    private Button buttonselfphone;
    private Button buttonannotherphone;
    private Button buttonreject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.create_order_actionsheet_dialog, container);
        buttonselfphone = (Button) v.findViewById(R.id.buttonselfphone);
        buttonannotherphone = (Button) v.findViewById(R.id.buttonannotherphone);
        buttonreject = (Button) v.findViewById(R.id.buttonreject);
        buttonselfphone.setOnClickListener(this);
        buttonannotherphone.setOnClickListener(this);
        buttonreject.setOnClickListener(this);

        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
// explicitly set gravity option
        dialog.getWindow().getAttributes().windowAnimations = R.style.ActionSheetAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v == buttonreject){
            dismiss();
        }
        // The self-phone button dismisses the sheet before calling createOrder(false). The
        // other-phone button calls createOrder(true) without dismissing.
        if (v == buttonselfphone){
            dismiss();
            Activity activity = getActivity();
            if (activity instanceof NewOrderActivity) {
               ((NewOrderActivity) activity).createOrder(false);
            }
        }

        if (v == buttonannotherphone){

           Activity activity = getActivity();
           if (activity instanceof NewOrderActivity) {
              ((NewOrderActivity) activity).createOrder(true);
           }
          }
    }
}
