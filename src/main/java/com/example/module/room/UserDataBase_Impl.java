package com.example.module.room;

import g1.b_2;

import java.util.HashMap;
import java.util.Set;

public final class UserDataBase_Impl extends UserDataBase {
    @Override // g1.c_2
    public b_2 c() {
        // Both maps are empty; "User" is the only table name passed to b_2.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new b_2(this, hashMap, hashMap2, "User");
    }
}
