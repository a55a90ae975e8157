/*
 * Holds a response whose code, message and payload are all non-null strings.
 */
package com.elrebex.house.bean

class StringBean(var code: String, var msg: String, var data: String)
