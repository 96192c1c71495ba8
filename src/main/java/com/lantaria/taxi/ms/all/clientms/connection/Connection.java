/*
 * Abstracts the transport that delivers a Packet through sendMsg.
 */
package com.lantaria.taxi.ms.all.clientms.connection;

import com.lantaria.taxi.ms.all.clientms.io.Packet;

public interface Connection {
    void sendMsg(Packet packet);
}
