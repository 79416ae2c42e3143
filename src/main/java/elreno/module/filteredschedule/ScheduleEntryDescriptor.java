/*
 * Data for one schedule entry: a link, matchup metadata, the event type, date and time wrappers,
 * text fields, and the live and followed flags. It is written to and read from a Parcel field by
 * field after the ViewDescriptor base fields. It compares by every field plus the base class for
 * card updates, and it counts as valid only for stat or non-stat events.
 */
package elreno.module.filteredschedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.EventDateWrapper;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SocialDateWrapper;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.VersusMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;
import com.sportinginnovations.elreno.fan360.enums.EventWidgetTypeCode;

import java.util.Objects;

public class ScheduleEntryDescriptor extends ViewDescriptor
{
    public NavigableDescriptor  link;
    public VersusMetadata       versus;
    public EventWidgetTypeCode  eventType;
    public EventDateWrapper     eventDate;
    public SocialDateWrapper    eventTime;
    public String               clock;
    public String               period;
    public String               description;
    public String               extraDescription;
    public String               imageUrl;
    /**
     * Both flags default to false, which is also what a zero byte reads back as.
     */
    public boolean              live = false;
    public boolean              followedEvent = false;

    public ScheduleEntryDescriptor()
    {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must be added at the same
     * position in both.
     */
    protected ScheduleEntryDescriptor(final Parcel in)
    {
        super(in);
        link = in.readParcelable(NavigableDescriptor.class.getClassLoader());
        versus = in.readParcelable((VersusMetadata.class.getClassLoader()));
        int tmpEventType = in.readInt();
        // -1 stands for a null eventType; any other value indexes values() by ordinal, so the
        // enum's constant order must match between writer and reader.
        this.eventType = tmpEventType == -1 ? null : EventWidgetTypeCode.values()[tmpEventType];
        eventDate = in.readParcelable(EventDateWrapper.class.getClassLoader());
        eventTime = in.readParcelable(SocialDateWrapper.class.getClassLoader());
        clock = in.readString();
        period = in.readString();
        description = in.readString();
        extraDescription = in.readString();
        imageUrl = in.readString();
        // Each boolean travels as one byte, with nonzero meaning true.
        live = in.readByte() != 0;
        followedEvent = in.readByte() != 0;
    }

    @Override
    public boolean hasValidData()
    {
        // Any other type, or a null one, makes BaseScheduleEntryView.isValidObject reject the
        // entry.
        return eventType == EventWidgetTypeCode.NONSTAT_EVENT || eventType == EventWidgetTypeCode.STAT_EVENT;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a ScheduleEntryDescriptor
        // even when the fields match.
        if (o == null || ScheduleEntryDescriptor.class != o.getClass())
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        final ScheduleEntryDescriptor that = (ScheduleEntryDescriptor) o;
        return live == that.live &&
                Objects.equals(link,
                               that.link) &&
                Objects.equals(versus,
                               that.versus) &&
                eventType == that.eventType &&
                Objects.equals(eventDate,
                               that.eventDate) &&
                Objects.equals(eventTime,
                               that.eventTime) &&
                Objects.equals(clock,
                               that.clock) &&
                Objects.equals(period,
                               that.period) &&
                Objects.equals(description,
                               that.description) &&
                Objects.equals(extraDescription,
                               that.extraDescription)&&
                Objects.equals(imageUrl,
                               that.imageUrl) && followedEvent == that.followedEvent;
    }
    
    @Override
    public int hashCode()
    {
        // Hashes the base hash plus each field that equals compares, keeping the two in step for
        // this class's fields.
        return Objects.hash(super.hashCode(),
                            link,
                            versus,
                            eventType,
                            eventDate,
                            eventTime,
                            clock,
                            period,
                            description,
                            extraDescription,
                            imageUrl,
                            live,
                            followedEvent);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // super writes first, so the base fields come before this class's fields, matching
        // super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(link, flags);
        dest.writeParcelable(versus, flags);
        dest.writeInt(eventType == null ? -1 : eventType.ordinal());
        dest.writeParcelable(eventDate, flags);
        dest.writeParcelable(eventTime, flags);
        dest.writeString(clock);
        dest.writeString(period);
        dest.writeString(description);
        dest.writeString(extraDescription);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (live ? 1 : 0));
        dest.writeByte((byte) (followedEvent ? 1 : 0));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds entries through the Parcel constructor
     * and makes typed arrays.
     */
    public static final Parcelable.Creator<ScheduleEntryDescriptor> CREATOR = new Parcelable.Creator<ScheduleEntryDescriptor>()
    {
        public ScheduleEntryDescriptor createFromParcel(final Parcel source)
        {
            return new ScheduleEntryDescriptor(source);
        }

        public ScheduleEntryDescriptor[] newArray(final int size)
        {
            return new ScheduleEntryDescriptor[size];
        }
    };

}
