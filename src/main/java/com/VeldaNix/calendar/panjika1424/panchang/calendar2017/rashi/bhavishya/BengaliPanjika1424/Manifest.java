package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

/**
 * Holds a single permission name as a constant in a nested permission class, so code can refer to
 * it by field.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.example.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424.permission.C2D_MESSAGE";
    }
}
