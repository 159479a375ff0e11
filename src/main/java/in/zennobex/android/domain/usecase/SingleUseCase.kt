package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.common.Preconditions
import `in`.zennobex.android.domain.executor.PostExecutionThread
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a Single UseCase.
 *
 */
abstract class SingleUseCase<T, in P>(private val postExecutionThread: PostExecutionThread?) {

    /**
     * Holds every subscription started by execute so that dispose can cancel them all together.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Builds a [Single] which will be used when the current [SingleUseCase] is executed.
     */
    abstract fun buildSingle(params: P): Single<T>

    /**
     * Dispose from current [CompositeDisposable].
     */
    fun dispose()
    {
        // After this the composite stays disposed, and anything added later is disposed at once,
        // so this instance cannot run work again.
        compositeDisposable.dispose()
    }

    /**
     * Executes the current use case.
     *
     * @param useCaseObserver [DisposableSingleObserver] which will be listening to the Single
     * build by [.buildSingle] method.
     * @param params Parameters (Optional) used to build/execute this use case.
     */
    fun execute(useCaseObserver: DisposableSingleObserver<T>, params: P) {
        val currentClass = javaClass

        // The thread is nullable in the constructor, so it is checked only when execute runs,
        // failing fast with an explanatory message.
        requireNotNull(postExecutionThread) { Preconditions.executionThreadMessage(currentClass) }
        requireNotNull(postExecutionThread.getScheduler()) {
            Preconditions.schedulerMessage(currentClass)
        }

        // Work is built and run on the io scheduler, and results are delivered on the
        // post-execution scheduler.
        val single = buildSingle(params)
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.getScheduler())
            .subscribeWith(useCaseObserver)
        // Tracked here so a later dispose call cancels this subscription.
        compositeDisposable.add(single)
    }

}
