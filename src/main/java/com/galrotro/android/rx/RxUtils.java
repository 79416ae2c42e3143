/*
 * Small RxJava 1 helpers: null-tolerant checks on a Subscription, and a cursor query wrapped as an
 * Observable.
 */
package com.galrotro.android.rx;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func0;
import rx.functions.Func1;

public final class RxUtils {
    private RxUtils() { }

    /**
     * Does nothing for a null subscription or one that is already unsubscribed.
     */
    public static void safeUnsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static boolean isSubscribed(Subscription subscription) {
        return subscription != null && !subscription.isUnsubscribed();
    }

    /**
     * Runs the query on subscription and maps each row; the cursor is closed afterwards. A null
     * cursor gives an empty list.
     */
    public static <T> Observable<List<T>> abstractCursorQuery(Func0<Cursor> query, Func1<Cursor, T> mapRow) {
        // fromCallable defers the query until subscription, so each subscriber runs the query
        // again.
        return Observable.fromCallable(() -> {
            List<T> rows = new ArrayList<>();
            Cursor cursor = query.call();
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // mapRow sees the cursor on the current row; moving the cursor itself
                        // would skip rows.
                        rows.add(mapRow.call(cursor));
                    }
                } finally {
                    // The cursor is closed even when mapRow throws, and the exception then reaches
                    // onError.
                    cursor.close();
                }
            }
            return rows;
        });
    }
}
