package com.elrebex.easechat.runtimepermissions;

/**
 * Package-private, so only classes in runtimepermissions use these three outcomes.
 */
enum Permissions {

    //权限允许
    GRANTED,
    //权限禁止
    DENIED,
    //没有需要校验的权限
    NOT_FOUND
}
