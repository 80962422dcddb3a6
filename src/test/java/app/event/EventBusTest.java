/*
 * Checks that an observer of code 1 and type String gets only String values posted with code 1.
 * Other codes, other types and null are skipped, and nothing arrives after dispose, so the list
 * ends as "one", "two".
 */
package app.event;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {
    @Test
    public void observerGetsOnlyItsCodeAndType() {
        List<String> got = new ArrayList<>();
        io.reactivex.disposables.Disposable d =
                EventBus.getInstance().observeEvent(1, String.class).subscribe(got::add);
        EventBus.getInstance().post(1, "one");
        EventBus.getInstance().post(2, "other code");
        EventBus.getInstance().post(1, 5);
        EventBus.getInstance().post(1, null);
        EventBus.getInstance().post(1, "two");
        d.dispose();
        EventBus.getInstance().post(1, "after dispose");
        assertEquals(List.of("one", "two"), got);
    }
}
