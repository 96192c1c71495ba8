/*
 * Sends a packet over the injected Connection and reports progress to every OnRequestControll
 * listener registered with the Passenger singleton. Listeners first hear OnRequstStart, then a
 * find-location start for type 6 packets, and OnRequestError if sending throws. The exception is
 * logged and not rethrown.
 */
package com.lantaria.taxi.ms.all.clientms.command;

import android.util.Log;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.connection.Connection;
import com.lantaria.taxi.ms.all.clientms.io.Packet;
import com.lantaria.taxi.ms.all.clientms.listeners.OnRequestControll;

public class SendMessageCommand implements Command {
    private final String TAG = SendMessageCommand.class.getName();
    private Connection connection;

    public SendMessageCommand(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void execute(Packet packet) {
        for (OnRequestControll listener: Passenger.getInstance().getListeners(OnRequestControll.class)) {
            listener.OnRequstStart();
        }

        // Only packets whose type equals 6 raise the extra find-my-location notification, and it
        // comes after the general start notice.
        if (packet.getType() == 6){
            for (OnRequestControll listener: Passenger.getInstance().getListeners(OnRequestControll.class)) {
                listener.OnRequestFindMyLocationStart();
            }
        }
        try {
            connection.sendMsg(packet);
        } catch (Exception e) {
            Log.e(TAG, TAG + "SendMessage Exception", e);
            for (OnRequestControll listener: Passenger.getInstance().getListeners(OnRequestControll.class)) {
                listener.OnRequestError();
            }
        }
    }
}
