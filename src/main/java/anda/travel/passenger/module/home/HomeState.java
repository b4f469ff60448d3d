package anda.travel.passenger.module.home;

/**
 * The step the home screen is at.
 */
public enum HomeState {
    /**
     * 选择行程
     */
    HOME,
    /**
     * 确认叫车
     */
    CONFIRM,
    /**
     * 等待司机应答
     */
    WAITING
}
