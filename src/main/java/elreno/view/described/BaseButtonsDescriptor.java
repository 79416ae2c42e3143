/*
 * Holds the data shared by button-list descriptors, namely a colour string, a localized name map
 * and the ordered button list, with Parcel support, value equality and validity checks. The Parcel
 * constructor has to read in the order writeToParcel writes: superclass data, then name, buttons
 * and hexColor.
 */
package elreno.view.described;

import android.os.Parcel;
import android.os.Parcelable;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ButtonDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseButtonsDescriptor extends ViewDescriptor implements Parcelable {

    public String hexColor;
    public Map<String, String> name;
    public List<ButtonDescriptor> buttons;

    public BaseButtonsDescriptor() {
        // Both collections start empty, so hasValidData and hasContentChanged can call methods on
        // buttons without null checks.
        this.name = new HashMap<>();
        this.buttons = new ArrayList<>();
    }

    public BaseButtonsDescriptor(Parcel in) {
        super(in);
        this.name = new HashMap<>();
        in.readMap(this.name, String.class.getClassLoader());
        this.buttons = new ArrayList<>();
        // The list is read with this class's class loader so that the Parcelable button types can
        // be resolved.
        in.readList(this.buttons, this.getClass().getClassLoader());
        this.hexColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeMap(name);
        dest.writeList(buttons);
        dest.writeString(hexColor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        if (!super.equals(o))
            return false;

        BaseButtonsDescriptor that = (BaseButtonsDescriptor) o;

        // All three fields are compared null-safely, and hashCode combines the same three, so
        // equal descriptors hash alike.
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (buttons != null ? !buttons.equals(that.buttons) : that.buttons != null)
            return false;
        return hexColor != null ? hexColor.equals (that.hexColor) : that.hexColor == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (buttons != null ? buttons.hashCode() : 0);
        result = 31 * result + (hexColor != null ? hexColor.hashCode() : 0);
        return result;
    }

    @Override
    public boolean hasValidData() {
        // A descriptor with no buttons counts as having nothing to show.
        return !buttons.isEmpty();
    }

    @Override
    public boolean hasContentChanged (ViewDescriptor descriptor) {
        if (super.hasContentChanged(descriptor)) {
            return true;
        }

        // The cast throws ClassCastException unless the argument is a BaseButtonsDescriptor.
        // Beyond the superclass check, only a change in button count counts as changed, so edits
        // to an existing button do not.
        BaseButtonsDescriptor other = (BaseButtonsDescriptor) descriptor;

        return buttons.size () != other.buttons.size ();
    }
}
