/*
 * Collects asynchronous MediaCodec callbacks so that another thread can drain them. Input buffer
 * indexes go to inputQueue. Output buffer indexes go to outputQueue with matching BufferInfo
 * entries, and format changes add an INFO_OUTPUT_FORMAT_CHANGED marker paired with an entry in
 * formats. Each callback updates this state while holding lock. flush empties the queues and keeps
 * the most recent format, so that the next output buffer is preceded by a format-change marker
 * again. postCallback needs handler to be set first.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;

public final class CodecCallback extends MediaCodec.Callback {
  public final Object lock = new Object();

  public final MediaQueue inputQueue;

  public final MediaQueue outputQueue;

  public final ArrayDeque<MediaCodec.BufferInfo> bufferInfos;

  public final ArrayDeque<MediaFormat> formats;

  /**
   * Set by flush and consumed by the next output buffer, which re-emits it as a marker ahead of
   * that buffer.
   */
  public MediaFormat pendingOutputFormat;

  public long pendingCount;

  public MediaCodec.CodecException codecException;

  public IllegalStateException internalException;

  public MediaFormat outputFormat;

  public boolean flushing;

  public final HandlerThread thread;
  public Handler handler;

  public CodecCallback(HandlerThread thread) {
    this.thread = thread;
    inputQueue = new MediaQueue();
    outputQueue = new MediaQueue();
    bufferInfos = new ArrayDeque<>();
    formats = new ArrayDeque<>();
  }

  public final void setInternalException(IllegalStateException internalException) {
    synchronized (lock) {
      this.internalException = internalException;
    }
  }

  public final void flush() {
    if (!formats.isEmpty()) {
      // The last queued format is kept because clearing formats discards it. When no format was
      // queued, any earlier pending value is left as it was.
      pendingOutputFormat = formats.getLast();
    }
    // reset both queues to empty
    inputQueue.head = 0;
    inputQueue.tail = -1;
    inputQueue.size = 0;
    outputQueue.head = 0;
    outputQueue.tail = -1;
    outputQueue.size = 0;
    bufferInfos.clear();
    formats.clear();
    codecException = null;
  }

  public final boolean hasPendingCallbacks() {
    // Reports work in progress while posted dispatches are counted or a flush is under way.
    return pendingCount > 0 || flushing;
  }

  public void postCallback(MediaCodec codec) {
    synchronized (lock) {
      pendingCount++;
      int ignored = c12.ooooooo;
      // handler is not assigned in the constructor, so it must be set before this runs or the call
      // throws NullPointerException.
      handler.post(new DispatchRunnable(this, codec, 8));
    }
  }

  @Override
  public void onError(MediaCodec codec, MediaCodec.CodecException e) {
    synchronized (lock) {
      // Keeps only the most recent error; flush clears it.
      codecException = e;
    }
  }

  @Override
  public void onInputBufferAvailable(MediaCodec codec, int index) {
    synchronized (lock) {
      inputQueue.add(index);
    }
  }

  @Override
  public void onOutputBufferAvailable(
      MediaCodec codec, int index, MediaCodec.BufferInfo info) {
    synchronized (lock) {
      // Marker, format and index are appended in this order under one lock, so each marker in
      // outputQueue lines up with the next entry in formats and each buffer index lines up with
      // the next BufferInfo.
      if (pendingOutputFormat != null) {
        outputQueue.add(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
        formats.add(pendingOutputFormat);
        pendingOutputFormat = null;
      }
      outputQueue.add(index);
      bufferInfos.add(info);
    }
  }

  @Override
  public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    synchronized (lock) {
      outputQueue.add(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
      formats.add(format);
      // A fresh format supersedes the one saved by flush, so the saved one is dropped to avoid
      // emitting a second marker.
      pendingOutputFormat = null;
    }
  }
}
