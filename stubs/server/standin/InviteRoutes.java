package standin;

final class InviteRoutes {

    static void register(StandInServer server) {
    }
}
