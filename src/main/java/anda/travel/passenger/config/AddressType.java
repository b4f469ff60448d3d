/*
 * Declaration order fixes each constant's ordinal: HOME 0, COMPANY 1, ORIGIN 2, DESTINATION 3.
 */
package anda.travel.passenger.config;

/**
 * Which address a screen picks or shows: the saved home and company addresses, or the origin and
 * destination of an inter-city trip.
 */
public enum AddressType {
    HOME,
    COMPANY,
    ORIGIN,
    DESTINATION
}
