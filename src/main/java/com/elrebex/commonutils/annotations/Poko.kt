package com.elrebex.commonutils.annotations

/**
 * Marks a plain Kotlin object that holds state only (no behaviour the build acts on).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class Poko
