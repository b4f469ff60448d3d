package anda.travel.passenger.common.base;

/**
 * The lifecycle every presenter follows: the view calls subscribe when it shows and unsubscribe
 * when it goes away. BasePresenter implements both.
 */
public interface IBasePresenter {

    /**
     * Starts (or restarts) the screen's work.
     */
    void subscribe();

    /**
     * Drops the requests still running, so their results never reach a view that is gone.
     */
    void unsubscribe();
}
