package com.baidu.mapapi.geometry;

public final class LatLngBounds {

    /** The northeast latitude/longitude. */
    public final LatLng northeast;

    /** The southwest latitude/longitude. */
    public final LatLng southwest;

    // Used by Builder.
    LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    /**
     * Get the center of this LatLngBounds.
     */
    public LatLng getCenter() {
        // Midpoint computed as half the span plus the southwest edge; bounds crossing the
        // antimeridian are not handled, since northeast is assumed greater.
        double clat = (northeast.latitude - southwest.latitude) / 2 + southwest.latitude;
        double clng = (northeast.longitude - southwest.longitude) / 2 + southwest.longitude;
        LatLng ret = new LatLng(clat, clng);
        return ret;
    }

    /**
     * Returns true if this LatLngBounds contains p.
     */
    public boolean contains(LatLng p) {
        if(p == null) {
            return false;
        }
        double slat = southwest.latitude;
        double nlat = northeast.latitude;
        double slng = southwest.longitude;
        double nlng = northeast.longitude;

        double plat = p.latitude;
        double plng = p.longitude;
        // Inclusive on all edges, so points on the border count as inside.
        return (plat >= slat && plat <= nlat &&
                plng >= slng && plng <= nlng);
    }

    /**
     * Get the description of this bounds.
     */
    @Override
    public String toString() {
        StringBuilder ret= new StringBuilder();
        ret.append("southwest: ").append(southwest.latitude).append(", ").append(southwest.longitude)
                .append("\nnortheast: ").append(northeast.latitude).append(", ").append(northeast.longitude);
        return ret.toString();
    }

    /**
     * Builds a LatLngBounds to include all locations.
     */
    public static final class Builder {
        private boolean empty = true;
        private double minLatitude;
        private double maxLatitude;
        private double minLongitude;
        private double maxLongitude;

        /**
         * Constructs a LatLngBounds.Builder object.
         */
        public Builder() {
        }

        /**
         * Extend the bounds to contain a given point.
         *
         * @param point the new point to include in the bounds.
         * @return this builder, so you can chain calls.
         */
        public Builder include(LatLng point) {
            if(point == null) {
                return this;
            }
            // The first point seeds all four extremes so the later comparisons have a valid
            // starting value.
            if(empty) {
                empty = false;
                maxLatitude = minLatitude = point.latitude;
                maxLongitude = minLongitude = point.longitude;
            }
            double latitude = point.latitude;
            double longitude = point.longitude;
            if(latitude < minLatitude) {
                minLatitude = latitude;
            }
            if(latitude > maxLatitude) {
                maxLatitude = latitude;
            }
            if(longitude < minLongitude) {
                minLongitude = longitude;
            }
            if(longitude > maxLongitude) {
                maxLongitude = longitude;
            }
            return this;
        }

        /**
         * Creates the LatLngBounds object.
         */
        public LatLngBounds build() {
            // Building with no points included gives a bounds of two (0,0) corners, because the
            // fields keep their defaults. Both corners pass through LatLng truncation.
            LatLng northeast = new LatLng(maxLatitude, maxLongitude);
            LatLng southwest = new LatLng(minLatitude, minLongitude);
            return new LatLngBounds(northeast, southwest);
        }
    }
}
