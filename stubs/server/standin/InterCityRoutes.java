package standin;

final class InterCityRoutes {

    static void register(StandInServer server) {
    }
}
