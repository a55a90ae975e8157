package com.elrebex.house;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.regex.Pattern;

/**
 * On a device, only a literal address is numeric; Robolectric's check also takes "localhost", which would make the OSS
 * SDK treat the stand-in server's host as an IP.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {
    private static final Pattern LITERAL = Pattern.compile("[0-9.]+|.*:.*");

    @Implementation
    public static boolean isNumericAddress(String address) {
        return LITERAL.matcher(address).matches();
    }
}
