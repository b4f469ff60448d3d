package standin;

final class SpreadRoutes {

    static void register(StandInServer server) {
    }
}
