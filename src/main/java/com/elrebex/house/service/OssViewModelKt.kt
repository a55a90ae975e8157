@file:JvmName("OssViewModelKt")

package com.elrebex.house.service

//bucketType常量值
const val bucketType = "3"
