/*
 * Defines a single action that is run against a Packet passed to execute.
 */
package com.lantaria.taxi.ms.all.clientms.command;

import com.lantaria.taxi.ms.all.clientms.io.Packet;

public interface Command {
   void execute(Packet p);

}
