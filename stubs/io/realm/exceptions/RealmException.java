// Stand-in for Realm 0.80 (io.realm.exceptions.RealmException): the unchecked error of the in-memory Realm stand-in.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
