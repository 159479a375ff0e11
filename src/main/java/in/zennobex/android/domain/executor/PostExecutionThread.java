/*
 * Provides an RxJava Scheduler through a single getter that implementations supply.
 */
package in.zennobex.android.domain.executor;

import io.reactivex.Scheduler;

public interface PostExecutionThread {
  Scheduler getScheduler();
}
