/*
 * A single bus for the whole process. post pushes an event to every current subscriber of a
 * matching type. Subscribers file their Subscription under an owner key, and one
 * unSubscribe(owner) call cancels them all.
 */
package com.misarex.manhua.helper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Event bus on RxJava 1. Subscriptions are kept per owner (an activity or fragment) so the owner
 * can drop them all in onDestroy.
 */
public class RxBus {

    /**
     * volatile is needed so the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile RxBus instance;
    /**
     * SerializedSubject lets post be called from several threads. PublishSubject delivers only
     * events posted after a subscriber joins, with no replay.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Object, CompositeSubscription> mSubscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * Events of the given type posted from now on.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters and casts, so an event posted as a subclass also reaches subscribers of
        // its parent type.
        return mBus.ofType(eventType);
    }

    public synchronized void addSubscription(Object owner, Subscription subscription) {
        // Owners are compared as HashMap keys, and the map holds each owner strongly until
        // unSubscribe is called for it.
        CompositeSubscription subscriptions = mSubscriptions.get(owner);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
            mSubscriptions.put(owner, subscriptions);
        }
        subscriptions.add(subscription);
    }

    public synchronized void unSubscribe(Object owner) {
        // The composite is removed before it is unsubscribed, so a later addSubscription for the
        // same owner starts a fresh one. A CompositeSubscription that is already unsubscribed
        // would cancel anything added to it at once.
        CompositeSubscription subscriptions = mSubscriptions.remove(owner);
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
