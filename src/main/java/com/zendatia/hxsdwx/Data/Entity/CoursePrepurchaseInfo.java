/*
 * Wraps a code, a message and a nested DataBean with prepurchase values, and moves them as a
 * Parcelable, as CourseDetailModel does for its prepurchase_info. The outer class writes code, msg
 * and then data; the Parcel constructor reads them back in that order. DataBean follows the same
 * write/read pairing for its five fields. Each class exposes a CREATOR.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CoursePrepurchaseInfo implements Parcelable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeParcelable stores DataBean's class name before its content and accepts null, so a
        // missing data comes back as null.
        dest.writeParcelable(this.data, flags);
    }

    public CoursePrepurchaseInfo() {
    }

    protected CoursePrepurchaseInfo(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // The DataBean class loader resolves the class name that writeParcelable stored.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CoursePrepurchaseInfo> CREATOR = new Parcelable.Creator<CoursePrepurchaseInfo>() {
        @Override
        public CoursePrepurchaseInfo createFromParcel(Parcel source) {
            return new CoursePrepurchaseInfo(source);
        }

        @Override
        public CoursePrepurchaseInfo[] newArray(int size) {
            return new CoursePrepurchaseInfo[size];
        }
    };

    /**
     * Holds the prepurchase values: a flag, two float amounts, an order id and an end time kept as
     * a String.
     */
    public static class DataBean implements Parcelable {

        private int is_prepurchase;
        private float prepurchase_price;
        private float prepurchase_cutmoney;
        private int order_id;
        /**
         * Kept as a String and passed through unchanged; nothing here parses it.
         */
        private String prepurchase_end_at;

        public int getIs_prepurchase() {
            return is_prepurchase;
        }

        public void setIs_prepurchase(int is_prepurchase) {
            this.is_prepurchase = is_prepurchase;
        }

        public float getPrepurchase_price() {
            return prepurchase_price;
        }

        public String getPrepurchase_end_at() {
            return prepurchase_end_at;
        }

        public void setPrepurchase_end_at(String prepurchase_end_at) {
            this.prepurchase_end_at = prepurchase_end_at;
        }

        public void setPrepurchase_price(float prepurchase_price) {
            this.prepurchase_price = prepurchase_price;
        }

        public float getPrepurchase_cutmoney() {
            return prepurchase_cutmoney;
        }

        public void setPrepurchase_cutmoney(float prepurchase_cutmoney) {
            this.prepurchase_cutmoney = prepurchase_cutmoney;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.is_prepurchase);
            dest.writeFloat(this.prepurchase_price);
            dest.writeFloat(this.prepurchase_cutmoney);
            dest.writeInt(this.order_id);
            dest.writeString(this.prepurchase_end_at);
        }

        /**
         * Reads in the order writeToParcel wrote, so the two floats must stay in the order price
         * then cutmoney, or their values swap silently.
         */
        protected DataBean(Parcel in) {
            this.is_prepurchase = in.readInt();
            this.prepurchase_price = in.readFloat();
            this.prepurchase_cutmoney = in.readFloat();
            this.order_id = in.readInt();
            this.prepurchase_end_at = in.readString();
        }

        /**
         * Used by readParcelable in the outer class to rebuild DataBean; newArray only allocates
         * an array of the requested size.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
