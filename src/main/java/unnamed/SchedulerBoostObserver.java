package unnamed;

import com.privetor.sn.fpslienquan.services.SchedulerBoostService;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** Ends the scheduled boost service once its boost is done; the alarm starts it again. */
public class SchedulerBoostObserver implements CompletableObserver {
    public final SchedulerBoostService service;

    public SchedulerBoostObserver(SchedulerBoostService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable d) {
        service.disposables.add(d);
    }

    @Override
    public void onComplete() {
        service.stopSelf();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        service.stopSelf();
    }
}
