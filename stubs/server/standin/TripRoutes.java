package standin;

final class TripRoutes {

    static void register(StandInServer server) {
    }
}
