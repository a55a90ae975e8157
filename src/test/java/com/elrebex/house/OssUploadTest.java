/*
 * Checks the OSS upload path against the local server. OssViewModel asks the server for its
 * storage settings and writes them into ConstantValue.AliOSSconfig. The application's OSS client
 * then puts a small file under a key, and the server's object store must hold the same bytes.
 */
package com.elrebex.house;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.service.OssViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The app asks the server for its bucket and endpoint, and a file put through the OSS client lands there. */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Test
    public void fileUploadedThroughTheOssClientIsStoredByTheServer() throws Exception {
        new OssViewModel().req();
        String endpoint = "http://localhost:" + server.port();
        // The settings arrive asynchronously, so this waits until the endpoint points at the local
        // server's port.
        AppRun.until(() -> endpoint.equals(ConstantValue.AliOSSconfig.endpoint));
        assertEquals("elrebex-house-app", ConstantValue.AliOSSconfig.bucketName);

        byte[] photo = "avatar".getBytes(StandardCharsets.UTF_8);
        // The upload uses the bucket name that came back from the server, so it only lands on the
        // server after the wait above.
        MApplicationInfo.INSTANCE.getOss().putObject(
                new PutObjectRequest(ConstantValue.AliOSSconfig.bucketName, "head/1.jpg", photo));

        // Stored objects are keyed by the object key used in the request.
        assertNotNull(server.state().objects.get("head/1.jpg"));
        assertArrayEquals(photo, server.state().objects.get("head/1.jpg").bytes());
    }
}
