/*
 * Abstract subclass of SimpleObserverSubscriber that adds no members, keeping type parameter T.
 */
package cn.daltefen.ipshanghai.utils;

import cn.bratetia.http.subscriber.SimpleObserverSubscriber;

public abstract class ObserverSubscriber<T> extends SimpleObserverSubscriber<T> {
}
