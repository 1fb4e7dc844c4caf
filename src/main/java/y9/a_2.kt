@file:JvmName("a_2")

package y9

import aa.d_2
import app.reflect.model.c_2

/**
 * Returns the Java class for this class, with primitive types
 * mapped to their boxed wrapper classes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> c_2<T>.a(): Class<T> {
    // The receiver must be a d_2, otherwise this cast throws ClassCastException.
    var mClass = (this as d_2).a()
    if (!mClass.isPrimitive) return mClass as Class<T>
    // For example, int maps to java.lang.Integer, so boxed values pass isInstance checks.
    mClass = when (mClass.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> mClass
    }
    return mClass as Class<T>
}
