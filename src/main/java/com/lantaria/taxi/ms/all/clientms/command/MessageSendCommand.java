/*
 * Implements the Command interface by accepting a Packet in execute.
 */
package com.lantaria.taxi.ms.all.clientms.command;

import com.lantaria.taxi.ms.all.clientms.io.Packet;

public class MessageSendCommand implements Command {
    @Override
    public void execute(Packet p) {
    }
}
