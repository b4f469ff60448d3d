/*
 * Two-level bean for a driver position push. The outer object only wraps a DriverPositionBean
 * carrying the order and driver uuids, the coordinates and the fare.
 */
package anda.travel.passenger.service.socket.message;

/**
 * The data of a driver position push: where the driver of an order is and the fare so far.
 */
public class PushDriverPositionBean {

    private DriverPositionBean driverPositionBean;

    public DriverPositionBean getDriverPositionBean() {
        return driverPositionBean;
    }

    public void setDriverPositionBean(DriverPositionBean driverPositionBean) {
        this.driverPositionBean = driverPositionBean;
    }

    /**
     * Static, so that it can be created without an outer instance, which JSON mappers need when
     * they build it.
     */
    public static class DriverPositionBean {

        private String orderUuid;
        private String driverUuid;
        /**
         * lat and lng are primitives, so a push without them reads as 0.
         */
        private double lat;
        private double lng;
        /**
         * The fare is a boxed Double, so a push without a fare leaves it null instead of 0;
         * callers must check for null before unboxing.
         */
        private Double fare;

        public String getOrderUuid() {
            return orderUuid;
        }

        public void setOrderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
        }

        public String getDriverUuid() {
            return driverUuid;
        }

        public void setDriverUuid(String driverUuid) {
            this.driverUuid = driverUuid;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public Double getFare() {
            return fare;
        }

        public void setFare(Double fare) {
            this.fare = fare;
        }
    }
}
