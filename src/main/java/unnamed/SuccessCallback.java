/*
 * Generic callback that receives a result of type T through onSuccess.
 */
package unnamed;

public interface SuccessCallback<T> {
    void onSuccess(T result);
}
