/*
 * Response bean listing DataBean entries that implement Parcelable, so a single entry can travel
 * in an Android Intent or Bundle and be rebuilt on the receiving side. The Parcel constructor and
 * writeToParcel form a pair: the constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR calls that constructor when Android unparcels an entry.
 */
package com.bravivan.express.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NearbydotBean extends BaseBean {

    public  List<DataBean> data;

    public  static class DataBean implements Parcelable {
        public String address;
        public String address4message;
        public boolean collection;
        public String  collectionTime;
        public int     distance;
        public String  latitude;
        public String  longitude;
        public boolean newAdd;
        public String  nickname;
        public String  userAttr;
        public String  userIcon;
        public int     userId;

        /**
         * This no-argument constructor is needed because declaring the Parcel constructor removes
         * the implicit default constructor.
         */
        public DataBean() {

        }

        protected DataBean(Parcel in) {
            address = in.readString();
            address4message = in.readString();
            // A boolean travels as one byte: true is written as 1, and any nonzero byte reads back
            // as true.
            collection = in.readByte() != 0;
            collectionTime = in.readString();
            distance = in.readInt();
            latitude = in.readString();
            longitude = in.readString();
            newAdd = in.readByte() != 0;
            nickname = in.readString();
            userAttr = in.readString();
            userIcon = in.readString();
            userId = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(address4message);
            dest.writeByte((byte) (collection ? 1 : 0));
            dest.writeString(collectionTime);
            dest.writeInt(distance);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeByte((byte) (newAdd ? 1 : 0));
            dest.writeString(nickname);
            dest.writeString(userAttr);
            dest.writeString(userIcon);
            dest.writeInt(userId);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Android uses this to allocate typed arrays when it unparcels several entries.
                return new DataBean[size];
            }
        };
    }
}
