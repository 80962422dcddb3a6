package yb;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 * Implementations return another a_2 from c, so calls can be chained.
 */
public interface a_2
{
    SubscriberMethod[] a();
    
    Class<?> b();
    
    a_2 c();
}
