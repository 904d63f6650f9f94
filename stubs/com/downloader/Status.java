// Stand-in for PRDownloader's com.downloader.Status (the library is not served by Maven Central or
// Google): the states a download goes through.
package com.downloader;

public enum Status {
    QUEUED, RUNNING, COMPLETED, CANCELLED, FAILED
}
