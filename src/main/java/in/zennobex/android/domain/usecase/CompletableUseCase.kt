package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.common.Preconditions
import `in`.zennobex.android.domain.executor.PostExecutionThread
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a Completable UseCase.
 *
 */
abstract class CompletableUseCase<in P>(private val postExecutionThread: PostExecutionThread?) {
    /**
     * Collects the subscription from each execute call so dispose can cancel them together.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Builds a [Completable] which will be used when the current [CompletableUseCase] is executed.
     */
    abstract fun buildCompletable(params: P?): Completable

    /**
     * Dispose from current [CompositeDisposable].
     */
    fun dispose() {
        // Once disposed, the composite disposes anything added later, so later execute calls are
        // cancelled immediately.
        compositeDisposable.dispose()
    }

    /**
     * Executes the current use case.
     *
     * @param useCaseObserver [DisposableCompletableObserver] which will be listening to the Completable
     * build by [.buildCompletable] method.
     * @param params Parameters (Optional) used to build/execute this use case.
     */
    fun execute(useCaseObserver: DisposableCompletableObserver, params: P) {
        val currentClass = javaClass

        // Checked lazily on each execute, because the constructor accepts null; an
        // IllegalArgumentException carries the Preconditions message.
        requireNotNull(postExecutionThread) { Preconditions.executionThreadMessage(currentClass) }
        requireNotNull(postExecutionThread.getScheduler()) {
            Preconditions.schedulerMessage(currentClass)
        }

        // Builds on the io scheduler and signals completion or error on the post-execution
        // scheduler's thread.
        val completable = buildCompletable(params)
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.getScheduler())
            .subscribeWith(useCaseObserver)
        // Kept so a later dispose call can cancel this work.
        compositeDisposable.add(completable)
    }

}
