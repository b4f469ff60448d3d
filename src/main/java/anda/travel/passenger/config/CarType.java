package anda.travel.passenger.config;

/**
 * Kind of car drawn on the map.
 */
public enum CarType {
    // 专车
    SPECIAL
}
