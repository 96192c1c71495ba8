/*
 * Enumerates four connection states; no data or behaviour is attached to them.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

public enum ConnectionStatus {
    DISCONECT,
    NoNAutorizeted,
    WAITCODE,
    AUTORIZATED;
}
