package yb;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 * Implementations return another a_2 from getSuperSubscriberInfo, so calls can be chained.
 */
public interface a_2
{
    SubscriberMethod[] getSubscriberMethods();
    
    Class<?> getSubscriberClass();
    
    a_2 getSuperSubscriberInfo();
}
