/*
 * Receives the outcome of query info generation, storing either the QueryInfo or the error string
 * in the shared ResultHolder and then calling release() on the GrowableLongArray.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback
{
    public GrowableLongArray onComplete;
    public ResultHolder resultHolder;

    public QueryInfoCallback(ResultHolder resultHolder, GrowableLongArray growableLongArray) {
        onComplete = growableLongArray;
        this.resultHolder =  resultHolder;
    }

    @Override
    public void onFailure(String error) {
        // The holder field is written before release(), so it is already set when release() runs.
        resultHolder.error = error;
        onComplete.release();
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        resultHolder.queryInfo = queryInfo;
        onComplete.release();
    }
}
