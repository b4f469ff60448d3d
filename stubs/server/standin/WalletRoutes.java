package standin;

final class WalletRoutes {

    static void register(StandInServer server) {
    }
}
