/*
 * Declares LoginEvent, a class with no fields or methods.
 */
package com.elrebex.house.manager

class LoginEvent {

}
