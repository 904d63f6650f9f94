/*
 * Callback that receives a string result together with a boolean flag.
 */
package unnamed;

public interface OnResultListener {
    void onResult(String str, boolean z);
}
