/*
 * Stores one recorded location: latitude and longitude as strings, a place id, a full address with
 * primary and secondary parts, and a timestamp with separately stored formatted date and time
 * text. It is a plain holder; every setter stores its argument unchanged and nothing checks or
 * converts values.
 */
package model.expense;

import java.io.Serializable;

public final class LocationCoordinates implements Serializable {
   public static final int $stable = 8;
   private String address;
   private String date_formatted;
   /**
    * Coordinates are text, so callers must parse them before any arithmetic and handle null or
    * malformed values.
    */
   private String latitude;
   private String longitude;
   private String place_id;
   private String primaryAddress;
   private String secondaryAddress;
   /**
    * A primitive long, so it is 0 until set; date_formatted and time_formatted are not derived
    * from it here and can disagree with it.
    */
   private long time;
   private String time_formatted;

   public final String getAddress() {
      return this.address;
   }

   public final String getDate_formatted() {
      return this.date_formatted;
   }

   public final String getLatitude() {
      return this.latitude;
   }

   public final String getLongitude() {
      return this.longitude;
   }

   public final String getPlace_id() {
      return this.place_id;
   }

   public final String getPrimaryAddress() {
      return this.primaryAddress;
   }

   public final String getSecondaryAddress() {
      return this.secondaryAddress;
   }

   public final long getTime() {
      return this.time;
   }

   public final String getTime_formatted() {
      return this.time_formatted;
   }

   public final void setAddress(String address) {
      this.address = address;
   }

   public final void setDate_formatted(String date_formatted) {
      this.date_formatted = date_formatted;
   }

   public final void setLatitude(String latitude) {
      this.latitude = latitude;
   }

   public final void setLongitude(String longitude) {
      this.longitude = longitude;
   }

   public final void setPlace_id(String place_id) {
      this.place_id = place_id;
   }

   public final void setPrimaryAddress(String primaryAddress) {
      this.primaryAddress = primaryAddress;
   }

   public final void setSecondaryAddress(String secondaryAddress) {
      this.secondaryAddress = secondaryAddress;
   }

   public final void setTime(long time) {
      this.time = time;
   }

   public final void setTime_formatted(String time_formatted) {
      this.time_formatted = time_formatted;
   }
}
