package yb;

import xb.o_2;

/**
 * Implementations return another a_2 from c, so calls can be chained.
 */
public interface a_2
{
    o_2[] a();
    
    Class<?> b();
    
    a_2 c();
}
