/*
 * Takes a list of local paths, sums their sizes, and runs the batch on its own thread, which feeds
 * an executor of one or three workers. Each worker puts one file under a fresh object key and
 * keeps its bytes sent in its own counter; progress reports the sum of all the counters. URLs go
 * into the array slot that matches each file's position, so the order survives parallel
 * completion. The background thread waits on the futures in list order and ends the batch with
 * onError at the first failure, or otherwise with onSuccess.
 */
package com.elrebex.house.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Uploads local pictures to the app's OSS bucket and gives back their public URLs, in the order of
 * the files. All callbacks run on the main thread.
 */
public class OssService {

    /**
     * Pool size used when inTurn is false.
     */
    private static final int PARALLEL_UPLOADS = 3;

    private final OSS oss;
    private final String bucketName;
    /**
     * Shared by every upload of this service to post results and progress to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ImageUpLoadCallback {
        /** Called at once, before anything is sent. */
        void onStart();

        /** Called when the upload has ended, before onSuccess or onError. */
        void onFinish();

        /** The public URL of every file, in the order the files were given. */
        void onSuccess(ArrayList<String> fileUrlList);

        /** The first failure; the other files are not reported. */
        void onError(ClientException clientException, ServiceException serviceException);

        /** Bytes sent so far of all files together. */
        void onProgress(long currentSize, long totalSize);
    }

    public OssService(OSS oss, String bucketName) {
        this.oss = oss;
        this.bucketName = bucketName;
    }

    /**
     * Uploads the files at these paths under new unique names. With inTurn true they are sent one
     * after another, otherwise up to three at a time.
     */
    public void asyncImagesUpLoad(List<String> filePaths, final boolean inTurn, final ImageUpLoadCallback callback) {
        // Copies the list so that later changes by the caller cannot reach the upload thread. A
        // null list becomes empty; an empty list uploads nothing and reports success with an empty
        // list.
        final List<String> paths = filePaths == null ? new ArrayList<String>() : new ArrayList<>(filePaths);
        callback.onStart();
        // Without a client, the failure is still posted, so onFinish and onError follow onStart as
        // usual.
        if (oss == null) {
            fail(callback, new ClientException("The OSS client is not ready"), null);
            return;
        }
        // File.length() gives 0 for a missing file. For example, files of 200 KB and 300 KB give a
        // total of 500 KB.
        long total = 0;
        for (String path : paths) {
            total += new File(path).length();
        }
        final long totalSize = total;
        // Waiting on the futures blocks, so the whole batch runs away from the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(paths, inTurn, totalSize, callback);
            }
        }, "OssService-upload").start();
    }

    private void upload(List<String> paths, boolean inTurn, final long totalSize, final ImageUpLoadCallback callback) {
        // Slot i of urls and sent belongs to file i alone, so no two workers write the same slot.
        final String[] urls = new String[paths.size()];
        final AtomicLong[] sent = new AtomicLong[paths.size()];
        for (int i = 0; i < sent.length; i++) {
            sent[i] = new AtomicLong();
        }
        // With inTurn, the single worker takes the submitted files one at a time in list order.
        ExecutorService executor = Executors.newFixedThreadPool(inTurn ? 1 : PARALLEL_UPLOADS);
        try {
            List<Future<?>> futures = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                final int index = i;
                final String path = paths.get(i);
                futures.add(executor.submit(new java.util.concurrent.Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        urls[index] = putFile(path, sent[index], sent, totalSize, callback);
                        return null;
                    }
                }));
            }
            // Futures are awaited in list order, so the error reported is that of the first
            // failing file in the list, which need not be the first to fail in time.
            for (Future<?> future : futures) {
                try {
                    future.get();
                } catch (java.util.concurrent.ExecutionException e) {
                    // ExecutionException wraps what call() threw. OSS exceptions are passed on as
                    // they are, and anything else is wrapped in a ClientException.
                    Throwable cause = e.getCause();
                    if (cause instanceof ServiceException) {
                        fail(callback, null, (ServiceException) cause);
                    } else if (cause instanceof ClientException) {
                        fail(callback, (ClientException) cause, null);
                    } else {
                        fail(callback, new ClientException(cause), null);
                    }
                    // Returning here skips onSuccess, and the finally block still stops the
                    // remaining work.
                    return;
                }
            }
        } catch (InterruptedException e) {
            fail(callback, new ClientException(e), null);
            return;
        } finally {
            // shutdownNow drops files still queued and interrupts running workers, so after an
            // error no further file is started.
            executor.shutdownNow();
        }
        // This point is reached only when every future has completed, so every slot of urls is
        // filled.
        final ArrayList<String> result = new ArrayList<>();
        for (String url : urls) {
            result.add(url);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
                callback.onSuccess(result);
            }
        });
    }

    private String putFile(String path, final AtomicLong mine, final AtomicLong[] all, final long totalSize,
                           final ImageUpLoadCallback callback) throws ClientException, ServiceException {
        String objectKey = newObjectKey(path);
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, path);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest req, long currentSize, long fileSize) {
                // Stores this file's own progress, then sums all the counters so that files
                // running in parallel add up. For example, 100 of 200 KB and 50 of 300 KB report
                // 150 of 500 KB.
                mine.set(currentSize);
                long sum = 0;
                for (AtomicLong a : all) {
                    sum += a.get();
                }
                // The sum is captured before posting, so the main thread sees the value at the
                // time of this event.
                final long current = sum;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(current, totalSize);
                    }
                });
            }
        });
        // putObject blocks this worker until the upload ends. On failure it throws ClientException
        // or ServiceException, which call() hands to the Future.
        oss.putObject(request);
        // the SDK's public URL keeps the endpoint's host but drops its port: put the port back
        int port = java.net.URI.create(com.elrebex.house.common.ConstantValue.AliOSSconfig.endpoint).getPort();
        String url = oss.presignPublicObjectURL(bucketName, objectKey);
        return port < 0 ? url : url.replaceFirst("^(\\w+://[^/]+)", "$1:" + port);
    }

    /**
     * "images/yyyyMMdd/<random>.<extension of the file>".
     */
    private static String newObjectKey(String path) {
        String name = new File(path).getName();
        // The extension keeps its dot, and a name without a dot gets no extension.
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        // Locale.ROOT keeps the digits ASCII whatever the device language, while the day is taken
        // in the device's time zone.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        // The UUID without dashes gives 32 hex characters, so keys within one day practically
        // never repeat.
        return "images/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + extension;
    }

    /**
     * Posts onFinish and then onError as one task on the main thread. In every call made here,
     * exactly one of the two exceptions is non-null.
     */
    private void fail(final ImageUpLoadCallback callback, final ClientException clientException,
                      final ServiceException serviceException) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
                callback.onError(clientException, serviceException);
            }
        });
    }
}
