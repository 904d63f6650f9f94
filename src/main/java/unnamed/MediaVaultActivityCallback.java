/*
 * Declares a single callback that hands a MediaVaultViewActivity to its implementer.
 */
package unnamed;

import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultViewActivity;

public interface MediaVaultActivityCallback {
    void bindActivity(MediaVaultViewActivity activity);
}
