package zbc.com.cn.utils

/**
 * An if/else as an expression on a Boolean: `cond.yes { a } otherwise { b }` gives a when cond is
 * true and b otherwise. [withData] starts the chain with a value already decided, [OtherWise] with
 * the else branch still to run.
 */
sealed class BooleanExt<out T>

/** The chain whose else branch runs. */
object OtherWise : BooleanExt<Nothing>()

/** The chain that already holds its value; otherwise gives that value without running its block. */
class WithData<out T>(val data: T) : BooleanExt<T>()

fun <T> withData(data: T): BooleanExt<T> = WithData(data)

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> =
    if (this) WithData(block()) else OtherWise

inline infix fun <T> BooleanExt<T>.otherwise(block: () -> T): T =
    when (this) {
        is OtherWise -> block()
        is WithData -> data
    }
