/*
 * Lists four program states: isStarted, isLog, isAutorize and isClose.
 */
package com.lantaria.taxi.ms.all.clientms.connection;

public enum StatesProgram {
   isStarted,
    isLog,
    isAutorize,
    isClose
}
