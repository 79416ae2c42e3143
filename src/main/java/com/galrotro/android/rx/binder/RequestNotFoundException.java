package com.galrotro.android.rx.binder;

/**
 * No request is bound under the given id.
 */
public class RequestNotFoundException extends RuntimeException {
    public RequestNotFoundException(int id) {
        super("No request with id " + id);
    }
}
