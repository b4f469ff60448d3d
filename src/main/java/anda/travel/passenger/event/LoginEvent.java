/*
 * Carries only a code that tells subscribers whether the session began or ended.
 */
package anda.travel.passenger.event;

/**
 * Type 1: logged in; type 100: logged out.
 */
public class LoginEvent {

    public int type;

    public LoginEvent(int type) {
        this.type = type;
    }
}
