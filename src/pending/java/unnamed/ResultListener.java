/*
 * Callback that receives a ResultStatus together with a list of ba1 values.
 */
package unnamed;

import java.util.List;

public interface ResultListener {
  void onResultsReady(
      ResultStatus resultStatus, List<ba1> purchaseToken);
}
