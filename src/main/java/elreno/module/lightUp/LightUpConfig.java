/*
 * Holds an organization's light-up settings: the seat colors, fallback colors, selection screen
 * switch, light duration, sponsor logo, warning text and analytics names. The config travels as a
 * Parcelable in fragment arguments. For that to work, the parcel constructor must read fields in
 * exactly the order that writeToParcel writes them.
 */
package elreno.module.lightUp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An organization's light-up settings, as the light-up service gives them.
 */
public class LightUpConfig implements Parcelable {

    /**
     * Starts as an empty list, so the parcel constructor can append into it. A config made with
     * the default constructor has no colors, but its list is not null.
     */
    private List<LightUpColor> colors = new ArrayList<>();
    private String fallbackFirstColor;
    private String fallbackSecondColor;
    private boolean showSelectionScreen;
    private int lightDurationMs;
    private String sponsorLogo;
    private String warningMessage;
    private String gaLightUpScreenName;
    private String gaSelectionActionName;
    private String gaSelectionCategoryName;

    public LightUpConfig() {
    }

    protected LightUpConfig(Parcel in) {
        // readTypedList fills the existing list. Each read below must match writeToParcel field
        // for field and in the same order, or values land in the wrong fields.
        in.readTypedList(colors, LightUpColor.CREATOR);
        fallbackFirstColor = in.readString();
        fallbackSecondColor = in.readString();
        // The boolean is stored as one byte, and any nonzero byte reads back as true.
        showSelectionScreen = in.readByte() != 0;
        lightDurationMs = in.readInt();
        sponsorLogo = in.readString();
        warningMessage = in.readString();
        gaLightUpScreenName = in.readString();
        gaSelectionActionName = in.readString();
        gaSelectionCategoryName = in.readString();
    }

    public List<LightUpColor> getColors() {
        // Returns the config's own list, so a caller that changes it changes the config.
        return colors;
    }

    public String getFallbackFirstColor() {
        return fallbackFirstColor;
    }

    public String getFallbackSecondColor() {
        return fallbackSecondColor;
    }

    public boolean hasShowSelectionScreen() {
        return showSelectionScreen;
    }

    public int getLightDurationMs() {
        return lightDurationMs;
    }

    public String getSponsorLogo() {
        return sponsorLogo;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public String getGaLightUpScreenName() {
        return gaLightUpScreenName;
    }

    public String getGaSelectionActionName() {
        return gaSelectionActionName;
    }

    public String getGaSelectionCategoryName() {
        return gaSelectionCategoryName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(colors);
        dest.writeString(fallbackFirstColor);
        dest.writeString(fallbackSecondColor);
        // Writes 1 for true and 0 for false, the byte that the parcel constructor reads back.
        dest.writeByte((byte) (showSelectionScreen ? 1 : 0));
        dest.writeInt(lightDurationMs);
        dest.writeString(sponsorLogo);
        dest.writeString(warningMessage);
        dest.writeString(gaLightUpScreenName);
        dest.writeString(gaSelectionActionName);
        dest.writeString(gaSelectionCategoryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LightUpConfig> CREATOR = new Creator<LightUpConfig>() {
        @Override
        public LightUpConfig createFromParcel(Parcel in) {
            return new LightUpConfig(in);
        }

        @Override
        public LightUpConfig[] newArray(int size) {
            return new LightUpConfig[size];
        }
    };
}
