package com.elrebex.house.common;

import com.elrebex.house.network.APIACCOUNT;

/**
 * Settings of the outside services the app uses.
 */
public class ConstantValue {

    /**
     * Aliyun OSS. OssViewModel replaces both values with the ones the server hands out
     * (oss/getBucketName) when it answers; the bucket has no value before that.
     */
    public static class AliOSSconfig {
        public static String bucketName;
        public static String endpoint = APIACCOUNT.host("https://www.service-host.example/oss");
    }

    /**
     * Bugly crash reporting: the app id this build reports under. None is configured.
     */
    public static class BuylyConfig {
        public static final String buglyKey = "";
    }
}
