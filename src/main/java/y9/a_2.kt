@file:JvmName("a_2")

package y9

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns the Java class for this class, with primitive types
 * mapped to their boxed wrapper classes.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.javaObjectType(): Class<T> {
    // The receiver must be a ClassBasedDeclarationContainer, otherwise this cast throws ClassCastException.
    var mClass = (this as ClassBasedDeclarationContainer).jClass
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
