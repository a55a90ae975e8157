/*
 * Declares MSSLSocketFactory as a class with no members or behavior.
 */
package com.elrebex.house.network.net

class MSSLSocketFactory {
}
