package standin;

final class CouponRoutes {

    static void register(StandInServer server) {
    }
}
