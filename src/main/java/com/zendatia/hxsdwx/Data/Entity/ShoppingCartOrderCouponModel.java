/*
 * Holds one coupon offered on a cart order (id, integer type, coupon_money, bottom_money, title,
 * end_time as a string and a choosed flag) and is Parcelable so a coupon can be handed between
 * screens. writeToParcel and the Parcel constructor must keep the same field order and encodings.
 * The class holds data only and never checks a coupon against an order amount.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCartOrderCouponModel implements Parcelable {
    private int id;
    private int type;
    private float coupon_money;
    private float bottom_money;
    private String title;
    private String end_time;
    /**
     * choosed changes only through setChoosed and is parcelled along with the other fields, so a
     * selection made before sending arrives set on the receiving side.
     */
    private boolean choosed;

    public ShoppingCartOrderCouponModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(float coupon_money) {
        this.coupon_money = coupon_money;
    }

    public float getBottom_money() {
        return bottom_money;
    }

    public void setBottom_money(float bottom_money) {
        this.bottom_money = bottom_money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    /**
     * Reads id, type, the two floats, title, end_time and the choosed byte in exactly the order
     * writeToParcel writes them. The two floats sit next to each other, so swapping them would
     * exchange coupon_money and bottom_money without any error.
     */
    protected ShoppingCartOrderCouponModel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        coupon_money = in.readFloat();
        bottom_money = in.readFloat();
        title = in.readString();
        end_time = in.readString();
        choosed = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeFloat(coupon_money);
        dest.writeFloat(bottom_money);
        dest.writeString(title);
        dest.writeString(end_time);
        // true is stored as 1 and false as 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (choosed ? 1 : 0));
    }

    public static final Creator<ShoppingCartOrderCouponModel> CREATOR = new Creator<ShoppingCartOrderCouponModel>() {
        @Override
        public ShoppingCartOrderCouponModel createFromParcel(Parcel in) {
            return new ShoppingCartOrderCouponModel(in);
        }

        @Override
        public ShoppingCartOrderCouponModel[] newArray(int size) {
            return new ShoppingCartOrderCouponModel[size];
        }
    };
}
