/*
 * Holds a seat key's name and its two color values, and passes them between screens as a
 * Parcelable.
 */
package elreno.module.lightUp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The two colors that a seat key lights up with.
 */
public class LightUpColor implements Parcelable {

    private String name;
    private String primary;
    private String secondary;

    public LightUpColor(String name, String primary, String secondary) {
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: name, primary, secondary.
     * The two methods must change together.
     */
    protected LightUpColor(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    /**
     * This key is the text on each picker button and the value handed to OnSeatSelectedListener.
     */
    public String getKey() {
        return name;
    }

    public String getFirstColor() {
        return primary;
    }

    public String getSecondColor() {
        return secondary;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(primary);
        dest.writeString(secondary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LightUpColor> CREATOR = new Creator<LightUpColor>() {
        @Override
        public LightUpColor createFromParcel(Parcel in) {
            return new LightUpColor(in);
        }

        @Override
        public LightUpColor[] newArray(int size) {
            return new LightUpColor[size];
        }
    };
}
