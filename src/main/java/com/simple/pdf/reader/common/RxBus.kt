/*
 * One PublishSubject is shared across the process, and listeners receive only later events of the
 * class they ask for.
 */
package com.simple.pdf.reader.common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

object RxBus {

    private
    val publisher: PublishSubject<Any> = PublishSubject.create()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun removeEvent() {
        publisher.onNext("")
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

    /**
     * Filtering by type happens before debouncing, so only events of this type reset the 300 ms
     * wait. Repeats equal to the last emitted value are dropped.
     */
    fun <T> listenDeBounce(eventType: Class<T>): Observable<T> = publisher.ofType(eventType).debounce(300, TimeUnit.MILLISECONDS).distinctUntilChanged()
}
