/*
 * Process-wide publish/subscribe channel built on one RxJava subject. post wraps a code and
 * payload in an Event and pushes it through, and observeEvent returns only the payloads whose code
 * matches and whose payload is an instance of the requested class. Subscribers see only events
 * posted after they subscribe.
 */
package app.event;

import io.reactivex.Observable;

import io.reactivex.functions.Predicate;

import io.reactivex.subjects.Subject;

public class EventBus {
    public static volatile EventBus instance;

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public final Subject<Object> bus;

    public EventBus() {
        // toSerialized lets post be called from several threads while subscribers still receive
        // onNext calls one at a time.
        bus = io.reactivex.subjects.PublishSubject.create().toSerialized();
    }

    public void post(int code, Object data) {
        bus.onNext(new Event(code, data));
    }

    public <T> Observable<T> observeEvent(int code, Class<T> type) {
        return bus.ofType(Event.class).filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) {
                return event.getCode() == code && type.isInstance(event.getData());
            }
        }).map(new io.reactivex.functions.Function<Event, Object>() {
            @Override
            public Object apply(Event event) {
                return event.getData();
            }
        }).cast(type);
    }
}
