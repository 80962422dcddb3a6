package app.event;

import f9.e_2;

import k9.g_2;

import ka.c_2;

public class EventBus {
    /**
     * volatile makes double-checked creation publish a fully built instance.
     */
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

    public final c_2<Object> bus;

    public EventBus() {
        bus = ka.a_2.x().v();
    }

    public void post(int code, Object data) {
        bus.e(new Event(code, data));
    }

    public <T> e_2<T> observeEvent(int code, Class<T> type) {
        return bus.m(Event.class).h(new g_2<Event>() {
            @Override
            public boolean a(Event event) {
                // An event passes only when its code matches and its data is of the requested
                // type, so null data never passes.
                return event.getCode() == code && type.isInstance(event.getData());
            }
        }).j(new k9.e_2<Event, Object>() {
            @Override
            public Object apply(Event event) {
                return event.getData();
            }
        }).f(type);
    }
}
