package anda.travel.passenger.client.message.body;

/**
 * The empty body of a heartbeat frame.
 */
public class HeartBeat {
}
