package com.google.android.exoplayer2.source.dash;

import java.util.List;

import k6.h_2;

import m6.f0_2;
import m6.l0_2;

import n4.v0_2;

import t5.j_2;

public interface a_2 extends j_2 {

    /**
     * Builds an a_2 from twelve positional arguments; every implementation depends on this order.
     */
    interface a_3 {
        a_2 a(f0_2 p0, v5.c_2 p1, u5.b_2 p2, int p3, int[] p4, h_2 p5, int p6, long p7, boolean p8, List<v0_2> p9, d_2.c_2 p10, l0_2 p11);
    }

    void b(h_2 p0);

    void j(v5.c_2 p0, int p1);
}
