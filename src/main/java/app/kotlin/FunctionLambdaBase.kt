package app.kotlin

/**
 * Kotlin's base of function objects (the compiler's Lambda, which keeps the function's arity)
 * under the name the code's function classes extend.
 */
abstract class FunctionLambdaBase(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)
