package stubserver;

import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HexFormat;
import java.util.Map;

/**
 * Aliyun OSS: the bucket and endpoint the app asks for (oss/getBucketName), the STS token its
 * credential provider fetches (oss/getInfo), and the object store the SDK uploads to.
 */
final class OssHandler {
    private OssHandler() {}

    static void register(Router r) {
        r.app("oss/getBucketName", OssHandler::bucketName);
        r.app("oss/getInfo", OssHandler::stsToken);
        r.fallback(OssHandler::object);
    }

    /** Body {"bucketType":"3"}; answers {code, msg, data: {bucketName, endPoint}} as OssBean/OssBin read it. */
    static void bucketName(Req q) {
        Map<String, Object> oss = q.state().map("oss");
        Object bucket = ((Map<?, ?>) oss.get("buckets")).get(q.param("bucketType"));
        if (bucket == null) {
            q.fail("1", "未知的存储类型");
            return;
        }
        q.ok(Json.obj("bucketName", bucket, "endPoint", endpoint(q.server)));
    }

    /**
     * The OSS endpoint to hand the SDK. Its host must not be an IP literal: for an IP host the SDK
     * 2.9.5 builds "http://ip:port//key" and sets a Host header from ClientConfiguration's
     * ipWithHeader, null unless set, which OkHttp refuses. For any other host outside aliyuncs.com
     * it takes the host as a custom domain and sends PUT http://host:port/<key>, keeping no path
     * of the endpoint and no bucket, and presignPublicURL gives that URL without its port (the app's
     * OssService puts the port back).
     */
    static String endpoint(StubServer s) { return "http://localhost:" + s.port(); }

    /** The answer the SDK's OSSAuthCredentialsProvider parses; Expiration is read as UTC. */
    static void stsToken(Req q) {
        Map<String, Object> sts = q.state().map("oss");
        String expiration = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString();
        q.json(200, Json.obj("StatusCode", 200,
                "AccessKeyId", sts.get("accessKeyId"),
                "AccessKeySecret", sts.get("accessKeySecret"),
                "SecurityToken", sts.get("securityToken"),
                "Expiration", expiration));
    }

    /** PUT stores the body under the path; GET and HEAD give it back. Signatures are not checked. */
    static void object(Req q) throws Exception {
        String key = q.path.substring(1);
        switch (q.method) {
            case "PUT" -> {
                String type = q.header("Content-Type");
                q.state().objects.put(key, new State.Blob(type == null ? "application/octet-stream" : type, q.body));
                String md5 = HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(q.body));
                q.exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
                q.exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
                q.send(200, null, new byte[0]);
            }
            case "GET", "HEAD" -> {
                State.Blob b = key.isEmpty() ? null : q.state().objects.get(key);
                if (b == null) q.send(404, "text/plain;charset=utf-8", ("NoSuchKey: " + key).getBytes());
                else q.send(200, b.type(), b.bytes());
            }
            default -> q.send(405, "text/plain;charset=utf-8", "method not allowed".getBytes());
        }
    }
}
