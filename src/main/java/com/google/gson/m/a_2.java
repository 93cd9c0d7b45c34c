/*
 * Captures a generic type for use at runtime, either from the type argument an anonymous subclass
 * gives to a_2 or from an explicit Type, and canonicalizes it through $Gson$Types. The raw class
 * and the hash of the canonical type are computed once in the constructor, so equality, hashCode
 * and toString all work from the stored type.
 */
package com.google.gson.m;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    final int c;
    final Type b;
    final Class<? super T> a;

    /**
     * Works only through a subclass that fills in T, such as new a_2<List<String>>() {}, because d
     * reads that argument from the subclass.
     */
    protected a_2() {
        this.b = d(this.getClass());
        this.a = (Class<? super T>) $Gson$Types.getRawType(this.b);
        this.c = this.b.hashCode();
    }

    a_2(Type type) {
        // checkNotNull rejects a null type before it is canonicalized.
        this.b = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.a = (Class<? super T>) $Gson$Types.getRawType(this.b);
        this.c = this.b.hashCode();
    }

    public static <T> a_2<T> a(Class<T> clazz) {
        return new a_2<T>(clazz);
    }

    public static a_2<?> b(Type type) {
        return new a_2<Object>(type);
    }

    // Reads the type argument given to the subclass's generic superclass
    static Type d(Class<?> clazz) {
        Type superclass = clazz.getGenericSuperclass();
        // A subclass declared without type arguments has a plain Class as its superclass, so there
        // is no argument to read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Only the first type argument is taken, matching the single parameter T.
        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    public final Class<? super T> c() {
        return this.a;
    }

    public final Type e() {
        return this.b;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof a_2 && $Gson$Types.equals(this.b, ((a_2) object).b);
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.b);
    }
}
