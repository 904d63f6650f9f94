/*
 * One-method contract: createDrmSession takes a p and returns a b.
 */
package unnamed;

public interface DrmSessionFactory {

  com.google.android.exoplayer2.drm.b createDrmSession(com.google.android.exoplayer2.p format);
}
