package com.example.module.room;

import g1.c_2;

import h1.a_2;

public abstract class UserDataBase extends c_2 {
    /**
     * Steps schema version 1 to 2; combined with MIGRATION_2_3 it covers 1 to 3.
     */
    public static final a_2 MIGRATION_1_2 = new a_2(1, 2) {
    };
    public static final a_2 MIGRATION_2_3 = new a_2(2, 3) {
    };
}
