/*
 * Runs one file download on a background executor and reports how it ended on another executor.
 * The constructor copies url, dirPath and fileName from the request and takes its timeouts from
 * the shared config; when the config's read or write timeout is 0 it fills in 20000 first. start
 * registers the task with the download queue and submits the work. Success records the file size
 * and calls prepareResponse; any exception calls onError. Each of these hands off to
 * defaultExecutor, notifies, and then calls release, unless the status is CANCELLED.
 */
package unnamed;

import com.privetor.sn.fpslienquan.ui.lq.LienQuan60FpsActivity;
import com.downloader.Status;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class DownloadTask {

    public int taskId;
    public Status status;
    public String url;
    public String dirPath;
    public String fileName;
    public long contentLength;
    public long downloadedBytes;
    public int readTimeout;
    public int writeTimeout;
    public String message;

    public DownloadCallback callback;
    public DownloadRequest request;
    public Future future;
    public DownloadResponse response;
    public int connectTimeout;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
        this.url = request.url;
        this.dirPath = request.dirPath;
        this.fileName = request.fileName;
        DownloaderConfig config = DownloaderConfig.instance;
        if (config.readTimeout == 0) {
            synchronized (DownloaderConfig.class) {
                // The second check re-reads under the lock, so a value another thread stored while
                // this one waited is kept.
                if (config.readTimeout == 0) {
                    config.readTimeout = 20000;
                }
            }
        }
        readTimeout = config.readTimeout;
        if (config.writeTimeout == 0) {
            synchronized (DownloaderConfig.class) {
                if (config.writeTimeout == 0) {
                    config.writeTimeout = 20000;
                }
            }
        }
        writeTimeout = config.writeTimeout;
        // Unlike the read and write timeouts, this 20000 fallback applies only to this task and
        // leaves the config's connectTimeout at 0.
        connectTimeout = config.connectTimeout == 0 ? 20000 : config.connectTimeout;
        message = null;
    }

    /**
     * Queues the download on the background pool. The file goes to dirPath/fileName; the result
     * reaches the callback on the main thread (prepareResponse or onError).
     */
    public void start() {
        // release later removes the queue entry by this id, so it is assigned before the work can
        // finish.
        taskId = DownloadQueue.getInstance().add(this);
        status = Status.QUEUED;
        future = Downloader.getInstance().threadPools.backgroundExecutor.submit(() -> {
            status = Status.RUNNING;
            try {
                File file = DownloaderConfig.instance.httpClient.download(url, new File(dirPath, fileName), connectTimeout, readTimeout);
                // Both counters take the final file size, e.g. 1048576 for a 1 MiB file, because
                // no progress is recorded during the transfer.
                contentLength = downloadedBytes = file.length();
                response = new DownloadResponse(file.getPath());
                status = Status.COMPLETED;
                prepareResponse();
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // leaving message null.
                message = String.valueOf(e.getMessage());
                onError(new DownloadError(e));
            }
        });
    }

    public void onError(DownloadError error) {
        if (status != Status.CANCELLED) {
            // A cancelled task keeps CANCELLED, gets no failure notice and is not released here.
            status = Status.FAILED;
            ((DefaultThreadPools) Downloader.getInstance().threadPools).defaultExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    DownloadCallback callback = DownloadTask.this.callback;
                    if (callback != null) {
                        // The callback must be an ActivityDownloadCallback and the listener a
                        // LienQuan60FpsActivity, or these casts throw ClassCastException.
                        DownloadStatusListener listener = ((ActivityDownloadCallback) callback).host.getListener();
                        if (listener != null) {
                            ((LienQuan60FpsActivity) listener).onDownloadFailed();
                        }
                    }
                    // Runs even without a callback, so the queue entry is always dropped on a
                    // handled failure.
                    DownloadTask.release(DownloadTask.this);
                }
            });
        }
    }

    /**
     * Drops the request, callback and response references and removes the queue entry keyed by the
     * task's id.
     */
    public static void release(DownloadTask task) {
        task.request = null;
        task.callback = null;
        task.response = null;
        DownloadQueue.getInstance().tasks.remove(Integer.valueOf(task.taskId));
    }

    public void prepareResponse() {
        if (status != Status.CANCELLED) {
            Executor executor = ((DefaultThreadPools) Downloader.getInstance().threadPools).defaultExecutor;
            executor.execute(() -> {
                // The response is read before release, which nulls it.
                DownloadResponse response = DownloadTask.this.response;
                DownloadCallback callback = DownloadTask.this.callback;
                if (callback != null) {
                    callback.onComplete(response);
                }
                DownloadTask.release(DownloadTask.this);
            });
        }
    }
}
