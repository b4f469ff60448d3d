package standin;

final class OrderDetailRoutes {

    static void register(StandInServer server) {
    }
}
