/*
 * Plain holder pairing an integer event code with an arbitrary payload, posted through EventBus.
 */
package app.event;

public class Event {
    public int code;
    public Object data;

    public Event() {
    }

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
