package com.elrebex.house.provider

import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider as SdkAuthCredentialsProvider

/**
 * STS credentials for the OSS client, built by MApplicationInfo.aliOSSInit() from the oss/getInfo
 * URL. Each time the SDK needs a token it GETs that URL and reads the answer
 * {"StatusCode":200,"AccessKeyId","AccessKeySecret","SecurityToken","Expiration":"yyyy-MM-ddTHH:mm:ssZ"}
 * into an OSSFederationToken. Any other StatusCode is reported through ErrorCode and ErrorMessage.
 * The token is cached until five minutes before it expires.
 */
class OSSAuthCredentialsProvider(authServerUrl: String) : SdkAuthCredentialsProvider(authServerUrl)
