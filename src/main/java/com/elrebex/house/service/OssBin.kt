/*
 * Holds bucket name, endpoint and token strings, each nullable, defaulting to null.
 */
package com.elrebex.house.service

class OssBin(
    var bucketName: String? = null,
    var endPoint: String? = null,
    var ststoken: String? = null
)
